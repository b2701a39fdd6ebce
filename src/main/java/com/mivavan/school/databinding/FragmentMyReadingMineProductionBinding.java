/*
 * Abstract binding for the fragment_my_reading_mine_production layout, exposing a RecyclerView, a
 * SmartRefreshLayout and the tvEmpty TextView as non-null public fields. A fragment inflates it
 * through one of the inflate overloads, all of which resolve to the same layout id, or wraps an
 * existing tree with bind. The protected constructor only stores views that a generated subclass
 * has already looked up, in the order recycleView, refresh, tvEmpty. Callers then fill the list,
 * drive the refresh layout and toggle the empty text themselves.
 */
package com.mivavan.school.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.mivavan.school.R;

/**
 * 我的作品列表
 */
public abstract class FragmentMyReadingMineProductionBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView recycleView;
    @NonNull
    public final SmartRefreshLayout refresh;
    @NonNull
    public final TextView tvEmpty;

    /**
     * All three fields are final and set only here, so a subclass must resolve every view before
     * calling super, and no view can be replaced later.
     */
    protected FragmentMyReadingMineProductionBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView recycleView, SmartRefreshLayout refresh, TextView tvEmpty) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recycleView = recycleView;
        this.refresh = refresh;
        this.tvEmpty = tvEmpty;
    }

    @NonNull
    public static FragmentMyReadingMineProductionBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // Supplies DataBindingUtil's default component, so any binding adapters it provides also
        // apply to this layout.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentMyReadingMineProductionBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // attachToRoot false uses root only for layout params and leaves adding the view to the
        // caller.
        return ViewDataBinding.<FragmentMyReadingMineProductionBinding>inflateInternal(inflater, R.layout.fragment_my_reading_mine_production, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentMyReadingMineProductionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentMyReadingMineProductionBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // Inflates without a parent, so the caller must attach the returned root itself.
        return ViewDataBinding.<FragmentMyReadingMineProductionBinding>inflateInternal(inflater, R.layout.fragment_my_reading_mine_production, null, false, component);
    }

    public static FragmentMyReadingMineProductionBinding bind(@NonNull View view) {
        // Wraps a view that was already inflated from fragment_my_reading_mine_production instead
        // of inflating a new one.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentMyReadingMineProductionBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast relies on the framework returning the subclass registered for this layout id.
        return (FragmentMyReadingMineProductionBinding)bind(component, view, R.layout.fragment_my_reading_mine_production);
    }
}
