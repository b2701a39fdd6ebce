/*
 * Abstract binding for the activity_reading_main layout, with no view fields beyond the root that
 * ViewDataBinding already holds. The two inflate overloads without a component supply
 * DataBindingUtil's default one and forward to the deprecated overloads. Those call
 * inflateInternal with this layout's id. bind attaches a binding to a tree that has already been
 * inflated, and the cast expects the framework to return this type's subclass.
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
public abstract class ActivityReadingMainBinding extends ViewDataBinding {

    /**
     * Protected so that only the generated subclass constructs it; the Impl passes 0 observable
     * fields.
     */
    protected ActivityReadingMainBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static ActivityReadingMainBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityReadingMainBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // attachToRoot true adds the new tree to root immediately, while false uses root only for
        // layout params.
        return ViewDataBinding.<ActivityReadingMainBinding>inflateInternal(inflater, R.layout.activity_reading_main, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityReadingMainBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityReadingMainBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // Passing a null parent means the returned root carries no parent layout params until the
        // caller attaches it.
        return ViewDataBinding.<ActivityReadingMainBinding>inflateInternal(inflater, R.layout.activity_reading_main, null, false, component);
    }

    public static ActivityReadingMainBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityReadingMainBinding bind(@NonNull View view, @Nullable Object component) {
        // Returns a binding for a view already inflated from activity_reading_main; the cast
        // expects the registered subclass.
        return (ActivityReadingMainBinding)bind(component, view, R.layout.activity_reading_main);
    }
}
