package basic.common.controller;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.HashMap;

/**
 * 控件{@link View}的管理器,用来存储View,
 * 获取View
 *
 */
public class ViewStorageSXYManager {
  /**
   * Holds one view per id; adding a second view under the same id replaces the first.
   */
  private HashMap<Integer, View> map = new HashMap<>();

  /**
   * 添加View到该管理器
   *
   * @param view 待添加的view
   * @param id 待添加view的id,每个View的id都是int类型,该id R类里自动生成
   */
  public void addView(View view, int id) {
    map.put(id, view);
  }

  /**
   * 通过View的id获取View,自动转型为泛型T为控件
   *
   * @param id 控件的id.在程序中,每个控件都有唯一的id
   * @return View 返回的View为泛型T,即可以通过该泛型,转为子类的对象的
   */
  @SuppressWarnings("unchecked")
  public <T extends View> T getView(int id) {
    // The cast is unchecked, so a wrong T only fails with ClassCastException where the result is
    // used. An id never added gives null.
    return (T) findView(id);
  }


  /**
   * 通过View的id获取ImageView
   *
   * @param id 控件的id.在程序中,每个控件都有唯一的id
   * @return View 返回的ImageView对象
   */
  public ImageView getImageView(int id) {
    return (ImageView) findView(id);
  }

  /**
   * 通过View的id获取TextView
   *
   * @param id 控件的id.在程序中,每个控件都有唯一的id
   * @return View 返回的TextView对象
   */
  public TextView getTextView(int id) {
    return (TextView) findView(id);
  }

  /**
   * 通过View的id获取ViewGroup
   *
   * @param id 控件的id.在程序中,每个控件都有唯一的id
   * @return View 返回的ViewGroup对象
   */
  public ViewGroup getViewGroup(int id) {
    return (ViewGroup) findView(id);
  }

  /**
   * 通过View的id获取泛型T为view对象
   *
   * @param id 控件的id.在程序中,每个控件都有唯一的id
   * @param viewType 待转型的View类型
   * @return View 返回的T类型的对象
   */
  @SuppressWarnings("unchecked")
  public <T extends View> T getView(int id, Class<T> viewType) {
    // viewType only fixes T for the caller. No runtime check is made against it.
    return (T) findView(id);
  }


  /**
   * 传入点击监听事件和多个View,View.getId()为添加的View的id,通过ViewId来判断哪一个被点击
   *
   * @param onClickListener 点击监听事件
   * @param views 待设置点击事件的控件
   */
  public void setViewOnClickListener(View.OnClickListener onClickListener, View... views) {
    for (int i = 0; i < views.length; i++) {
      // A null element in views throws NullPointerException. The id overload below skips missing
      // views instead.
      views[i].setOnClickListener(onClickListener);
    }
  }

  /**
   * 传入点击监听事件和多个View的id,View.getId()为添加的View的id,通过ViewId来判断哪一个被点击
   *
   * @param onClickListener 点击监听事件
   * @param ids 待设置点击事件的控件
   */
  public void setViewOnClickListener(View.OnClickListener onClickListener, int... ids) {
    for (int i = 0; i < ids.length; i++) {
      // Ids that were never added here are skipped without error.
      View view = getView(ids[i]);
      if (view != null) {
        view.setOnClickListener(onClickListener);
      }
    }
  }

  private View findView(int id) {
    return map.get(id);
  }

}
