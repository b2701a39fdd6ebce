// Stands in for DiscreteScrollView's item transformer (com.yarolegovich, not served): shapes an
// item by its position, -1 (one item before the centre) to 1 (one after), 0 at the centre.
package com.yarolegovich.discretescrollview.transform;

import android.view.View;

public interface DiscreteScrollItemTransformer {
    void transformItem(View item, float position);
}
