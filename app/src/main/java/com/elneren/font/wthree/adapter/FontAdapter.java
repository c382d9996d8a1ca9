/*
 * Lists FontFile entries, showing each file name without its extension and a preview picture that
 * Glide loads from the app's fontIcons assets under that same stripped name.
 */
package com.elneren.font.wthree.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.Target;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.elneren.font.wthree.App;
import com.elneren.font.wthree.R;
import com.elneren.font.wthree.oss.FontFile;

import java.io.File;
import java.util.List;

public class FontAdapter extends BaseQuickAdapter<FontFile, BaseViewHolder> {
    public FontAdapter(List<FontFile> fonts) {
        super(R.layout.item_font2, fonts);
    }


    @Override
    protected void convert(BaseViewHolder helper, FontFile item) {
        if (item == null) return;

        File fd = new File(App.getInstance().getFontDir()+"/"+item.getName());
        // Cuts at the last dot, so "Kai.ttf" gives "Kai" and "a.b.ttf" gives "a.b"; a name with no
        // dot makes lastIndexOf return -1 and substring throw.
        String fname = item.getName().substring(0, item.getName().lastIndexOf("."));
        helper.setText(R.id.tv_name, fname);
        // SIZE_ORIGINAL keeps the icon at its own pixel size, and one mipmap stands in both while
        // loading and when no matching asset exists.
        Glide.with(getContext()).load("file:///android_asset/fontIcons/"+fname+".png")
                .override(Target.SIZE_ORIGINAL)
                .error(R.mipmap.ic_home_item_bg1)
                .placeholder(R.mipmap.ic_home_item_bg1)
                .into((ImageView) helper.getView(R.id.iv_item));
    }

}
