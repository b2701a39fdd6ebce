/*
 * Gives typed access to the six views of the read_activity_message_detail layout: a comment field,
 * its container, a list, a top bar and two text views. It also carries a MessageDetailSXYActivity
 * variable. The inflate overloads create the tree from that layout, and the bind overloads wrap an
 * existing one; ViewDataBinding builds the concrete subclass in both cases. The view fields are
 * final and set once by the constructor, while the activity can be replaced at any time through
 * setActivity.
 */
package com.mivavan.school.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import basic.common.widget.view.Topbar;

import com.mivavan.school.R;
import com.mivavan.school.ui.homepage.reading.ui.MessageDetailSXYActivity;

public abstract class ReadActivityMessageDetailBinding extends ViewDataBinding {
    @NonNull
    public final EditText etComment;
    @NonNull
    public final RecyclerView recycleViewItem;
    @NonNull
    public final RelativeLayout rlComment;
    @NonNull
    public final Topbar topbar;
    @NonNull
    public final TextView tvLearn;
    @NonNull
    public final TextView tvShare;
    /**
     * Null until setActivity runs, and getActivity returns it unchanged.
     */
    @Bindable
    protected MessageDetailSXYActivity mActivity;

    /**
     * Views arrive in name order, from etComment to tvShare, so a subclass must pass each view in
     * this position even when its slot number differs.
     */
    protected ReadActivityMessageDetailBinding(Object _bindingComponent, View _root,
        int _localFieldCount, EditText etComment, RecyclerView recycleViewItem,
        RelativeLayout rlComment, Topbar topbar, TextView tvLearn, TextView tvShare) {
        super(_bindingComponent, _root, _localFieldCount);
        this.etComment = etComment;
        this.recycleViewItem = recycleViewItem;
        this.rlComment = rlComment;
        this.topbar = topbar;
        this.tvLearn = tvLearn;
        this.tvShare = tvShare;
    }

    public abstract void setActivity(@Nullable MessageDetailSXYActivity activity);

    @Nullable
    public MessageDetailSXYActivity getActivity() {
        return mActivity;
    }

    @NonNull
    public static ReadActivityMessageDetailBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // Same as the four-argument form called with the default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ReadActivityMessageDetailBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // If attachToRoot is true the new tree is added to root; otherwise root only lends layout
        // parameters and may be null.
        return ViewDataBinding.<ReadActivityMessageDetailBinding>inflateInternal(inflater, R.layout.read_activity_message_detail, root, attachToRoot, component);
    }

    @NonNull
    public static ReadActivityMessageDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ReadActivityMessageDetailBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // Uses no parent and does not attach, so the caller must add the returned root to a
        // hierarchy.
        return ViewDataBinding.<ReadActivityMessageDetailBinding>inflateInternal(inflater, R.layout.read_activity_message_detail, null, false, component);
    }

    public static ReadActivityMessageDetailBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ReadActivityMessageDetailBinding bind(@NonNull View view,
        @Nullable Object component) {
        // The layout id selects which binding to build, so the view should be the root of
        // read_activity_message_detail.
        return (ReadActivityMessageDetailBinding)bind(component, view, R.layout.read_activity_message_detail);
    }
}
