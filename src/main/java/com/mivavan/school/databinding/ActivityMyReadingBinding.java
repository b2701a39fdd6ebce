/*
 * Abstract binding for the activity_my_reading layout, exposing nine non-null views as public
 * fields, from topbar and ivHead through tvZanCount and the flContent container. Screens read and
 * set these views directly, since the layout declares no binding expressions. A generated subclass
 * finds each view in the inflated tree and passes them to the protected constructor, which only
 * stores them. All inflate and bind overloads resolve to the same layout id, and DataBindingUtil's
 * default component is supplied when the caller gives none.
 */
package com.mivavan.school.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import basic.common.widget.view.Topbar;
import com.mivavan.school.R;

/**
 * 我的朗读：个人信息、消息入口和作品
 */
public abstract class ActivityMyReadingBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout flContent;
    @NonNull
    public final ImageView ivHead;
    @NonNull
    public final Topbar topbar;
    @NonNull
    public final TextView tvGold;
    @NonNull
    public final TextView tvGrade;
    @NonNull
    public final TextView tvMessage;
    @NonNull
    public final TextView tvName;
    @NonNull
    public final TextView tvWorkCount;
    @NonNull
    public final TextView tvZanCount;

    /**
     * The argument order here must match the positional casts in the Impl constructor; swapping
     * two TextView arguments would still compile but bind the wrong views.
     */
    protected ActivityMyReadingBinding(Object _bindingComponent, View _root, int _localFieldCount, FrameLayout flContent, ImageView ivHead, Topbar topbar, TextView tvGold, TextView tvGrade, TextView tvMessage, TextView tvName, TextView tvWorkCount, TextView tvZanCount) {
        super(_bindingComponent, _root, _localFieldCount);
        this.flContent = flContent;
        this.ivHead = ivHead;
        this.topbar = topbar;
        this.tvGold = tvGold;
        this.tvGrade = tvGrade;
        this.tvMessage = tvMessage;
        this.tvName = tvName;
        this.tvWorkCount = tvWorkCount;
        this.tvZanCount = tvZanCount;
    }

    @NonNull
    public static ActivityMyReadingBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // Adds the default component and forwards to the deprecated overload, which does the
        // inflation.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityMyReadingBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityMyReadingBinding>inflateInternal(inflater, R.layout.activity_my_reading, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityMyReadingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityMyReadingBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // Inflates detached, with no parent, so layout params from a future parent are not applied
        // until the caller adds the root.
        return ViewDataBinding.<ActivityMyReadingBinding>inflateInternal(inflater, R.layout.activity_my_reading, null, false, component);
    }

    /**
     * Expects a root view that was inflated from activity_my_reading.
     */
    public static ActivityMyReadingBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityMyReadingBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast relies on the framework mapping this layout to an ActivityMyReadingBinding
        // subclass.
        return (ActivityMyReadingBinding)bind(component, view, R.layout.activity_my_reading);
    }
}
