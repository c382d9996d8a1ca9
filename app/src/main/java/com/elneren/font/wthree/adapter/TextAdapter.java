/*
 * Lists plain strings, each bound as it is to the row's single text view.
 */
package com.elneren.font.wthree.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.elneren.font.wthree.R;

import java.util.List;

public class TextAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public TextAdapter(List<String> data) {
        super(R.layout.item_text, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        helper.setText(R.id.tv_text, item);
    }
}
