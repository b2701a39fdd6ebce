/*
 * Builds the home screen from one server request that returns a list of modules. Each module's
 * numeric type decides where it goes: the banner, the category grid, a titled notice bar, or one
 * of three course sections. Each course section keeps its full list in mCourses and its grade
 * filter in mGrades; showCourses filters that list into the section's adapter, and the grade
 * dialog offers the grades found in that section. Pull-to-refresh reruns the same request, and
 * showData hides the optional parts first so that absent modules disappear. On view creation the
 * fragment also asks for a gold-coin campaign, offers a claim dialog when one exists, then shows
 * the coins received.
 */
package com.mivavan.school.ui.homepage;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import basic.common.base.BaseDataSXYFragment;
import basic.common.base.BaseSXYCallback;
import basic.common.model.BaseSXYBean;
import basic.common.util.GlideSXYImgManager;
import basic.common.util.ImageUrlSXYUtil;
import basic.common.util.net.RetrofitSXYHelper;
import basic.common.widget.banner.Banner;
import basic.common.widget.view.HomePageGetGoldResultShowSXYDialog;
import basic.common.widget.view.HomePageGetGoldSXYDialog;
import basic.common.widget.view.SpringView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mivavan.school.R;
import com.mivavan.school.ui.homepage.reading.mandarin.MandarinTestSXYActivity;
import com.mivavan.school.ui.homepage.dictation.DictationHompageNewSXYActivity;
import com.mivavan.school.ui.homepage.reading.ui.ReadingHomeNewSXYActivity;
import com.mivavan.school.ui.homepage.recite.ui.ToReciteSXYActivity;
import com.mivavan.school.model.api.CommonSXYApi;
import com.mivavan.school.model.homepage.HomePageDataSXYNew;
import com.mivavan.school.model.homepage.HomepageMarketSXYBean;
import com.mivavan.school.ui.clockin.ClockInPageSXYActivity;
import com.mivavan.school.ui.common.WebViewSXYActivity;
import com.mivavan.school.ui.course.LiveListSXYActivity;
import com.mivavan.school.ui.course.wywtest.ClassicalChineseTestSXYActivity;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * 首页：轮播图、各模块入口、公告，以及热门 / 直播 / 推荐三组课程（可按年级筛选），下拉刷新
 */
