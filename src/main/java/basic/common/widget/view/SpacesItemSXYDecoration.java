/*
 * Gives each grid cell pixel offsets taken from a map of dp values. When includeEdge is false, it
 * trims the outer left, right and top edges.
 */
package basic.common.widget.view;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.HashMap;

/**
 * 网格间距：spaces 的 top_space/bottom_space/left_space/right_space（dp）；
 * includeEdge 为 false 时首行不留上边距、首列不留左边距、末列不留右边距
 */
public class SpacesItemSXYDecoration extends RecyclerView.ItemDecoration {
    private final int spanCount;
    private final HashMap<String, Integer> spaces;
    private final boolean includeEdge;

    public SpacesItemSXYDecoration(int spanCount, HashMap<String, Integer> spaces, boolean includeEdge) {
        this.spanCount = spanCount;
        this.spaces = spaces;
        this.includeEdge = includeEdge;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Values are dp scaled by density: left_space 4 at density 3 becomes 12 px, and a missing
        // key counts as 0.
        float density = view.getResources().getDisplayMetrics().density;
        int position = parent.getChildAdapterPosition(view);
        // Assumes each item takes one span and spanCount is positive. Example with spanCount 3:
        // position 4 is column 1 in row two and keeps all offsets, while position 2 loses its top
        // and right.
        int column = position % spanCount;
        outRect.left = (int) (space("left_space") * density);
        outRect.right = (int) (space("right_space") * density);
        outRect.top = (int) (space("top_space") * density);
        outRect.bottom = (int) (space("bottom_space") * density);
        // Bottom offsets are never trimmed, not even on the last row.
        if (!includeEdge) {
            if (column == 0) {
                outRect.left = 0;
            }
            if (column == spanCount - 1) {
                outRect.right = 0;
            }
            if (position < spanCount) {
                outRect.top = 0;
            }
        }
    }

    private int space(String key) {
        Integer value = spaces.get(key);
        return value == null ? 0 : value;
    }
}
