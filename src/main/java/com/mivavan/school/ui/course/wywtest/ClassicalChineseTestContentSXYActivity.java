/*
 * Runs a classical Chinese level test with one question per ViewPager page. The questions load
 * from the server into mList, and showPage keeps the page counter and the prev/next buttons in
 * step with the current page. On the last page the next button turns into submit, which opens a
 * confirmation dialog. Confirming builds the answer string and posts it. On success the pager and
 * bottom bar are hidden and recommended courses are listed with the count of right answers. The
 * pager adapter, the navigation checks and the scoring all read the same mList.
 */
package com.mivavan.school.ui.course.wywtest;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import basic.common.base.BaseDataSXYActivity;
import basic.common.base.BaseSXYCallback;
import basic.common.model.BaseSXYBean;
import basic.common.util.net.RetrofitSXYHelper;
import basic.common.widget.view.HomeworkSubmitSXYDialog;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mivavan.school.R;
import com.mivavan.school.model.api.CourseSXYApi;
import com.mivavan.school.model.course.RecommendCourseSXYBean;
import com.mivavan.school.model.course.WywTestSXYBean;
import com.mivavan.school.ui.course.coursehomework.CourseHomeworkContentSXYAdapter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 文言文水平测试答题页：逐题作答，提交后显示推荐课程
 */
public class ClassicalChineseTestContentSXYActivity extends BaseDataSXYActivity implements View.OnClickListener {
    private ViewPager mViewPager;
    private TextView mTvPage;
    private TextView mTvPrev;
    private TextView mTvNext;
    private LinearLayout mLlResult;
    private TextView mTvResult;
    /**
     * This same list instance is handed to the pager adapter, so getData clears and refills it in
     * place rather than reassigning it. Answer state is read back from its items at submit time.
     */
    private final List<WywTestSXYBean.CcTestBean> mList = new ArrayList<>();
    private BaseQuickAdapter<RecommendCourseSXYBean, BaseViewHolder> mRecommendAdapter;

    @Override
    protected boolean hasFragment() {
        return false;
    }

