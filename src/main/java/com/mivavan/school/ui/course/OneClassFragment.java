/*
 * Builds one category's pager of subcategory pages with matching tabs. onCreateView inflates the
 * layout, binds the views and reads type, position and the two_list subcategory list from the
 * arguments. onViewCreated then runs initAction, which makes one TwoClassContentFragment per list
 * entry and links the tab layout to the pager. It also reports each page selection as an analytics
 * click. The arguments and two_list must be set before the view is created.
 */
package com.mivavan.school.ui.course;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import basic.common.base.BaseSXYFragment;
import basic.common.util.net.RetrofitSXYHelper;
import basic.common.widget.view.FragmentSXYAdapter;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.androidkun.xtablayout.XTabLayout;
import com.mivavan.school.R;
import com.mivavan.school.model.course.CourseCategeryBean;
import com.mivavan.school.widget.NoScrollSXYViewPager;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class OneClassFragment extends BaseSXYFragment {
    /**
     * Rebuilt from scratch in each initAction call, so pages from an earlier view are not reused.
     */
    private List<Fragment> fragmentList = new ArrayList<>();
    private final List<String> mTitles = new ArrayList<>();
    @BindView(R.id.stl_main)
    XTabLayout mXTabLayout;
    @BindView(R.id.vp_main)
    NoScrollSXYViewPager mViewPager;

    private Unbinder unbinder;
    private int mType;
    private List<CourseCategeryBean.TwolistBean> mTwoList = new ArrayList<>();
    /**
     * This category's index among its siblings; it is passed to each child and used in event
     * names.
     */
    private int mPosition = 0;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_course_center_one, container, false);
        unbinder = ButterKnife.bind(this, view);
        // If getArguments() returns null, the call throws here.
        mType = getArguments().getInt("type", 0);
        mPosition = getArguments().getInt("position", 0);
        // Unchecked cast; if "two_list" is missing, initAction fails on mTwoList.size().
        mTwoList = (List<CourseCategeryBean.TwolistBean>) getArguments().getSerializable("two_list");
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initAction();
    }

    private void initAction() {
        fragmentList = new ArrayList<>();
        // mTitles is final, so it is cleared instead of replaced; otherwise a recreated view would
        // double the titles.
        mTitles.clear();
        // categoryIds[i] holds the id of the i-th category, in step with mTitles, so tab i and page i
        // describe the same entry.
        int[] categoryIds = new int[mTwoList.size()];
        for (int i = 0; i < mTwoList.size(); i++) {
            mTitles.add(mTwoList.get(i).getName());
            categoryIds[i] = mTwoList.get(i).getId();
        }

        for (int i = 0; i < mTwoList.size(); i++) {
            TwoClassContentFragment fragment = new TwoClassContentFragment();
            Bundle bundle = new Bundle();
            bundle.putInt("type", mType);
            // Each child gets its own subcategory id, its index i, the parent's index and the full
            // list.
            bundle.putInt("two_level", categoryIds[i]);
            bundle.putInt("position", i);
            bundle.putInt("parentposition", mPosition);
            bundle.putSerializable("two_list", (Serializable) mTwoList);
            fragment.setArguments(bundle);
            fragmentList.add(fragment);
        }
        // getChildFragmentManager needs an attached fragment, so a detached one drops the pages it
        // just built.
        if (!isAdded()) {
            return;
        }
        FragmentSXYAdapter adapter = new FragmentSXYAdapter(getChildFragmentManager(), fragmentList, mTitles);
        mViewPager.setAdapter(adapter);
        // Tabs come from the adapter's page titles, so their order follows mTitles.
        mXTabLayout.setupWithViewPager(mViewPager);
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Page selections build the event name from both indices, for example mPosition 2
                // and page 3 give "home_teachers_section2_item3".
                RetrofitSXYHelper.UmengClick(getActivity(), "home_teachers_section" + mPosition + "_item" + position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // unbinder is null when onCreateView never ran.
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    @Override
    protected String getCustomTitle() {
        return null;
    }
}
