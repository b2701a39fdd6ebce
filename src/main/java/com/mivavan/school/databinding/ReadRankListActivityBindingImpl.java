/*
 * Android data binding for a ranking-list screen that maps the layout's fifteen views into typed
 * fields and wires one activity click handler onto the back icon and the bottom bar. The
 * constructor fills a bindings array from the id table, hands the views to the superclass and
 * marks everything dirty. setActivity records the activity and sets a dirty bit. executeBindings
 * later reads and clears the bits under a lock, reuses one listener object pointed at the current
 * activity, and installs it on both views. A null activity installs a null listener, so both views
 * stop responding to clicks.
 */
package com.mivavan.school.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.mivavan.school.BR;
import com.mivavan.school.R;
import com.mivavan.school.ui.homepage.reading.ui.RankSXYActivity;

public class ReadRankListActivityBindingImpl extends ReadRankListActivityBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to slots in the bindings array, from slot 3 through 14; slots 0 to 2 are
        // absent here and are read by the constructor as the root, the back icon and the bottom
        // bar.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.appbar, 3);
        sViewsWithIds.put(R.id.tab_layout, 4);
        sViewsWithIds.put(R.id.view_pager, 5);
        sViewsWithIds.put(R.id.iv_iamge, 6);
        sViewsWithIds.put(R.id.tv_title, 7);
        sViewsWithIds.put(R.id.tv_name, 8);
        sViewsWithIds.put(R.id.rl_grade, 9);
        sViewsWithIds.put(R.id.tv_grade, 10);
        sViewsWithIds.put(R.id.iv_grade, 11);
        sViewsWithIds.put(R.id.rl_gold, 12);
        sViewsWithIds.put(R.id.tv_gold, 13);
        sViewsWithIds.put(R.id.iv_score, 14);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout rootLayout;
    // listeners
    @Nullable
    private OnClickListenerImpl mActivityOnClickListener;

    public ReadRankListActivityBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 15 is the length of the bindings array, so indexes 0 through 14 are all valid for the
        // casts below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private ReadRankListActivityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts must follow the superclass constructor's parameter order; each index must
        // match the slot given in the id table, for example index 4 is the tab layout and index 5
        // the view pager.
        super(bindingComponent, root, 0
            , (com.google.android.material.appbar.AppBarLayout) bindings[3]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.RelativeLayout) bindings[12]
            , (android.widget.RelativeLayout) bindings[9]
            , (com.flyco.tablayout.SlidingTabLayout) bindings[4]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[7]
            , (androidx.viewpager.widget.ViewPager) bindings[5]
            );
        // The tags on these views are cleared once the views are mapped, and setRootTag then ties
        // the root view to this binding.
        this.ivBack.setTag(null);
        this.llBottom.setTag(null);
        this.rootLayout = (android.widget.FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // This sets flag 0x2, so the first executeBindings passes the 0x3 mask and writes the
        // listener even if no activity has been set; with no activity that listener is null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, dropping any pending 0x1 bit; both bits fall
                // inside the 0x3 mask, so the next binding pass behaves the same either way.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the all-ones starting value held before the
            // constructor runs invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the activity variable is accepted; any other id returns false so the caller knows
        // this binding did not take it.
        if (BR.activity == variableId) {
            setActivity((com.mivavan.school.ui.homepage.reading.ui.RankSXYActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setActivity(@Nullable com.mivavan.school.ui.homepage.reading.ui.RankSXYActivity Activity) {
        this.mActivity = Activity;
        synchronized(this) {
            // Bit 0x1 marks the activity as changed, and the requestRebind below schedules
            // executeBindings, which reads it.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.activity);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so a field change never marks anything dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared in one locked step, so a setActivity call that arrives
        // during binding sets fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.mivavan.school.ui.homepage.reading.ui.RankSXYActivity activity = mActivity;
        OnClickListenerImpl activityClickAndroidViewViewOnClickListener = null;

        // 0x3 covers both flags: after setActivity the flags are 0x1 and 0x1 & 0x3 = 1, and after
        // invalidateAll they are 0x2 and 0x2 & 0x3 = 2; either result runs this block.
        if ((dirtyFlags & 0x3L) != 0) {



                // One listener instance is created lazily and then retargeted on each pass;
                // setValue returns it only for a non-null activity.
                if (activity != null) {
                    // read activity::click
                    activityClickAndroidViewViewOnClickListener = (((mActivityOnClickListener == null) ? (mActivityOnClickListener = new OnClickListenerImpl()) : mActivityOnClickListener).setValue(activity));
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            this.ivBack.setOnClickListener(activityClickAndroidViewViewOnClickListener);
            this.llBottom.setOnClickListener(activityClickAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * The activity that onClick forwards to; it is replaced each time bindings are re-executed
         * with a non-null activity.
         */
        private RankSXYActivity value;
        public OnClickListenerImpl setValue(RankSXYActivity value) {
            this.value = value;
            // Returning null for a null activity makes the caller install no listener, rather than
            // one whose onClick would dereference null.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // The clicked view is passed through, so the activity's click method can tell the back
            // icon from the bottom bar by the view it receives.
            this.value.click(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): activity
        flag 1 (0x2L): null
    flag mapping end*/
}
