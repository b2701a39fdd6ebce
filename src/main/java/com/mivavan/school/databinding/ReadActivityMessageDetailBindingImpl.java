/*
 * Binds read_activity_message_detail by giving its six ids fixed slots, filling a seven-slot array
 * from the inflated tree, and casting each slot to the type the base constructor expects. A long
 * of dirty flags, read and written only while locked on the binding, marks a pending rebind.
 * invalidateAll raises the flags and schedules the rebind, and executeBindings takes and clears
 * them. setActivity, reached directly or through setVariable, only stores the activity.
 */
package com.mivavan.school.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import basic.common.widget.view.Topbar;

import com.mivavan.school.BR;
import com.mivavan.school.R;
import com.mivavan.school.ui.homepage.reading.ui.MessageDetailSXYActivity;

public class ReadActivityMessageDetailBindingImpl extends ReadActivityMessageDetailBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is kept for the root FrameLayout, so the ids take slots 1 to 6, and the array in
        // the constructor has seven entries.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.topbar, 1);
        sViewsWithIds.put(R.id.recycleView_item, 2);
        sViewsWithIds.put(R.id.et_comment, 3);
        sViewsWithIds.put(R.id.tv_share, 4);
        sViewsWithIds.put(R.id.tv_learn, 5);
        sViewsWithIds.put(R.id.rl_comment, 6);
    }
    // views
    @NonNull
    private final FrameLayout mboundView0;

    public ReadActivityMessageDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ReadActivityMessageDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order differs from parameter order. For example, et_comment is slot 3 yet goes
        // first as etComment, and tv_learn is slot 5 and is passed before tv_share in slot 4.
        super(bindingComponent, root, 0
            , (android.widget.EditText) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (android.widget.RelativeLayout) bindings[6]
            , (Topbar) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            );
        this.mboundView0 = (FrameLayout) bindings[0];
        // Clears the layout's tag on the root before setRootTag puts this binding on that view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Called last, once every view field is set, so the rebind it schedules sees a complete
        // binding.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the all-ones start value, or any later value, with a single bit.
                // hasPendingBindings treats any non-zero value as pending.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.activity == variableId) {
            // A value that is not a MessageDetailSXYActivity makes this cast throw
            // ClassCastException.
            setActivity((MessageDetailSXYActivity) variable);
        }
        else {
            // An unknown id changes nothing and reports false.
            variableSet = false;
        }
            return variableSet;
    }

    public void setActivity(@Nullable MessageDetailSXYActivity Activity) {
        // Stores the reference only; no dirty bit is set and no rebind is requested.
        this.mActivity = Activity;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No local fields were registered, so every call ends here and reports no change.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and resetting under one lock keeps a concurrent invalidateAll from being
            // lost between the two steps.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
