/*
 * Abstract binding for the activity_classify_reading layout, declaring no view fields of its own.
 * Every inflate overload ends in inflateInternal with the same layout id, and the overloads
 * without a component fill in DataBindingUtil's default component. bind wraps a view that is
 * already inflated instead of creating one. The casts rely on the framework returning the subclass
 * registered for this layout.
 */
package com.mivavan.school.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mivavan.school.R;

/**
 * No screen of this build uses this layout; it holds only its root.
 */
public abstract class ActivityClassifyReadingBinding extends ViewDataBinding {

    /**
     * Only subclasses call this; _localFieldCount is the number of observable fields the subclass
     * tracks, and the Impl passes 0.
     */
    protected ActivityClassifyReadingBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static ActivityClassifyReadingBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates to the deprecated four-argument overload with the default component, so both
        // paths inflate the same layout.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityClassifyReadingBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityClassifyReadingBinding>inflateInternal(inflater, R.layout.activity_classify_reading, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityClassifyReadingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityClassifyReadingBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // A null parent with attachToRoot false inflates the tree detached, so the caller must
        // attach the returned root itself.
        return ViewDataBinding.<ActivityClassifyReadingBinding>inflateInternal(inflater, R.layout.activity_classify_reading, null, false, component);
    }

    public static ActivityClassifyReadingBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityClassifyReadingBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the view's layout maps to this binding type; a view from another layout
        // would not produce an ActivityClassifyReadingBinding.
        return (ActivityClassifyReadingBinding)bind(component, view, R.layout.activity_classify_reading);
    }
}
