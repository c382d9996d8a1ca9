package com.elneren.font.wthree.adapter;

import android.widget.ImageView;

import com.bumptech.glide.b;
import com.chad.library.a.a.a;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.elneren.font.wthree.R;

import java.util.List;

public class ImageAdapter extends a<String, BaseViewHolder> {
    public ImageAdapter(List<String> data) {
        super(R.layout.item_image, data);
    }

    @Override
    protected void h(BaseViewHolder helper, String item) {
        // Each item is an image source loaded as is, with ic_empty shown on error.
        b.u(o()).s(item)
                .R(R.mipmap.ic_empty)
                .q0((ImageView) helper.getView(R.id.img));
    }
}
