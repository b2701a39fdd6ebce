/*
 * Abstract binding for the activity_splendid_more layout, declaring no view fields, so callers
 * reach views only through the root. All four inflate overloads end in inflateInternal with this
 * layout's id; the ones without a component fill in DataBindingUtil's default. The bind overloads
 * wrap an already inflated tree instead of creating one, and their cast expects the framework to
 * return this type's registered subclass.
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
public abstract class ActivitySplendidMoreBinding extends ViewDataBinding {

    /**
     * Only the generated subclass calls this, passing 0 as its count of observable fields.
     */
    protected ActivitySplendidMoreBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static ActivitySplendidMoreBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivitySplendidMoreBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot false, root only supplies layout params, and the caller adds the view
        // later.
        return ViewDataBinding.<ActivitySplendidMoreBinding>inflateInternal(inflater, R.layout.activity_splendid_more, root, attachToRoot, component);
    }

    @NonNull
    public static ActivitySplendidMoreBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivitySplendidMoreBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // No parent is given, so the returned tree is detached and has no parent layout params.
        return ViewDataBinding.<ActivitySplendidMoreBinding>inflateInternal(inflater, R.layout.activity_splendid_more, null, false, component);
    }

    public static ActivitySplendidMoreBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivitySplendidMoreBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the view was inflated from activity_splendid_more.
        return (ActivitySplendidMoreBinding)bind(component, view, R.layout.activity_splendid_more);
    }
}
