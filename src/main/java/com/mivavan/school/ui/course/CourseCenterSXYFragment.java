/*
 * Loads the course categories once, when the view is created, and builds one OneClassFragment page
 * per category for a tab-linked pager. Each page gets type 0, its category position and that
 * category's second-level list as arguments. The pages and their titles are built in the same
 * loop, so page i and title i always belong to the same category. The network call runs on the io
 * scheduler and delivers on the main thread, and the subscription is handed to composite.
 */
package com.mivavan.school.ui.course;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import basic.common.base.BaseDataSXYFragment;
import basic.common.base.BaseSXYCallback;
import basic.common.model.BaseSXYBean;
import basic.common.util.net.RetrofitSXYHelper;
import basic.common.widget.view.FragmentSXYAdapter;

import com.androidkun.xtablayout.XTabLayout;
import com.mivavan.school.R;
import com.mivavan.school.model.api.CourseSXYApi;
import com.mivavan.school.model.course.CourseCategeryBean;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 课程中心：一级分类做 tab，每个分类一页 OneClassFragment（其下再分二级分类）
 */
public class CourseCenterSXYFragment extends BaseDataSXYFragment {
    private XTabLayout mTabLayout;
    private ViewPager mViewPager;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // onCreateView only finds the views. The data request waits for onViewCreated, so both
        // fields are set by the time the callback uses them.
        View view = inflater.inflate(R.layout.fragment_course_center, container, false);
        mTabLayout = view.findViewById(R.id.stl_course);
        mViewPager = view.findViewById(R.id.vp_course);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        composite(RetrofitSXYHelper.create(CourseSXYApi.class).getCateoryList()
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new BaseSXYCallback<BaseSXYBean<List<CourseCategeryBean>>>(this) {
                    @Override
                    public void onSuccess(BaseSXYBean<List<CourseCategeryBean>> bean) {
                        // Missing data leaves the pager empty. The isAdded check stops the
                        // callback from using getChildFragmentManager after the fragment has been
                        // detached.
                        if (bean.getData() == null || !isAdded()) {
                            return;
                        }
                        List<Fragment> fragments = new ArrayList<>();
                        List<String> titles = new ArrayList<>();
                        for (int i = 0; i < bean.getData().size(); i++) {
                            CourseCategeryBean category = bean.getData().get(i);
                            OneClassFragment fragment = new OneClassFragment();
                            Bundle bundle = new Bundle();
                            // 0：该分类下全部课程
                            bundle.putInt("type", 0);
                            // position is the index of the category in the response list, not an
                            // id.
                            bundle.putInt("position", i);
                            // A null second-level list becomes an empty ArrayList, so the page
                            // never receives null under "two_list". The cast assumes getTwolist
                            // returns a Serializable list; any other List type would throw
                            // ClassCastException here.
                            bundle.putSerializable("two_list", (Serializable) (category.getTwolist() == null
                                    ? new ArrayList<CourseCategeryBean.TwolistBean>() : category.getTwolist()));
                            fragment.setArguments(bundle);
                            fragments.add(fragment);
                            titles.add(category.getName());
                        }
                        // The child fragment manager is used because these pages live inside this
                        // fragment rather than directly in the activity.
                        mViewPager.setAdapter(new FragmentSXYAdapter(getChildFragmentManager(), fragments, titles));
                        // The tabs are built from the pager after the adapter is set. A repeat
                        // response would build a new adapter with new page objects.
                        mTabLayout.setupWithViewPager(mViewPager);
                    }
                }));
    }

    @Override
    protected String getCustomTitle() {
        return "课程";
    }
}
