// Stand-in for Baidu map SDK's MapView (not served): a view that takes its place, a plain pale-green area where the map would be.
package com.baidu.mapapi.map;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class MapView extends View {
    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(0xFFDCEFD9);
    }
}
