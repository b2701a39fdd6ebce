/*
 * Gives typed access to the three views of the read_fragment_first layout and links them to a
 * RankSXYFragment variable. The inflate overloads create the view tree from that layout, and the
 * bind overloads wrap a tree that already exists. ViewDataBinding builds the concrete subclass on
 * either path. That subclass sets the three final view fields once, and the fragment is supplied
 * later through setFragment.
 */
package com.mivavan.school.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.mivavan.school.R;
import com.mivavan.school.ui.homepage.reading.ui.RankSXYFragment;

public abstract class ReadFragmentFirstBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView recycleView;
    @NonNull
    public final SmartRefreshLayout refresh;
    @NonNull
    public final TextView tvEmpty;
    /**
     * Holds the fragment passed to setFragment, or null before the first call.
     */
    @Bindable
    protected RankSXYFragment mFragment;

    /**
     * Views come in name order (recycleView, refresh, tvEmpty), and a subclass must keep this
     * order.
     */
    protected ReadFragmentFirstBinding(Object _bindingComponent, View _root, int _localFieldCount,
        RecyclerView recycleView, SmartRefreshLayout refresh, TextView tvEmpty) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recycleView = recycleView;
        this.refresh = refresh;
        this.tvEmpty = tvEmpty;
    }

    public abstract void setFragment(@Nullable RankSXYFragment fragment);

    @Nullable
    public RankSXYFragment getFragment() {
        return mFragment;
    }

    @NonNull
    public static ReadFragmentFirstBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // Same as the four-argument form called with the default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ReadFragmentFirstBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // When attachToRoot is false, root only gives layout parameters and may be null.
        return ViewDataBinding.<ReadFragmentFirstBinding>inflateInternal(inflater, R.layout.read_fragment_first, root, attachToRoot, component);
    }

    @NonNull
    public static ReadFragmentFirstBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ReadFragmentFirstBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // The result has no parent, so the caller must attach the returned root itself.
        return ViewDataBinding.<ReadFragmentFirstBinding>inflateInternal(inflater, R.layout.read_fragment_first, null, false, component);
    }

    public static ReadFragmentFirstBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ReadFragmentFirstBinding bind(@NonNull View view, @Nullable Object component) {
        // The layout id picks the binding to build, so the view should be the root of
        // read_fragment_first.
        return (ReadFragmentFirstBinding)bind(component, view, R.layout.read_fragment_first);
    }
}
