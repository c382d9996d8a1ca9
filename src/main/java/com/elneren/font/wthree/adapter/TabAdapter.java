package com.elneren.font.wthree.adapter;

import android.widget.ImageView;

import com.bumptech.glide.b;
import com.chad.library.a.a.a;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.elneren.font.wthree.R;
import com.elneren.font.wthree.entity.TabModel;

import java.util.List;

public class TabAdapter extends a<TabModel, BaseViewHolder> {
    public TabAdapter(List<TabModel> data) {
        super(R.layout.item_tab, data);
    }

    @Override
    protected void h(BaseViewHolder helper, TabModel item) {
        // Shows ic_empty when item.img fails to load.
        b.u(o()).s(item.img)
                .R(R.mipmap.ic_empty)
                .q0((ImageView) helper.getView(R.id.img));
        helper.setText(R.id.title, item.title);
        helper.setText(R.id.title2, item.title2);
    }
}
