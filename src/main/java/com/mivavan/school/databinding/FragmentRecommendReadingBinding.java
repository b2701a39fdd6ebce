/*
 * Declares the view fields for the recommended-reading layout and the static ways to get a binding
 * for it. Every inflate overload ends in ViewDataBinding.inflateInternal with
 * R.layout.fragment_recommend_reading, and bind ends in ViewDataBinding.bind with the same id. The
 * overloads without a component pass DataBindingUtil.getDefaultComponent().
 */
package com.mivavan.school.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterViewFlipper;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mivavan.school.R;

/**
 * 精彩朗读：作品卡片、下一张和空白提示
 */
public abstract class FragmentRecommendReadingBinding extends ViewDataBinding {
    @NonNull
    public final AdapterViewFlipper cardView;
    @NonNull
    public final TextView tvEmpty;
    @NonNull
    public final TextView tvNext;

    /**
     * Subclasses supply the three views already found in the inflated tree. _localFieldCount is
     * the number of observed fields, and FragmentRecommendReadingBindingImpl passes 0.
     */
    protected FragmentRecommendReadingBinding(Object _bindingComponent, View _root, int _localFieldCount, AdapterViewFlipper cardView, TextView tvEmpty, TextView tvNext) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cardView = cardView;
        this.tvEmpty = tvEmpty;
        this.tvNext = tvNext;
    }

    @NonNull
    public static FragmentRecommendReadingBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentRecommendReadingBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot false, root only supplies layout parameters and the new view is not
        // added to it.
        return ViewDataBinding.<FragmentRecommendReadingBinding>inflateInternal(inflater, R.layout.fragment_recommend_reading, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentRecommendReadingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentRecommendReadingBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        return ViewDataBinding.<FragmentRecommendReadingBinding>inflateInternal(inflater, R.layout.fragment_recommend_reading, null, false, component);
    }

    public static FragmentRecommendReadingBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentRecommendReadingBinding bind(@NonNull View view, @Nullable Object component) {
        // For the cast to hold, view must be the root of a tree inflated from
        // fragment_recommend_reading.
        return (FragmentRecommendReadingBinding)bind(component, view, R.layout.fragment_recommend_reading);
    }
}
