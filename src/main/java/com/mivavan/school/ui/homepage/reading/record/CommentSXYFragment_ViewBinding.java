/*
 * Finds the four bound view fields of CommentSXYFragment by id in its inflated layout, and sets
 * them back to null on unbind.
 */
package com.mivavan.school.ui.homepage.reading.record;

import android.view.View;
import android.webkit.WebView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mivavan.school.R;

public class CommentSXYFragment_ViewBinding implements Unbinder {
  private CommentSXYFragment target;

  /**
   * Each lookup throws if the id is missing or the view has another type, and the error message
   * names the field.
   */
  public CommentSXYFragment_ViewBinding(CommentSXYFragment target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycleView, "field 'mRecyclerView'", RecyclerView.class);
    target.mRlRadarView = Utils.findRequiredViewAsType(source, R.id.rl_radarview, "field 'mRlRadarView'", RelativeLayout.class);
    target.mTvEmpty = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'mTvEmpty'", TextView.class);
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'mWebView'", WebView.class);
  }

  /**
   * Works only once: a second call throws, because the target was already cleared.
   */
  @Override
  public void unbind() {
    CommentSXYFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mRlRadarView = null;
    target.mTvEmpty = null;
    target.mWebView = null;
  }
}
