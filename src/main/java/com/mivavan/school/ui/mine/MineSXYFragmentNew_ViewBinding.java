/*
 * Looks up the swipe-refresh container and the list in an inflated view hierarchy, stores them in
 * the fragment's fields, and nulls them again in unbind; no click listeners are attached here.
 */
package com.mivavan.school.ui.mine;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mivavan.school.R;

public class MineSXYFragmentNew_ViewBinding implements Unbinder {
    private MineSXYFragmentNew target;

    /**
     * Each lookup throws if source has no view with that id or the view is not of the requested
     * class, so a layout mismatch fails at bind time.
     */
    public MineSXYFragmentNew_ViewBinding(MineSXYFragmentNew target, View source) {
        this.target = target;

        target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mSwipeRefreshLayout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycleView, "field 'mRecyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        MineSXYFragmentNew target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mSwipeRefreshLayout = null;
        target.mRecyclerView = null;
    }
}
