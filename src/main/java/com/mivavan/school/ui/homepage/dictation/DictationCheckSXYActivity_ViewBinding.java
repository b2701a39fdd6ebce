/*
 * Binds eleven views of DictationCheckSXYActivity, found by id under a root view, to the
 * activity's fields through ButterKnife. Unbinding sets them all to null, after which the binding
 * holds no reference to the activity.
 */
package com.mivavan.school.ui.homepage.dictation;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mivavan.school.R;

public class DictationCheckSXYActivity_ViewBinding implements Unbinder {
    private DictationCheckSXYActivity target;

    @UiThread
    public DictationCheckSXYActivity_ViewBinding(DictationCheckSXYActivity target) {
        // Searches the whole window by using the decor view as the root. The activity's content
        // must therefore already be set when this form is called, or the required lookups fail.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public DictationCheckSXYActivity_ViewBinding(DictationCheckSXYActivity target, View source) {
        this.target = target;

        // The header ids simpleBack, simpleTitle and simpleRightBtn must be present in the
        // activity's layout, because a required lookup throws when an id is missing or the view
        // has another type.
        target.mIvback = Utils.findRequiredViewAsType(source, R.id.simpleBack, "field 'mIvback'", ImageView.class);
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.simpleTitle, "field 'mTvTitle'", TextView.class);
        target.mTvRightBtn = Utils.findRequiredViewAsType(source, R.id.simpleRightBtn, "field 'mTvRightBtn'", TextView.class);
        target.mTvCompleteness = Utils.findRequiredViewAsType(source, R.id.tv_completeness, "field 'mTvCompleteness'", TextView.class);
        target.mRlHeaderLayout = Utils.findRequiredViewAsType(source, R.id.headerLayout, "field 'mRlHeaderLayout'", RelativeLayout.class);
        target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar_horizon, "field 'mProgressBar'", ProgressBar.class);
        // mView is bound as a plain View, with no type check beyond finding the id.
        target.mView = Utils.findRequiredView(source, R.id.view, "field 'mView'");
        target.mRecyclerViewNewWord = Utils.findRequiredViewAsType(source, R.id.recycleView, "field 'mRecyclerViewNewWord'", RecyclerView.class);
        target.mRecycleViewHeavyDutyWord = Utils.findRequiredViewAsType(source, R.id.recycleView_heavy_duty_word, "field 'mRecycleViewHeavyDutyWord'", RecyclerView.class);
        target.mRlWriteTheNewWords = Utils.findRequiredViewAsType(source, R.id.rl_write_the_new_words, "field 'mRlWriteTheNewWords'", RelativeLayout.class);
        target.mRlReadTheNewWords = Utils.findRequiredViewAsType(source, R.id.rl_read_the_new_words, "field 'mRlReadTheNewWords'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        DictationCheckSXYActivity target = this.target;
        // Guards against a double unbind: the first call sets target to null, so any later call
        // throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mIvback = null;
        target.mTvTitle = null;
        target.mTvRightBtn = null;
        target.mTvCompleteness = null;
        target.mRlHeaderLayout = null;
        target.mProgressBar = null;
        target.mView = null;
        target.mRecyclerViewNewWord = null;
        target.mRecycleViewHeavyDutyWord = null;
        target.mRlWriteTheNewWords = null;
        target.mRlReadTheNewWords = null;
    }
}
