/*
 * Binds a mixed list of message detail rows, giving each row type its own layout and writing the
 * item's name into the text view of types 2 and 3.
 */
package com.mivavan.school.ui.homepage.reading.adapter;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mivavan.school.R;
import com.mivavan.school.ui.homepage.reading.bean.MessageDetailSXYBean;

import java.util.List;

/**
 * The layout for each row comes from the item's own type: 1 (header), 2 (count line) and 3
 * (comment).
 */
public class MessageItemSXYAdapter extends BaseMultiItemQuickAdapter<MessageDetailSXYBean, BaseViewHolder> {

    public MessageItemSXYAdapter(List<MessageDetailSXYBean> data) {
        super(data);
        addItemType(1, R.layout.read_recycler_item_detail_header);
        addItemType(2, R.layout.read_recycler_item_detail_image);
        addItemType(3, R.layout.read_recycler_item_comment);
    }


    @Override
    protected void convert(BaseViewHolder helper, MessageDetailSXYBean item) {
        // BaseMultiItemQuickAdapter takes the view type from each item's own type value, so this
        // switch follows the data; a type outside 1 to 3 is not bound here.
        switch (helper.getItemViewType()) {
            case 1:
                // header has no bound content
                break;
            case 2:
                helper.setText(R.id.tv_content,item.getName());
                break;
            case 3:
                helper.setText(R.id.tv_content,item.getName());

                break;
        }
    }
}
