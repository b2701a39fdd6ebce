/*
 * Wires the views of MineSXYFragment's inflated layout into the fragment's fields, and routes
 * every clickable view to the fragment's single onViewClicked method. The constructor must run
 * once, after the layout is inflated; unbind must then run exactly once, when that hierarchy is
 * being discarded. Plain views are only assigned to fields. Clickable views are also kept in this
 * class's private View fields, so that unbind can remove the listeners it attached. The fragment
 * and the views it holds are shared state: unbind nulls both sides.
 */
package com.mivavan.school.ui.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import basic.common.widget.image.CircularImage;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.liaoinstan.springview.widget.SpringView;
import com.mivavan.school.R;

public class MineSXYFragment_ViewBinding implements Unbinder {
    private MineSXYFragment target;

    /**
     * One reference per view given a listener, ten in all. They are held here rather than read
     * back from the fragment because ll_user_info gets a listener but has no fragment field.
     */
    private View mMessageInfoView;
    private View mSettingsView;
    private View mLoginedView;
    private View mErrorView;
    private View mCourseView;
    private View mSignOutView;
    private View mOrderView;
    private View mVisiteView;
    private View mServiceView;
    private View mUserInfoView;

    public MineSXYFragment_ViewBinding(final MineSXYFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType throws with the quoted description if the id is missing or the
        // view has a different class, so every binding below is non-null once the constructor
        // returns.
        target.mRlTopBg = Utils.findRequiredViewAsType(source, R.id.rl_top, "field 'mRlTopBg'", RelativeLayout.class);
        View view;
        // For click-bound views the lookup and the cast are separate steps, so the same View
        // object can be stored in a fragment field, kept for unbinding, and given a listener.
        view = Utils.findRequiredView(source, R.id.iv_message_info, "field 'mIvMessageInfo' and method 'onViewClicked'");
        target.mIvMessageInfo = Utils.castView(view, R.id.iv_message_info, "field 'mIvMessageInfo'", ImageView.class);
        mMessageInfoView = view;
        // Every listener forwards to target.onViewClicked(v), so that method must tell views apart
        // by v's id. ButterKnife's DebouncingOnClickListener ignores clicks that arrive before its
        // posted re-enable has run on the main thread, and that flag is shared by all its
        // instances.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_settings, "field 'mIvSettings' and method 'onViewClicked'");
        target.mIvSettings = Utils.castView(view, R.id.iv_settings, "field 'mIvSettings'", ImageView.class);
        mSettingsView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // These four views are only read or updated by the fragment; no click handling is bound to
        // them.
        target.mCircularImage = Utils.findRequiredViewAsType(source, R.id.ci_icon, "field 'mCircularImage'", CircularImage.class);
        target.mLlNoLogin = Utils.findRequiredViewAsType(source, R.id.ll_no_login, "field 'mLlNoLogin'", LinearLayout.class);
        target.mTvUserName = Utils.findRequiredViewAsType(source, R.id.tv_go_login, "field 'mTvUserName'", TextView.class);
        target.mTvDes = Utils.findRequiredViewAsType(source, R.id.tv_des, "field 'mTvDes'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_logined, "field 'mTvLogined' and method 'onViewClicked'");
        target.mTvLogined = Utils.castView(view, R.id.tv_logined, "field 'mTvLogined'", TextView.class);
        mLoginedView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mTvCacheValue = Utils.findRequiredViewAsType(source, R.id.iv_visite_next, "field 'mTvCacheValue'", TextView.class);
        target.mTvVersionCode = Utils.findRequiredViewAsType(source, R.id.iv_service_next, "field 'mTvVersionCode'", TextView.class);
        view = Utils.findRequiredView(source, R.id.rl_error, "field 'mRlError' and method 'onViewClicked'");
        target.mRlError = Utils.castView(view, R.id.rl_error, "field 'mRlError'", RelativeLayout.class);
        mErrorView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_course, "field 'mRlCourse' and method 'onViewClicked'");
        target.mRlCourse = Utils.castView(view, R.id.rl_course, "field 'mRlCourse'", RelativeLayout.class);
        mCourseView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_sign_out, "field 'mRlSignOut' and method 'onViewClicked'");
        target.mRlSignOut = Utils.castView(view, R.id.rl_sign_out, "field 'mRlSignOut'", RelativeLayout.class);
        mSignOutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_order, "field 'mRlOrder' and method 'onViewClicked'");
        target.mRlOrder = Utils.castView(view, R.id.rl_order, "field 'mRlOrder'", RelativeLayout.class);
        mOrderView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_visite, "field 'mRlVisite' and method 'onViewClicked'");
        target.mRlVisite = Utils.castView(view, R.id.rl_visite, "field 'mRlVisite'", RelativeLayout.class);
        mVisiteView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_service, "field 'mRlService' and method 'onViewClicked'");
        target.mRlService = Utils.castView(view, R.id.rl_service, "field 'mRlService'", RelativeLayout.class);
        mServiceView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // SpringView is the pull-to-refresh container from the liaoinstan springview library.
        target.srl = Utils.findRequiredViewAsType(source, R.id.srl, "field 'srl'", SpringView.class);
        // ll_user_info is bound only for its click; the fragment keeps no field for it.
        view = Utils.findRequiredView(source, R.id.ll_user_info, "method 'onViewClicked'");
        mUserInfoView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        // The target is nulled before the fields are cleared, so a second unbind throws the
        // IllegalStateException instead of failing later on an already-null view field.
        MineSXYFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Dropping the fragment's view references keeps a fragment that outlives its view from
        // retaining the discarded hierarchy.
        target.mRlTopBg = null;
        target.mIvMessageInfo = null;
        target.mIvSettings = null;
        target.mCircularImage = null;
        target.mLlNoLogin = null;
        target.mTvUserName = null;
        target.mTvDes = null;
        target.mTvLogined = null;
        target.mTvCacheValue = null;
        target.mTvVersionCode = null;
        target.mRlError = null;
        target.mRlCourse = null;
        target.mRlSignOut = null;
        target.mRlOrder = null;
        target.mRlVisite = null;
        target.mRlService = null;
        target.srl = null;

        // Each anonymous listener captures target, so removing it stops the views from keeping the
        // fragment reachable; the views are nulled afterwards for the same reason.
        mMessageInfoView.setOnClickListener(null);
        mMessageInfoView = null;
        mSettingsView.setOnClickListener(null);
        mSettingsView = null;
        mLoginedView.setOnClickListener(null);
        mLoginedView = null;
        mErrorView.setOnClickListener(null);
        mErrorView = null;
        mCourseView.setOnClickListener(null);
        mCourseView = null;
        mSignOutView.setOnClickListener(null);
        mSignOutView = null;
        mOrderView.setOnClickListener(null);
        mOrderView = null;
        mVisiteView.setOnClickListener(null);
        mVisiteView = null;
        mServiceView.setOnClickListener(null);
        mServiceView = null;
        mUserInfoView.setOnClickListener(null);
        mUserInfoView = null;
    }
}
