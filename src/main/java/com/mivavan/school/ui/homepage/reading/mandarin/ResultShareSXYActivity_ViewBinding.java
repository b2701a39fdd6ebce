package com.mivavan.school.ui.homepage.reading.mandarin;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import basic.common.widget.view.ChangeTextViewSXYSpace;
import basic.common.widget.view.Topbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mivavan.school.R;

public class ResultShareSXYActivity_ViewBinding implements Unbinder {
  private ResultShareSXYActivity target;

  private View viewTvWechat;

  private View viewTvMoments;

  private View viewTvQq;

  private View viewTvQqSpace;

  private View viewTvSina;

  public ResultShareSXYActivity_ViewBinding(ResultShareSXYActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ResultShareSXYActivity_ViewBinding(final ResultShareSXYActivity target, View source) {
    this.target = target;

    target.topbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topbar'", Topbar.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", ChangeTextViewSXYSpace.class);
    target.tvScore = Utils.findRequiredViewAsType(source, R.id.tv_score, "field 'tvScore'", TextView.class);
    target.tvGrade = Utils.findRequiredViewAsType(source, R.id.tv_grade, "field 'tvGrade'", TextView.class);
    target.llCompletion = Utils.findRequiredViewAsType(source, R.id.ll_completion, "field 'llCompletion'", LinearLayout.class);
    target.llFluency = Utils.findRequiredViewAsType(source, R.id.ll_fluency, "field 'llFluency'", LinearLayout.class);
    target.llPrecision = Utils.findRequiredViewAsType(source, R.id.ll_precision, "field 'llPrecision'", LinearLayout.class);
    viewTvWechat = Utils.findRequiredView(source, R.id.tv_wechat, "field 'tvWechat' and method 'onViewClicked'");
    target.tvWechat = Utils.castView(viewTvWechat, R.id.tv_wechat, "field 'tvWechat'", TextView.class);
    viewTvWechat.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    viewTvMoments = Utils.findRequiredView(source, R.id.tv_moments, "field 'tvMoments' and method 'onViewClicked'");
    target.tvMoments = Utils.castView(viewTvMoments, R.id.tv_moments, "field 'tvMoments'", TextView.class);
    viewTvMoments.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    viewTvQq = Utils.findRequiredView(source, R.id.tv_qq, "field 'tvQq' and method 'onViewClicked'");
    target.tvQq = Utils.castView(viewTvQq, R.id.tv_qq, "field 'tvQq'", TextView.class);
    viewTvQq.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    viewTvQqSpace = Utils.findRequiredView(source, R.id.tv_qq_space, "field 'tvQqSpace' and method 'onViewClicked'");
    target.tvQqSpace = Utils.castView(viewTvQqSpace, R.id.tv_qq_space, "field 'tvQqSpace'", TextView.class);
    viewTvQqSpace.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    viewTvSina = Utils.findRequiredView(source, R.id.tv_sina, "field 'tvSina' and method 'onViewClicked'");
    target.tvSina = Utils.castView(viewTvSina, R.id.tv_sina, "field 'tvSina'", TextView.class);
    viewTvSina.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ResultShareSXYActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topbar = null;
    target.tvContent = null;
    target.tvScore = null;
    target.tvGrade = null;
    target.llCompletion = null;
    target.llFluency = null;
    target.llPrecision = null;
    target.tvWechat = null;
    target.tvMoments = null;
    target.tvQq = null;
    target.tvQqSpace = null;
    target.tvSina = null;

    viewTvWechat.setOnClickListener(null);
    viewTvWechat = null;
    viewTvMoments.setOnClickListener(null);
    viewTvMoments = null;
    viewTvQq.setOnClickListener(null);
    viewTvQq = null;
    viewTvQqSpace.setOnClickListener(null);
    viewTvQqSpace = null;
    viewTvSina.setOnClickListener(null);
    viewTvSina = null;
  }
}
