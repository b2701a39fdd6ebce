/*
 * Binds the grade fragment's five annotated view fields by id from the inflated view and clears
 * them again on unbind. Each lookup throws if the id is missing or the view has the wrong type,
 * and a second unbind throws because the target reference is already gone.
 */
package com.mivavan.school.ui.homepage.recite.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mivavan.school.R;

public class ReciteSyncSXYFragment_ViewBinding implements Unbinder {

    private ReciteSyncSXYFragment target;

    @UiThread
    public ReciteSyncSXYFragment_ViewBinding(ReciteSyncSXYFragment target, View source) {
        this.target = target;
        target.mTvGradeType = Utils.findRequiredViewAsType(source, R.id.tv_grade_type, "field 'mTvGradeType'", TextView.class);
        target.mIvGradeUp = Utils.findRequiredViewAsType(source, R.id.iv_grade_up, "field 'mIvGradeUp'", ImageView.class);
        target.mIvGradeDown = Utils.findRequiredViewAsType(source, R.id.iv_grade_down, "field 'mIvGradeDown'", ImageView.class);
        target.mRlAll = Utils.findRequiredViewAsType(source, R.id.rl_all, "field 'mRlAll'", RelativeLayout.class);
        target.mRlTop = Utils.findRequiredViewAsType(source, R.id.rl_top, "field 'mRlTop'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        ReciteSyncSXYFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is dropped before the fields are nulled, so the check above catches any
        // repeat call.
        this.target = null;

        target.mTvGradeType = null;
        target.mIvGradeUp = null;
        target.mIvGradeDown = null;
        target.mRlAll = null;
        target.mRlTop = null;
    }
}
