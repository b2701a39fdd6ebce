/*
 * Shows practice answers one question per page. onCreate binds the views, sets a default title,
 * installs a page listener that updates the "current/total" label, and then requests the homework
 * using courseId and courseChildId from the intent. On success, mList is refilled from the book
 * list, the title changes to the course name, and a fresh AnalysisAdapter is set. The adapter
 * builds each page from mList on demand, so mList is the single state that the pager and the page
 * label share.
 */
package com.mivavan.school.ui.course;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import basic.common.base.BaseDataSXYActivity;
import basic.common.base.BaseSXYCallback;
import basic.common.model.BaseSXYBean;
import basic.common.util.net.RetrofitSXYHelper;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.mivavan.school.R;
import com.mivavan.school.model.api.CourseSXYApi;
import com.mivavan.school.model.course.VideoSXYHomework;
import com.mivavan.school.model.mine.ErrorBookInfoListSXYBean;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * 课后练习解析：逐题显示题目、正确答案、我的答案和解析
 */
public class HomeworkAnalysisSXYActivity extends BaseDataSXYActivity {
    @BindView(R.id.simpleBack)
    ImageView simpleBack;
    @BindView(R.id.simpleTitle)
    TextView simpleTitle;
    @BindView(R.id.view_pager)
    ViewPager mViewPager;
    @BindView(R.id.tv_page)
    TextView mTvPage;
    /**
     * mUnbinder is set after ButterKnife.bind and released in onDestroy.
     */
    private Unbinder mUnbinder;
    /**
     * This list is final and mutated in place. The adapter and the page label both read it live
     * rather than a copy.
     */
    private final List<ErrorBookInfoListSXYBean.BookListBean> mList = new ArrayList<>();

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
        setContentView(R.layout.activity_homework_analysis);
        mUnbinder = ButterKnife.bind(this);
        simpleTitle.setText("练习解析");
        mViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // position is zero-based, so page 0 of 5 shows "1/5".
                mTvPage.setText((position + 1) + "/" + mList.size());
            }
        });
        // Missing extras default to 0 and are sent as they are, with no check.
        int courseId = getIntent().getIntExtra("courseId", 0);
        int courseChildId = getIntent().getIntExtra("courseChildId", 0);
        composite(RetrofitSXYHelper.create(CourseSXYApi.class).getVideoHomework(courseId, courseChildId, 1)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new BaseSXYCallback<BaseSXYBean<VideoSXYHomework>>(this) {
                    @Override
                    public void onSuccess(BaseSXYBean<VideoSXYHomework> bean) {
                        // Clearing first means a repeated success does not duplicate questions. If
                        // data is missing, the list ends up empty.
                        mList.clear();
                        if (bean.getData() != null && bean.getData().getBookList() != null) {
                            mList.addAll(bean.getData().getBookList());
                            // The course name replaces the default title only when the book list
                            // is present. Otherwise the title stays as set in onCreate.
                            simpleTitle.setText(bean.getData().getCourseName());
                        }
                        // A new adapter is set after every change to mList. The adapter is never
                        // notified, so mList must not change without a new adapter being set.
                        mViewPager.setAdapter(new AnalysisAdapter());
                        // An empty list shows "0/0". Otherwise the label shows the current item
                        // plus one over the size, for example "1/3".
                        mTvPage.setText((mList.isEmpty() ? 0 : mViewPager.getCurrentItem() + 1) + "/" + mList.size());
                    }
                }));
    }

    @OnClick(R.id.simpleBack)
    public void onViewClicked() {
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The null check skips unbinding when bind never ran.
        if (mUnbinder != null) {
            mUnbinder.unbind();
        }
    }

    private class AnalysisAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            return mList.size();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            // Each page's view is its own key, because instantiateItem returns the view it adds.
            return view == object;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            // The page is inflated with no parent, and it is attached to the container below.
            View view = View.inflate(HomeworkAnalysisSXYActivity.this, R.layout.item_homework_analysis, null);
            // The position comes from getCount, which reads mList, so it is in range as long as
            // mList stays unchanged while this adapter is in use.
            ErrorBookInfoListSXYBean.BookListBean item = mList.get(position);
            ((TextView) view.findViewById(R.id.tv_title)).setText(item.getTitle());
            ((TextView) view.findViewById(R.id.tv_options)).setText(item.getOptions());
            ((TextView) view.findViewById(R.id.tv_answer)).setText("正确答案：" + item.getAnswer());
            ((TextView) view.findViewById(R.id.tv_user_answer)).setText("我的答案：" + (item.getUserAnswer() == null ? "未作答" : item.getUserAnswer()));
            ((TextView) view.findViewById(R.id.tv_analysis)).setText("解析：" + item.getAnalysis());
            // The view must be added to the container before it is returned, or the pager would
            // show nothing for this position.
            container.addView(view);
            return view;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            // This removes exactly the view that instantiateItem added, so no page views pile up
            // in the container.
            container.removeView((View) object);
        }
    }
}
