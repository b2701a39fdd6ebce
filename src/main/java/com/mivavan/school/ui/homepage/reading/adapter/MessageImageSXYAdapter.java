package com.mivavan.school.ui.homepage.reading.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mivavan.school.R;

/**
 * Rows show the layout as inflated; convert binds nothing from the string.
 */
public class MessageImageSXYAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public MessageImageSXYAdapter() {
        super(R.layout.read_recycler_item_image);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
    }
}
