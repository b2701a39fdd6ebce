/*
 * Gives typed access to the fourteen views of the read_rank_list_activity layout and links them to
 * a RankSXYActivity variable. The views include an app bar, a sliding tab strip with its view
 * pager, and several image, text and container views. The inflate overloads build the tree from
 * that layout, and the bind overloads wrap an existing one. In both cases ViewDataBinding creates
 * the concrete subclass, which fills every final view field once. The activity is stored
 * afterwards through setActivity and read back with getActivity.
 */
package com.mivavan.school.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.mivavan.school.R;
import com.mivavan.school.ui.homepage.reading.ui.RankSXYActivity;

public abstract class ReadRankListActivityBinding extends ViewDataBinding {
    @NonNull
    public final AppBarLayout appbar;
    @NonNull
    public final ImageView ivBack;
    @NonNull
    public final ImageView ivGrade;
    @NonNull
    public final ImageView ivIamge;
    @NonNull
    public final ImageView ivScore;
    @NonNull
    public final LinearLayout llBottom;
    @NonNull
    public final RelativeLayout rlGold;
    @NonNull
    public final RelativeLayout rlGrade;
    /**
     * The tab strip is kept next to viewPager, which makes it easy to link the two.
     */
    @NonNull
    public final SlidingTabLayout tabLayout;
    @NonNull
    public final TextView tvGold;
    @NonNull
    public final TextView tvGrade;
    @NonNull
    public final TextView tvName;
    @NonNull
    public final TextView tvTitle;
    @NonNull
    public final ViewPager viewPager;
    /**
     * Null until setActivity stores an activity, and getActivity returns it unchanged.
     */
    @Bindable
    protected RankSXYActivity mActivity;

    /**
     * All fourteen views come in name order, from appbar to viewPager, so a subclass must pass
     * each view in exactly this position. Swapping two views of the same type, such as tvGold and
     * tvGrade, would still compile but put each view in the wrong field.
     */
    protected ReadRankListActivityBinding(Object _bindingComponent, View _root,
        int _localFieldCount, AppBarLayout appbar, ImageView ivBack, ImageView ivGrade,
        ImageView ivIamge, ImageView ivScore, LinearLayout llBottom, RelativeLayout rlGold,
        RelativeLayout rlGrade, SlidingTabLayout tabLayout, TextView tvGold, TextView tvGrade,
        TextView tvName, TextView tvTitle, ViewPager viewPager) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appbar = appbar;
        this.ivBack = ivBack;
        this.ivGrade = ivGrade;
        this.ivIamge = ivIamge;
        this.ivScore = ivScore;
        this.llBottom = llBottom;
        this.rlGold = rlGold;
        this.rlGrade = rlGrade;
        this.tabLayout = tabLayout;
        this.tvGold = tvGold;
        this.tvGrade = tvGrade;
        this.tvName = tvName;
        this.tvTitle = tvTitle;
        this.viewPager = viewPager;
    }

    public abstract void setActivity(@Nullable RankSXYActivity activity);

    @Nullable
    public RankSXYActivity getActivity() {
        return mActivity;
    }

    @NonNull
    public static ReadRankListActivityBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // Same as the four-argument form called with the app-wide default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ReadRankListActivityBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // If attachToRoot is true the tree is added to root; otherwise root only provides layout
        // parameters and may be null.
        return ViewDataBinding.<ReadRankListActivityBinding>inflateInternal(inflater, R.layout.read_rank_list_activity, root, attachToRoot, component);
    }

    @NonNull
    public static ReadRankListActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ReadRankListActivityBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // Inflates with no parent and no attachment, so the caller must place the returned root
        // view in a hierarchy.
        return ViewDataBinding.<ReadRankListActivityBinding>inflateInternal(inflater, R.layout.read_rank_list_activity, null, false, component);
    }

    public static ReadRankListActivityBinding bind(@NonNull View view) {
        // Uses the default component, like the two-argument form called with
        // DataBindingUtil.getDefaultComponent().
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ReadRankListActivityBinding bind(@NonNull View view, @Nullable Object component) {
        // The layout id tells the library which binding to create, so the view passed in should be
        // the root of read_rank_list_activity.
        return (ReadRankListActivityBinding)bind(component, view, R.layout.read_rank_list_activity);
    }
}
