/*
 * Abstract binding for the fragment_interest_reading layout, holding no view fields of its own. A
 * fragment would inflate it through one of the inflate overloads, all of which pass this layout's
 * id to inflateInternal. The overloads without a component supply DataBindingUtil's default
 * component. bind instead wraps a tree that is already inflated and casts the framework's result
 * to this type.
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
public abstract class FragmentInterestReadingBinding extends ViewDataBinding {

    /**
     * Protected so that only the generated subclass builds it; that subclass passes 0 observable
     * fields.
     */
    protected FragmentInterestReadingBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static FragmentInterestReadingBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentInterestReadingBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // When a fragment passes its container with attachToRoot false, the tree gets the
        // container's layout params but is left for the fragment framework to attach.
        return ViewDataBinding.<FragmentInterestReadingBinding>inflateInternal(inflater, R.layout.fragment_interest_reading, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentInterestReadingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentInterestReadingBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // Inflates with no parent, so the returned root is detached and carries no parent layout
        // params.
        return ViewDataBinding.<FragmentInterestReadingBinding>inflateInternal(inflater, R.layout.fragment_interest_reading, null, false, component);
    }

    public static FragmentInterestReadingBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentInterestReadingBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast expects the view to come from fragment_interest_reading, so that the registered
        // subclass is returned.
        return (FragmentInterestReadingBinding)bind(component, view, R.layout.fragment_interest_reading);
    }
}
