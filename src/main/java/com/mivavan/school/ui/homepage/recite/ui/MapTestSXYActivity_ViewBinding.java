/*
 * Looks up the map view of MapTestSXYActivity by id, assigns it to mMapView and clears it again on
 * unbind.
 */
package com.mivavan.school.ui.homepage.recite.ui;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.baidu.mapapi.map.MapView;
import com.mivavan.school.R;

public class MapTestSXYActivity_ViewBinding implements Unbinder {
  private MapTestSXYActivity target;

  public MapTestSXYActivity_ViewBinding(MapTestSXYActivity target) {
    // With only the activity given, lookup starts from its window's decor view, so the content
    // view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public MapTestSXYActivity_ViewBinding(MapTestSXYActivity target, View source) {
    this.target = target;

    target.mMapView = Utils.findRequiredViewAsType(source, R.id.map_view, "field 'mMapView'", MapView.class);
  }

  @Override
  public void unbind() {
    MapTestSXYActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMapView = null;
  }
}
