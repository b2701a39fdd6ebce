// Stands in for the address-picker library's (com.addresspicker.huichao) wheel click listener.
package com.addresspicker.huichao.addresspickerlibrary.wheel;

public interface OnWheelClickedListener {
    void onItemClicked(WheelView wheel, int itemIndex);
}
