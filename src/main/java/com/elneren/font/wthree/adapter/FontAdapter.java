package com.elneren.font.wthree.adapter;

import android.widget.ImageView;

import com.chad.library.a.a.a;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.elneren.font.wthree.App;
import com.elneren.font.wthree.R;
import com.elneren.font.wthree.util.font.FontFile;

import java.io.File;
import java.util.List;

public class FontAdapter extends a<FontFile, BaseViewHolder> {
    public FontAdapter(List<FontFile> fonts) {
        super(R.layout.item_font2, fonts);
    }


    @Override
    protected void h(BaseViewHolder helper, FontFile item) {
        // Null items are skipped and the row keeps whatever it last showed.
        if (item == null) return;

        File fd = new File(App.getInstance().getFontDir()+"/"+item.getFileName());
        // Drops the extension; a file name with no dot makes lastIndexOf return -1 and substring
        // throws.
        String fname = item.getFileName().substring(0, item.getFileName().lastIndexOf("."));
        helper.setText(R.id.tv_name, fname);
        // The preview icon is looked up in assets by the bare font name, with the same fallback
        // image while loading and on error.
        com.bumptech.glide.b.u(o()).s("file:///android_asset/fontIcons/"+fname+".png")
                .P(Integer.MIN_VALUE)
                .g(R.mipmap.ic_home_item_bg1)
                .R(R.mipmap.ic_home_item_bg1)
                .q0((ImageView) helper.getView(R.id.iv_item));
    }

}
