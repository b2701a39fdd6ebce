/*
 * Declares six view fields for the second reading screen, four RecyclerViews and two ViewPagers,
 * plus static factories that inflate or bind that layout. The inflate overloads without a
 * component fall back to DataBindingUtil.getDefaultComponent() and all end in
 * ViewDataBinding.inflateInternal with R.layout.fragment_second_reading. bind goes through
 * ViewDataBinding.bind with the same id and casts the result.
 */
package com.mivavan.school.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.mivavan.school.R;

/**
 * 选择朗读：banner、分类、年级标题、分类内容、热门和精选
 */
public abstract class FragmentSecondReadingBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView rvAll;
    @NonNull
    public final RecyclerView rvContent;
    @NonNull
    public final RecyclerView rvHot;
    @NonNull
    public final RecyclerView rvTitle;
    @NonNull
    public final ViewPager vpBanner;
    @NonNull
    public final ViewPager vpClassify;

    /**
     * Parameters come in alphabetical order of the field names, rvAll through vpClassify, which
     * differs from the slot numbers the Impl assigns. A subclass must match each view by name, not
     * by its position in the tree.
     */
    protected FragmentSecondReadingBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView rvAll, RecyclerView rvContent, RecyclerView rvHot, RecyclerView rvTitle, ViewPager vpBanner, ViewPager vpClassify) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rvAll = rvAll;
        this.rvContent = rvContent;
        this.rvHot = rvHot;
        this.rvTitle = rvTitle;
        this.vpBanner = vpBanner;
        this.vpClassify = vpClassify;
    }

    @NonNull
    public static FragmentSecondReadingBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentSecondReadingBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // attachToRoot true adds the inflated view to root; false uses root, if any, only for
        // layout parameters.
        return ViewDataBinding.<FragmentSecondReadingBinding>inflateInternal(inflater, R.layout.fragment_second_reading, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentSecondReadingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentSecondReadingBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // No parent is given, so the returned root gets no layout parameters from a container
        // until one adds it.
        return ViewDataBinding.<FragmentSecondReadingBinding>inflateInternal(inflater, R.layout.fragment_second_reading, null, false, component);
    }

    public static FragmentSecondReadingBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentSecondReadingBinding bind(@NonNull View view, @Nullable Object component) {
        return (FragmentSecondReadingBinding)bind(component, view, R.layout.fragment_second_reading);
    }
}
