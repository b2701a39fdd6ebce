/*
 * Fills the view fields of ClassOutSXYFragment from its inflated layout and clears them again on
 * unbind; the ButterKnife.bind call in the fragment's onCreateView creates it, and the unbind in
 * onDestroy reaches its unbind method.
 */
package com.mivavan.school.ui.homepage.recite.ui;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.mivavan.school.R;
import com.sunfusheng.marqueeview.MarqueeView;

public class ClassOutSXYFragment_ViewBinding implements Unbinder {
  private ClassOutSXYFragment target;

  public ClassOutSXYFragment_ViewBinding(ClassOutSXYFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the layout or the view is not of the expected
    // type, and the field name goes into the message.
    target.mMarqueeView = Utils.findRequiredViewAsType(source, R.id.marqueeView, "field 'mMarqueeView'", MarqueeView.class);
    target.mRecycleView = Utils.findRequiredViewAsType(source, R.id.recycleView, "field 'mRecycleView'", RecyclerView.class);
    target.mRefresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'mRefresh'", SmartRefreshLayout.class);
    target.mTvEmpty = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'mTvEmpty'", TextView.class);
    target.mTvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'mTvCount'", TextView.class);
    target.mRlTv = Utils.findRequiredViewAsType(source, R.id.rl_tv, "field 'mRlTv'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    ClassOutSXYFragment target = this.target;
    // Clearing target first makes a second unbind throw instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMarqueeView = null;
    target.mRecycleView = null;
    target.mRefresh = null;
    target.mTvEmpty = null;
    target.mTvCount = null;
    target.mRlTv = null;
  }
}
