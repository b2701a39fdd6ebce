/*
 * Gives typed access to the views of the read_activity_message layout and links them to a
 * ReadingMessageSXYActivity variable. The inflate overloads build a new view tree from that
 * layout, and the bind overloads wrap a tree that already exists. Both routes end in
 * ViewDataBinding, which creates the concrete subclass. That subclass fills the four final view
 * fields once, in its constructor, and the activity is stored later through setActivity.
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

import basic.common.widget.view.Topbar;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.mivavan.school.R;
import com.mivavan.school.ui.homepage.reading.ui.ReadingMessageSXYActivity;

public abstract class ReadActivityMessageBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView recycleView;
    @NonNull
    public final SmartRefreshLayout refresh;
    @NonNull
    public final Topbar topbar;
    @NonNull
    public final TextView tvEmpty;
    /**
     * Null until setActivity stores a value; getActivity returns the last value stored.
     */
    @Bindable
    protected ReadingMessageSXYActivity mActivity;

    /**
     * Parameters come in name order, not layout order, so a subclass must pass each view in
     * exactly this position.
     */
    protected ReadActivityMessageBinding(Object _bindingComponent, View _root, int _localFieldCount,
        RecyclerView recycleView, SmartRefreshLayout refresh, Topbar topbar, TextView tvEmpty) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recycleView = recycleView;
        this.refresh = refresh;
        this.topbar = topbar;
        this.tvEmpty = tvEmpty;
    }

    public abstract void setActivity(@Nullable ReadingMessageSXYActivity activity);

    @Nullable
    public ReadingMessageSXYActivity getActivity() {
        return mActivity;
    }

    @NonNull
    public static ReadActivityMessageBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // Same as the four-argument form called with the app-wide default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ReadActivityMessageBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // When attachToRoot is false, root only supplies layout parameters and may be null.
        return ViewDataBinding.<ReadActivityMessageBinding>inflateInternal(inflater, R.layout.read_activity_message, root, attachToRoot, component);
    }

    @NonNull
    public static ReadActivityMessageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ReadActivityMessageBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // Inflates with no parent and no attachment, so the caller must place the returned root
        // view itself.
        return ViewDataBinding.<ReadActivityMessageBinding>inflateInternal(inflater, R.layout.read_activity_message, null, false, component);
    }

    public static ReadActivityMessageBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ReadActivityMessageBinding bind(@NonNull View view, @Nullable Object component) {
        // The layout id tells the library which binding to build, so the view is expected to be
        // the root of read_activity_message.
        return (ReadActivityMessageBinding)bind(component, view, R.layout.read_activity_message);
    }
}
