/*
 * Shows a paged list of recite lessons fetched from the server for the grade saved in shared
 * preferences, with pull-to-refresh, load-more and a scrolling marquee of hot lessons filled once
 * from the first response. The refresh and load-more listeners set mPageIndex and the two mode
 * flags, then call getInClassReciteList, whose callback reads those flags to replace or append
 * adapter data and to step the page back after a failed load-more. Item taps open the content
 * screen for free category-5 items and show the membership dialog otherwise, and ReciteSXYEvent
 * events raise a shown item's correct rate. Views are bound before setup and unbound, together
 * with the event registration, in onDestroy.
 */
package com.mivavan.school.ui.homepage.recite.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import basic.common.base.BaseDataSXYFragment;
import basic.common.base.BaseSXYCallback;
import basic.common.config.ServerCodeSXYConfig;
import basic.common.model.BaseSXYBean;
import basic.common.util.SharedPreferencesSXYUtils;
import basic.common.util.net.RetrofitSXYHelper;
import basic.common.widget.application.LXSXYApplication;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.mivavan.school.R;
import com.mivavan.school.config.ActionKeySXY;
import com.mivavan.school.event.EventBusSXYUtil;
import com.mivavan.school.event.EventSXYCode;
import com.mivavan.school.event.ReciteSXYEvent;
import com.mivavan.school.model.api.ReciteSXYApi;
import com.mivavan.school.ui.homepage.recite.adapter.ReciteSXYAdapter;
import com.mivavan.school.ui.homepage.recite.bean.ClassInOrOutSXYBean;
import com.mivavan.school.ui.homepage.recite.ui.dialog.MemberSXYDialog;
import com.sunfusheng.marqueeview.MarqueeView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ClassOutSXYFragment extends BaseDataSXYFragment {

    @BindView(R.id.marqueeView)
    MarqueeView mMarqueeView;
    @BindView(R.id.recycleView)
    RecyclerView mRecycleView;
    @BindView(R.id.refresh)
    SmartRefreshLayout mRefresh;
    @BindView(R.id.tv_empty)
    TextView mTvEmpty;
    @BindView(R.id.tv_count)
    TextView mTvCount;
    @BindView(R.id.rl_tv)
    RelativeLayout mRlTv;
    private Unbinder mUnBinder;
    /**
     * Pages start at 1; a refresh resets to 1 and each load-more adds one, so the third load-more
     * after a refresh requests page 4.
     */
    private int mPageIndex = 1;
    private int mPageSize = 10;
    /**
     * Both flags false means the initial load; a refresh sets only mIsOnRefresh and a load-more
     * only mIsOnLoadMore, and the response callback reads them to pick replace or append.
     */
    private boolean mIsOnRefresh = false;
    private boolean mIsOnLoadMore = false;
    private ReciteSXYAdapter mReciteAdapter;
    /**
     * Cleared by the first 200 response that carries a data object, so the marquee is set at most
     * once per fragment, even if that response had no hot lessons.
     */
    private boolean isFirst = true;//用于控制是否第一次进入该页面
    private MemberSXYDialog mMemberDialog;
    /**
     * Incremented for every category-5 row received and reset only by a refresh, so it totals
     * those rows across all pages loaded since then.
     */
    private int mCount = 0;//课内背诵条目的计数

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.recite_fragment_class_out, container, false);
        // Binding has to come first, because initView and the request callback write to the bound
        // views.
        mUnBinder = ButterKnife.bind(this, view);
        EventBusSXYUtil.register(this);
        initView();
        initData();
        return view;
    }

    private void initView() {
        initRecyclerView();
        initRefresh();
    }

    private void initData() {
        getInClassReciteList();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ReciteSXYEvent<String, Double> event) {
        if (event.getCode() == EventSXYCode.RECITE_LIST_ACCRARY) {
            String position = event.getPosition();
            Double data = event.getData();
            List<ClassInOrOutSXYBean.LessonRecitesBean> lessonRecitesBeans = mReciteAdapter.getData();
            if (lessonRecitesBeans != null && lessonRecitesBeans.size() > 0) {
                for (int i = 0; i < lessonRecitesBeans.size(); i++) {
                    ClassInOrOutSXYBean.LessonRecitesBean lessonRecitesBean = lessonRecitesBeans.get(i);
                    String lessonId = lessonRecitesBean.getLessonId();
                    if (lessonId.equals(position)) {//是同一个
                        double correctRate = lessonRecitesBean.getCorrectRate();
                        if (data > correctRate) {//更新正确率并刷新该条目
                            lessonRecitesBean.setCorrectRate(data);
                            mReciteAdapter.notifyItemChanged(i);
                        }
                    }
                }
            }
        }
    }

    private void initRecyclerView() {
        // One dialog is made per view setup and reused; the isShowing check below keeps repeated
        // taps from showing it again while it is open.
        mMemberDialog = new MemberSXYDialog(getActivity());
        mRecycleView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        mReciteAdapter = new ReciteSXYAdapter();
        mRecycleView.setAdapter(mReciteAdapter);
        mReciteAdapter.setOnItemClickListener(new ReciteSXYAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(ClassInOrOutSXYBean.LessonRecitesBean lessonRecitesBean) {
                // Both tests must pass; since the response callback marks every category-5 row
                // free, each of those rows opens the content screen and every other category shows
                // the membership dialog.
                if (lessonRecitesBean.isFree() && lessonRecitesBean.getCategory() == 5) {//免费
                    ReciteContentSXYActivity.start(getActivity(), lessonRecitesBean.getLessonId(), lessonRecitesBean.getCaption());
                } else {
                    //非免费时弹出会员提示
                    if (mMemberDialog != null && !mMemberDialog.isShowing()) {
                        mMemberDialog.show();
                    }
                }
            }
        });
    }

    private void initRefresh() {
        mRefresh.setEnableRefresh(true);
        mRefresh.setEnableLoadMore(true);
        mRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // A refresh starts over: the counter and page go back to their initial values and
                // the flags select replace mode.
                mCount = 0;//初始化
                mPageIndex = 1;
                mIsOnRefresh = true;
                mIsOnLoadMore = false;
                getInClassReciteList();
            }
        });
        mRefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The page is advanced before the request is sent, and taken back when it fails.
                // Each request asks for page mPageIndex with mPageSize items.
                mPageIndex++;
                mIsOnRefresh = false;
                mIsOnLoadMore = true;
                getInClassReciteList();
            }
        });
    }

    private void getInClassReciteList() {
        // The stored grade is parsed as an integer below; an empty value falls back to 11.
        String gradeSelect = SharedPreferencesSXYUtils.getString(LXSXYApplication.getInstance(), ActionKeySXY.GRADE_SELECT_RECITE, ActionKeySXY.GRADE);
        int grade;
        if (!TextUtils.isEmpty(gradeSelect)) {
            grade = Integer.valueOf(gradeSelect);
        } else {
            grade = 11;
        }

        // The two digits of the grade are sent separately: "23" gives gradeTo 2 and gradeFrom 3,
        // and the fallback 11 gives 1 and 1.
        int gradeTo = grade / 10;
        int gradeFrom = grade % 10;
        int category = 2;
        int takeOrSkip = 20;
        ReciteSXYApi reciteSXYApi = RetrofitSXYHelper.create(ReciteSXYApi.class);
        BaseSXYCallback<BaseSXYBean<ClassInOrOutSXYBean>> classInOrOutDataCallback = new BaseSXYCallback<BaseSXYBean<ClassInOrOutSXYBean>>(this) {
            @Override
            public void onSuccess(BaseSXYBean<ClassInOrOutSXYBean> classInOrOutSXYBeanBaseJson) {
                // Only a non-200 code rolls back a load-more page here; a 200 response with no
                // data or no rows keeps the advanced page.
                if (classInOrOutSXYBeanBaseJson.getCode() == ServerCodeSXYConfig.SUCCESS_CODE_200) {
                    ClassInOrOutSXYBean classInOrOutBean = classInOrOutSXYBeanBaseJson.getData();
                    if (classInOrOutBean != null) {
                        if (isFirst) {
                            isFirst = false;
                            List<String> hotReciteLesson = classInOrOutBean.getHotReciteLesson();
                            if (hotReciteLesson != null && hotReciteLesson.size() > 0) {
                                mRlTv.setVisibility(View.VISIBLE);
                                setMarqueeData(hotReciteLesson);
                            }
                        }

                        List<ClassInOrOutSXYBean.LessonRecitesBean> lessonRecites = classInOrOutBean.getLessonRecites();
                        if (lessonRecites != null && lessonRecites.size() > 0) {
                            // The count label shows the server's total, not the number of rows
                            // loaded so far.
                            mTvCount.setText("共" + classInOrOutBean.getTotalCount() + "篇");
                            mTvEmpty.setVisibility(View.GONE);
                            for (int i = 0; i < lessonRecites.size(); i++) {
                                ClassInOrOutSXYBean.LessonRecitesBean lessonRecitesBean = lessonRecites.get(i);
                                // Row type follows category: 4 gives type 1, and 5 gives type 3
                                // for the row flagged last and 2 otherwise; other categories keep
                                // their existing type.
                                if (lessonRecitesBean.getCategory() == 4) {
                                    lessonRecitesBean.setItemType(1);
                                } else if (lessonRecitesBean.getCategory() == 5) {
                                    if (lessonRecitesBean.isLast()) {
                                        lessonRecitesBean.setItemType(3);
                                    } else {
                                        lessonRecitesBean.setItemType(2);
                                    }
                                }

                                if (lessonRecitesBean.getCategory() == 5) {//课内背诵的就是免费的
                                    mCount++;
                                    lessonRecitesBean.setFree(true);
                                }
                            }

                            // The condition reduces to !mIsOnLoadMore: the first load and every
                            // refresh replace the list, and only a load-more appends.
                            if ((!mIsOnRefresh && !mIsOnLoadMore) || (mIsOnRefresh && !mIsOnLoadMore)) {
                                mReciteAdapter.setNewData(lessonRecites);
                            } else {
                                mReciteAdapter.addData(lessonRecites);
                            }

                        } else {
                            // An empty page shows the empty text only when the adapter holds no
                            // rows, so an empty load-more keeps the loaded list on screen.
                            if (mReciteAdapter.getData().size() < 1) {
                                mTvEmpty.setVisibility(View.VISIBLE);
                            } else {
                                mTvEmpty.setVisibility(View.GONE);
                            }
                        }
                    }
                } else if (mIsOnLoadMore) {
                    mPageIndex--;
                }
                // Both indicators are finished whichever gesture started the request and whatever
                // the code, including when data is null.
                mRefresh.finishRefresh();
                mRefresh.finishLoadMore();
            }

            @Override
            public void onError(Throwable ex) {
                super.onError(ex);
                // A failed load-more page is asked for again next time.
                if (mIsOnLoadMore) {
                    mPageIndex--;
                }
                mRefresh.finishRefresh();
                mRefresh.finishLoadMore();
            }
        };
        // The request runs on an IO thread and the callback on the main thread, which the callback
        // needs because it touches views; the subscription is handed to composite from the base
        // fragment.
        composite(reciteSXYApi.getClassInOrOutData(gradeTo, gradeFrom, category, takeOrSkip, mPageIndex, mPageSize)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribeWith(classInOrOutDataCallback));
    }

    private void setMarqueeData(List<String> hotReciteLesson) {
        // Starts the marquee cycling through the hot lesson titles with the given enter and exit
        // animations.
        mMarqueeView.startWithList(hotReciteLesson, R.anim.anim_bottom_in, R.anim.anim_top_out);
    }

    @Override
    protected String getCustomTitle() {
        // No custom title is supplied to the base fragment.
        return null;
    }

    @Override
    public void onDestroy() {
        // Unbinding clears the view fields, and unregistering stops event delivery to onEvent.
        mUnBinder.unbind();
        EventBusSXYUtil.unregister(this);
        super.onDestroy();
    }
}
