// Stands in for XTabLayout (com.androidkun.xtablayout): a row of tabs taken from a ViewPager's page titles;
// a tab tap shows its page and a page change selects its tab. Built on the material TabLayout.
package com.androidkun.xtablayout;

import android.content.Context;
import android.util.AttributeSet;

import com.google.android.material.tabs.TabLayout;

public class XTabLayout extends TabLayout {
    public XTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