public class HomePageSXYFragment extends BaseDataSXYFragment {
    /**
     * 首页领金币活动的来源
     */
    private static final int MARKET_FROM_HOMEPAGE = 1;
    Banner bannerTop;
    NestedScrollView nslview;
    RecyclerView category_recyclerView;
    RelativeLayout mRlHomeapgeTitle70;
    SpringView srl;
    TextView mTvTeacherTraining;
    TextView mTvOperationTraining;
    TextView mTvManagementTraining;
    RecyclerView mRvEloquence;
    RecyclerView mRvBigChinese;
    RecyclerView mRvReadWrite;
    TextView mTvTitleOne;
    TextView mTvTitleTwo;
    TextView mTvTitleThree;
    TextView mTvHomepageTitle70;
    RelativeLayout mRlHot;
    RelativeLayout mRlLive;
    RelativeLayout mRlRecommend;
    private Unbinder unbinder;
    private BaseQuickAdapter<HomePageDataSXYNew.ListBean, BaseViewHolder> mCategoryAdapter;
    /**
     * 三组课程（热门、直播、推荐）：全部课程、所选年级、列表适配器
     */
    private final List<List<HomePageDataSXYNew.ListBean>> mCourses = new ArrayList<>();
    /**
     * Grade filter per section, indexed 0 to 2 in the order hot, live, recommend. "全部" (all) shows
     * every course. The choice survives refreshes, so a refreshed list is filtered by the grade
     * picked earlier.
     */
    private final String[] mGrades = {"全部", "全部", "全部"};
    /**
     * Filled in initView in the same order as the RecyclerViews, so index 0 is mRvEloquence, 1 is
     * mRvBigChinese and 2 is mRvReadWrite. showData and showCourses rely on this index match with
     * mCourses and mGrades.
     */
    private final List<BaseQuickAdapter<HomePageDataSXYNew.ListBean, BaseViewHolder>> mCourseAdapters = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_homepage, container, false);
        // Binding must happen before initView, which configures the bound views.
        unbinder = ButterKnife.bind(this, view);
        initView();
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The home data request and the campaign request run independently, and either may return
        // first.
        getData();
        getMarket();
    }

    private void initView() {
        category_recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 4));
        mCategoryAdapter = new BaseQuickAdapter<HomePageDataSXYNew.ListBean, BaseViewHolder>(R.layout.item_homepage_category) {
            @Override
            protected void convert(BaseViewHolder helper, HomePageDataSXYNew.ListBean item) {
                helper.setText(R.id.tv_name, item.getName());
                GlideSXYImgManager.getInstance().showImg(mContext, helper.getView(R.id.iv_icon), ImageUrlSXYUtil.formatPictureUrl(item.getImg()));
            }
        };
        // The item is looked up from the adapter at click time, because setNewData replaces its
        // data on each refresh.
        mCategoryAdapter.setOnItemClickListener((adapter, v, position) -> openCategory(mCategoryAdapter.getItem(position)));
        category_recyclerView.setAdapter(mCategoryAdapter);
        // Builds one adapter and one empty backing list per section. mCourses and mCourseAdapters
        // therefore always hold three entries before any data arrives, and showData can index them
        // safely by section.
        RecyclerView[] lists = {mRvEloquence, mRvBigChinese, mRvReadWrite};
        for (RecyclerView list : lists) {
            BaseQuickAdapter<HomePageDataSXYNew.ListBean, BaseViewHolder> adapter = new BaseQuickAdapter<HomePageDataSXYNew.ListBean, BaseViewHolder>(R.layout.item_homepage_course) {
                @Override
                protected void convert(BaseViewHolder helper, HomePageDataSXYNew.ListBean item) {
                    helper.setText(R.id.tv_name, item.getName());
                    helper.setText(R.id.tv_grade, item.getGrade());
                    GlideSXYImgManager.getInstance().showImg(mContext, helper.getView(R.id.iv_img), ImageUrlSXYUtil.formatPictureUrl(item.getImg()));
                }
            };
            list.setLayoutManager(new LinearLayoutManager(getActivity()));
            // Turning off nested scrolling lets these lists scroll with the enclosing
            // NestedScrollView instead of on their own.
            list.setNestedScrollingEnabled(false);
            list.setAdapter(adapter);
            mCourseAdapters.add(adapter);
            mCourses.add(new ArrayList<>());
        }
        // Only the live section header opens a screen here; the other two headers have no click
        // handler in this method.
        mRlLive.setOnClickListener(v -> startActivity(new Intent(getActivity(), LiveListSXYActivity.class)));
        srl.setListener(new SpringView.OnFreshListener() {
            @Override
            public void onRefresh() {
                getData();
            }

            @Override
            public void onLoadmore() {
                // Load-more has nothing to load, so it is ended immediately to reset the footer.
                srl.onFinishFreshAndLoad();
            }
        });
    }

    private void getData() {
        composite(RetrofitSXYHelper.create(CommonSXYApi.class).homepageDataNew()
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new BaseSXYCallback<BaseSXYBean<List<HomePageDataSXYNew>>>(this) {
                    @Override
                    public void onSuccess(BaseSXYBean<List<HomePageDataSXYNew>> bean) {
                        // A null srl means the views are gone, so a response that arrives late is
                        // ignored.
                        if (srl == null) {
                            return;
                        }
                        // The refresh indicator is stopped on both success and error, so it never
                        // stays spinning.
                        srl.onFinishFreshAndLoad();
                        if (bean.getData() != null) {
                            showData(bean.getData());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        if (srl != null) {
                            srl.onFinishFreshAndLoad();
                        }
                    }
                }));
    }

    private void showData(List<HomePageDataSXYNew> modules) {
        // Every optional part is hidden first, so a module missing from this response does not
        // leave the previous refresh's content showing. The banner and category grid are not reset
        // here.
        mRlHomeapgeTitle70.setVisibility(View.GONE);
        RelativeLayout[] headers = {mRlHot, mRlLive, mRlRecommend};
        TextView[] titles = {mTvTitleOne, mTvTitleTwo, mTvTitleThree};
        RecyclerView[] lists = {mRvEloquence, mRvBigChinese, mRvReadWrite};
        for (int i = 0; i < headers.length; i++) {
            headers[i].setVisibility(View.GONE);
            lists[i].setVisibility(View.GONE);
        }
        for (HomePageDataSXYNew module : modules) {
            // A null item list is treated as empty, so a section can still show its header with no
            // rows.
            List<HomePageDataSXYNew.ListBean> items = module.getList() == null ? new ArrayList<>() : module.getList();
            // Types are 1 for the banner, 2 for the category grid, 3 for the notice bar title, and
            // 4 to 6 for the course sections. Any other type is ignored.
            switch (module.getType()) {
                case 1:
                    List<String> images = new ArrayList<>();
                    for (HomePageDataSXYNew.ListBean item : items) {
                        images.add(item.getImg());
                    }
                    // The image list is built in the same order as items, so a banner click
                    // position indexes the matching item.
                    bannerTop.setImages(images).setOnBannerListener(position -> openUrl(items.get(position))).start();
                    break;
                case 2:
                    mCategoryAdapter.setNewData(items);
                    break;
                case 3:
                    mRlHomeapgeTitle70.setVisibility(View.VISIBLE);
                    mTvHomepageTitle70.setText(module.getTitle());
                    break;
                case 4:
                case 5:
                case 6:
                    // For example, type 5 gives section 1, which is the second header, title and
                    // list.
                    int section = module.getType() - 4;
                    headers[section].setVisibility(View.VISIBLE);
                    lists[section].setVisibility(View.VISIBLE);
                    titles[section].setText(module.getTitle());
                    // The section's list is replaced in place, so mCourses keeps the same list
                    // objects across refreshes.
                    mCourses.get(section).clear();
                    mCourses.get(section).addAll(items);
                    showCourses(section);
                    break;
            }
        }
    }

    /**
     * 按所选年级显示该组课程
     */
    private void showCourses(int section) {
        List<HomePageDataSXYNew.ListBean> shown = new ArrayList<>();
        for (HomePageDataSXYNew.ListBean item : mCourses.get(section)) {
            // A course matches only if its grade equals the chosen grade exactly. Courses with a
            // null grade appear only under "全部".
            if ("全部".equals(mGrades[section]) || mGrades[section].equals(item.getGrade())) {
                shown.add(item);
            }
        }
        TextView[] grades = {mTvTeacherTraining, mTvOperationTraining, mTvManagementTraining};
        // The grade label always shows the filter currently applied to the section.
        grades[section].setText(mGrades[section]);
        mCourseAdapters.get(section).setNewData(shown);
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_eloquence_grade:
                pickGrade(0);
                break;
            case R.id.ll_big_chinese_grade:
                pickGrade(1);
                break;
            case R.id.ll_read_write_grade:
                pickGrade(2);
                break;
        }
    }

    /**
     * 年级选择：全部 + 该组课程里出现的年级
     */
    private void pickGrade(int section) {
        // "全部" always comes first, followed by each distinct non-null grade in order of first
        // appearance. For example, courses graded A, B, A give the choices 全部, A, B.
        List<String> grades = new ArrayList<>();
        grades.add("全部");
        for (HomePageDataSXYNew.ListBean item : mCourses.get(section)) {
            if (item.getGrade() != null && !grades.contains(item.getGrade())) {
                grades.add(item.getGrade());
            }
        }
        String[] items = grades.toArray(new String[0]);
        new AlertDialog.Builder(getActivity()).setTitle("选择年级").setItems(items, (dialog, which) -> {
            // The choice is stored before showCourses runs, so the list is filtered by the new
            // grade.
            mGrades[section] = items[which];
            showCourses(section);
        }).show();
    }

    private void openUrl(HomePageDataSXYNew.ListBean item) {
        // Only URLs starting with "http" (which includes https) open in the web page; any other
        // item does nothing here.
        if (item.getUrl() != null && item.getUrl().startsWith("http")) {
            Intent intent = new Intent(getActivity(), WebViewSXYActivity.class);
            intent.putExtra("url", item.getUrl());
            intent.putExtra("title", item.getName());
            startActivity(intent);
        }
    }

    /**
     * 分类入口：url 为模块名
     */
    private void openCategory(HomePageDataSXYNew.ListBean item) {
        // A null url becomes empty, which matches no case and falls through to openUrl, which
        // ignores it.
        String url = item.getUrl() == null ? "" : item.getUrl();
        switch (url) {
            case "clockin":
                startActivity(new Intent(getActivity(), ClockInPageSXYActivity.class));
                break;
            case "wywtest":
                Intent intent = new Intent(getActivity(), ClassicalChineseTestSXYActivity.class);
                // Marks the test as opened from the home page.
                intent.putExtra("source", "homepage");
                startActivity(intent);
                break;
            case "live":
                startActivity(new Intent(getActivity(), LiveListSXYActivity.class));
                break;
            case "reading":
                startActivity(new Intent(getActivity(), ReadingHomeNewSXYActivity.class));
                break;
            case "dictation":
                startActivity(new Intent(getActivity(), DictationHompageNewSXYActivity.class));
                break;
            case "idiom":
                // The idiom entry does not start an activity directly. Its returned work is passed
                // to composite, like this fragment's network calls.
                composite(DictationHompageNewSXYActivity.getIdiomHomepage(getActivity(), this));
                break;
            case "recite":
                ToReciteSXYActivity.start(getActivity());
                break;
            case "mandarin":
                startActivity(new Intent(getActivity(), MandarinTestSXYActivity.class));
                break;
            default:
                openUrl(item);
                break;
        }
    }

    /**
     * 首页领金币活动：有活动时弹框，领取后显示所得金币
     */
    private void getMarket() {
        composite(RetrofitSXYHelper.create(CommonSXYApi.class).getMarkets(MARKET_FROM_HOMEPAGE)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new BaseSXYCallback<BaseSXYBean<HomepageMarketSXYBean>>(this) {
                    @Override
                    public void onSuccess(BaseSXYBean<HomepageMarketSXYBean> bean) {
                        HomepageMarketSXYBean market = bean.getData();
                        // The claim dialog is shown only when the data has an id and the host
                        // activity is still alive. In every other case nothing is shown.
                        if (market == null || market.getId() == null || getActivity() == null || getActivity().isFinishing()) {
                            return;
                        }
                        HomePageGetGoldSXYDialog dialog = new HomePageGetGoldSXYDialog(getActivity(), market.getImg());
                        // The claim request is sent only when the user triggers the dialog's claim
                        // action.
                        dialog.setOnGetGoldListener(() -> getGold(market));
                        dialog.show();
                    }
                }));
    }

    private void getGold(HomepageMarketSXYBean market) {
        composite(RetrofitSXYHelper.create(CommonSXYApi.class).homepageMarketAddGold(market.getId(), MARKET_FROM_HOMEPAGE)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new BaseSXYCallback<BaseSXYBean<String>>(this) {
                    @Override
                    public void onSuccess(BaseSXYBean<String> bean) {
                        if (getActivity() == null || getActivity().isFinishing()) {
                            return;
                        }
                        // The server's string is parsed as the coin count, so "20" shows 20. If
                        // the data is null, the campaign's own gold value is shown instead.
                        int coins = bean.getData() == null ? market.getGold() : Integer.parseInt(bean.getData());
                        HomePageGetGoldResultShowSXYDialog dialog = new HomePageGetGoldResultShowSXYDialog(getActivity(), coins);
                        // The result dialog's action button simply closes it.
                        dialog.setGetGoldListener(dialog::dismiss);
                        dialog.show();
                    }
                }));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing the reference after unbinding means a second onDestroyView call does not unbind
        // again.
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }

    @Override
    protected String getCustomTitle() {
        return "首页";
    }
}