    @Override
    protected String getCustomTitle() {
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_classicalchinese_test_content);
        ((TextView) findViewById(R.id.simpleTitle)).setText("文言文水平测试");
        findViewById(R.id.simpleBack).setOnClickListener(this);
        mViewPager = findViewById(R.id.view_pager);
        mTvPage = findViewById(R.id.tv_page);
        mTvPrev = findViewById(R.id.tv_prev);
        mTvNext = findViewById(R.id.tv_next);
        mLlResult = findViewById(R.id.ll_result);
        mTvResult = findViewById(R.id.tv_result);
        mTvPrev.setOnClickListener(this);
        mTvNext.setOnClickListener(this);
        RecyclerView recommend = findViewById(R.id.rv_recommend);
        recommend.setLayoutManager(new LinearLayoutManager(this));
        // The recommendation adapter stays empty until a submit succeeds and setNewData fills it.
        mRecommendAdapter = new BaseQuickAdapter<RecommendCourseSXYBean, BaseViewHolder>(R.layout.item_recommend_course) {
            @Override
            protected void convert(BaseViewHolder helper, RecommendCourseSXYBean item) {
                helper.setText(R.id.tv_name, item.getName());
                helper.setText(R.id.tv_tea, item.getTea());
            }
        };
        recommend.setAdapter(mRecommendAdapter);
        // Both swipes and programmatic setCurrentItem calls arrive here, so the counter and
        // buttons stay in sync however the page changes.
        mViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showPage();
            }
        });
        // The request starts at once. Until it returns, the pager has no adapter and the counter
        // is not set.
        getData();
    }

    private void getData() {
        composite(RetrofitSXYHelper.create(CourseSXYApi.class).getWYWTestData()
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new BaseSXYCallback<BaseSXYBean<WywTestSXYBean>>(this) {
                    @Override
                    public void onSuccess(BaseSXYBean<WywTestSXYBean> bean) {
                        // Clearing first makes a repeated load replace the questions instead of
                        // appending to them. If the data or its question list is null, the test is
                        // left empty.
                        mList.clear();
                        if (bean.getData() != null && bean.getData().getCcTest() != null) {
                            mList.addAll(bean.getData().getCcTest());
                        }
                        CourseHomeworkContentSXYAdapter adapter = new CourseHomeworkContentSXYAdapter(ClassicalChineseTestContentSXYActivity.this, mList);
                        // 选了一题自动翻到下一题
                        adapter.setOnitemSelectListener(position -> {
                            // On the last question, for example index 9 of 10, nothing happens, so
                            // the user must press submit to finish.
                            if (position < mList.size() - 1) {
                                mViewPager.setCurrentItem(position + 1);
                            }
                        });
                        mViewPager.setAdapter(adapter);
                        // This is called directly so the counter shows 1/n for the first page
                        // without waiting for a page change.
                        showPage();
                    }
                }));
    }

    private void showPage() {
        int current = mViewPager.getCurrentItem();
        // For example, current index 2 with 10 questions shows "3/10". An empty list shows "1/0".
        mTvPage.setText((current + 1) + "/" + mList.size());
        mTvPrev.setVisibility(current == 0 ? View.INVISIBLE : View.VISIBLE);
        // The last index switches the label to submit. Using >= also covers an empty list, where
        // size - 1 is -1.
        mTvNext.setText(current >= mList.size() - 1 ? "提交" : "下一题");
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.simpleBack:
                finish();
                break;
            case R.id.tv_prev:
                // The prev button is invisible on page 0 and so cannot be clicked there; this line
                // is reached only from page 1 onward.
                mViewPager.setCurrentItem(mViewPager.getCurrentItem() - 1);
                break;
            case R.id.tv_next:
                if (mViewPager.getCurrentItem() < mList.size() - 1) {
                    mViewPager.setCurrentItem(mViewPager.getCurrentItem() + 1);
                } else {
                    // Set to true if any question has no selection. The dialog receives the flag,
                    // and submitting still goes through the dialog.
                    boolean isNotSelect = false;
                    for (WywTestSXYBean.CcTestBean item : mList) {
                        if (!item.isItemSelect()) {
                            isNotSelect = true;
                        }
                    }
                    HomeworkSubmitSXYDialog dialog = new HomeworkSubmitSXYDialog(this, isNotSelect);
                    // The answers are sent only when the dialog's submit listener fires.
                    dialog.setMonSubmitListenerListener(this::submit);
                    dialog.show();
                }
                break;
        }
    }

    /**
     * 提交每题所选的答案，格式 "题号:选项,题号:选项"
     */
    private void submit() {
        // The format is question id, colon, option key, with a comma only before the second and
        // later entries. For example, question 12 answered A and question 15 answered C gives
        // "12:A,15:C". A question with several selected options adds one entry per option.
        StringBuilder answers = new StringBuilder();
        int right = 0;
        for (WywTestSXYBean.CcTestBean item : mList) {
            for (WywTestSXYBean.CcTestBean.ObjectOptionsBean option : item.getObjectOptions()) {
                if (option.isSelect()) {
                    answers.append(answers.length() > 0 ? "," : "").append(item.getId()).append(":").append(option.getKey());
                }
            }
            // The score is counted on the device from each item's own right-answer flag, not read
            // from the server response.
            if (item.isItemSelectRight()) {
                right++;
            }
        }
        // The count is copied into a final local so the anonymous callback below can capture it.
        final int rightCount = right;
        Map<String, Object> options = new HashMap<>();
        options.put("answers", answers.toString());
        composite(RetrofitSXYHelper.create(CourseSXYApi.class).submitWYWTestData(options)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new BaseSXYCallback<BaseSXYBean<List<RecommendCourseSXYBean>>>(this) {
                    @Override
                    public void onSuccess(BaseSXYBean<List<RecommendCourseSXYBean>> bean) {
                        // Swaps the test views for the result view, so the pager and its bottom
                        // bar disappear once the answers are accepted.
                        mViewPager.setVisibility(View.GONE);
                        findViewById(R.id.ll_bottom).setVisibility(View.GONE);
                        mLlResult.setVisibility(View.VISIBLE);
                        // For example, 7 right out of 10 questions shows "答对 7/10 题" followed by
                        // the recommendation text.
                        mTvResult.setText("答对 " + rightCount + "/" + mList.size() + " 题，为你推荐以下课程");
                        mRecommendAdapter.setNewData(bean.getData());
                    }
                }));
    }
}
