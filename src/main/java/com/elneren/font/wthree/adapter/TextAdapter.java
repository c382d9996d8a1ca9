package com.elneren.font.wthree.adapter;

import com.chad.library.a.a.a;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.elneren.font.wthree.R;

import java.util.List;

public class TextAdapter extends a<String, BaseViewHolder> {
    public TextAdapter(List<String> data) {
        super(R.layout.item_text, data);
    }

    @Override
    protected void h(BaseViewHolder helper, String item) {
        // Binds only the text; the row has no other state.
        helper.setText(R.id.tv_text, item);
    }
}
