/*
 * Hosts four tab pages in one container. onCreate wires a click listener on each child of the tab
 * bar, then opens the tab named by the "tab" intent extra. selectTab is the single path for
 * switching: it ignores bad or repeated indices, marks the chosen tab view as selected, builds the
 * page once and caches it in mFragments, and swaps it in with a fragment replace transaction.
 * createFragment maps each IntentSXYHelper index constant to its page.
 */
package com.mivavan.school.ui.common;

import android.os.Bundle;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;

import basic.common.base.BaseDataSXYActivity;

import com.mivavan.school.R;
import com.mivavan.school.helper.IntentSXYHelper;
import com.mivavan.school.ui.course.CourseCenterSXYFragment;
import com.mivavan.school.ui.homepage.HomePageSXYFragment;
import com.mivavan.school.ui.mine.MineSXYFragmentNew;
import com.mivavan.school.ui.task.MissionSXYFragment;

/**
 * 主页：首页、课程、任务、我的 四个 tab
 */
public class MainSXYActivity extends BaseDataSXYActivity {
    private LinearLayout mTabView;
    /**
     * These are cached pages indexed by tab. A slot is filled the first time its tab opens and
     * reused on later switches, so a page object is built at most once per activity instance.
     */
    private final Fragment[] mFragments = new Fragment[4];
    /**
     * The value -1 matches no tab, so the first selectTab call from onCreate always passes the
     * "already selected" check.
     */
    private int mIndex = -1;

    @Override
    protected String getCustomTitle() {
        return "主页";
    }

    @Override
    protected boolean hasFragment() {
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        mTabView = findViewById(R.id.tab_view_main);
        for (int i = 0; i < mTabView.getChildCount(); i++) {
            // The copy to a final local lets each lambda capture its own index. Each tab view
            // selects the tab at its child position.
            final int index = i;
            mTabView.getChildAt(i).setOnClickListener(v -> selectTab(index));
        }
        // Without the extra, the tab defaults to INDEX_HOMEPAGE. A value outside 0..3 is rejected
        // by selectTab, which would leave no page shown.
        selectTab(getIntent().getIntExtra("tab", IntentSXYHelper.INDEX_HOMEPAGE));
    }

    public void selectTab(int index) {
        // The bounds check uses the array length, so the tab bar's child positions and the
        // IntentSXYHelper constants must fall in 0..3. A click on a child at position 4 or more
        // does nothing.
        if (index < 0 || index >= mFragments.length || index == mIndex) {
            return;
        }
        mIndex = index;
        // Only the chosen child is set as selected, so the tab bar's look follows mIndex.
        for (int i = 0; i < mTabView.getChildCount(); i++) {
            mTabView.getChildAt(i).setSelected(i == index);
        }
        // Lazy creation means a tab's page is only built when that tab is first opened.
        if (mFragments[index] == null) {
            mFragments[index] = createFragment(index);
        }
        // createFragment returns null for an index with no case. In that case mIndex and the tab
        // highlight still change, but the content is not replaced.
        if (mFragments[index] != null) {
            // replace removes whatever page was in the container before adding this one. The
            // cached reference stays in mFragments, so the same instance is added again on a later
            // switch.
            getSupportFragmentManager().beginTransaction().replace(R.id.fl_main_content, mFragments[index]).commit();
        }
    }

    /**
     * 各 tab 的页面
     */
    private Fragment createFragment(int index) {
        switch (index) {
            case IntentSXYHelper.INDEX_HOMEPAGE:
                return new HomePageSXYFragment();
            case IntentSXYHelper.INDEX_COURSE:
                return new CourseCenterSXYFragment();
            case IntentSXYHelper.INDEX_MISSION:
                return new MissionSXYFragment();
            case IntentSXYHelper.INDEX_MINE:
                return new MineSXYFragmentNew();
        }
        // This covers any index that matches none of the constants.
        return null;
    }
}
