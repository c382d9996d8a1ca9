/*
 * Lists TabModel entries; each row shows the model's image loaded by Glide and its two title
 * strings.
 */
package com.elneren.font.wthree.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.elneren.font.wthree.R;
import com.elneren.font.wthree.entity.TabModel;

import java.util.List;

public class TabAdapter extends BaseQuickAdapter<TabModel, BaseViewHolder> {
    public TabAdapter(List<TabModel> data) {
        super(R.layout.item_tab, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TabModel item) {
        // item.img goes to Glide's load as it is, with the ic_empty mipmap shown until it
        // finishes.
        Glide.with(getContext()).load(item.img)
                .placeholder(R.mipmap.ic_empty)
                .into((ImageView) helper.getView(R.id.img));
        helper.setText(R.id.title, item.title);
        helper.setText(R.id.title2, item.title2);
    }
}
