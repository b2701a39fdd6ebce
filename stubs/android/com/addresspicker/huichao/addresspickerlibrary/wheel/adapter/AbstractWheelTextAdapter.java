// Stands in for the address-picker library's (com.addresspicker.huichao) AbstractWheelTextAdapter:
// each row is inflated from the given layout and shows getItemText(index).
package com.addresspicker.huichao.addresspickerlibrary.wheel.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

public abstract class AbstractWheelTextAdapter {
    private final Context context;
    private final int itemResource;

    protected AbstractWheelTextAdapter(Context context, int itemResource) {
        this.context = context;
        this.itemResource = itemResource;
    }

    public abstract int getItemsCount();

    protected abstract CharSequence getItemText(int index);

    public View getItem(int index, ViewGroup parent) {
        View view = LayoutInflater.from(context).inflate(itemResource, parent, false);
        // Text goes to the row itself or to android.R.id.text1, while the library uses its item
        // text resource.
        TextView text = view instanceof TextView ? (TextView) view : (TextView) view.findViewById(android.R.id.text1);
        text.setText(getItemText(index));
        return view;
    }
}
