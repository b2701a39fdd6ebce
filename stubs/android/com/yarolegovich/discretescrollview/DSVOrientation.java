// Stands in for DiscreteScrollView's DSVOrientation (com.yarolegovich, not served).
package com.yarolegovich.discretescrollview;

public enum DSVOrientation {
    HORIZONTAL, VERTICAL
}
