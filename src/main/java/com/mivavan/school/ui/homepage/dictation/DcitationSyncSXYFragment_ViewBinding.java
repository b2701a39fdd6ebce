/*
 * Uses ButterKnife's view lookup to fill the five view fields of DcitationSyncSXYFragment from its
 * inflated layout, and clears them again on unbind.
 */
package com.mivavan.school.ui.homepage.dictation;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mivavan.school.R;

public class DcitationSyncSXYFragment_ViewBinding implements Unbinder {
    private DcitationSyncSXYFragment target;

    @UiThread
    public DcitationSyncSXYFragment_ViewBinding(DcitationSyncSXYFragment target, View source) {
        this.target = target;

        // Each lookup throws if the id is absent from the layout or the view is not of the named
        // type, so a layout mismatch shows up as soon as the fragment binds.
        target.mTvGradeType = Utils.findRequiredViewAsType(source, R.id.tv_grade_type, "field 'mTvGradeType'", TextView.class);
        target.mIvGradeUp = Utils.findRequiredViewAsType(source, R.id.iv_grade_up, "field 'mIvGradeUp'", ImageView.class);
        target.mIvGradeDown = Utils.findRequiredViewAsType(source, R.id.iv_grade_down, "field 'mIvGradeDown'", ImageView.class);
        target.mRlAll = Utils.findRequiredViewAsType(source, R.id.rl_all, "field 'mRlAll'", RelativeLayout.class);
        target.mRlTop = Utils.findRequiredViewAsType(source, R.id.rl_top, "field 'mRlTop'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        DcitationSyncSXYFragment target = this.target;
        // A second unbind throws instead of running twice, because target is set to null on the
        // first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvGradeType = null;
        target.mIvGradeUp = null;
        target.mIvGradeDown = null;
        target.mRlAll = null;
        target.mRlTop = null;
    }
}
