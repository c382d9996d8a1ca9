/*
 * Lists text rows, each shown beside an image picked at random from SampleDataProvider's image
 * resource ids.
 */
package com.elneren.font.wthree.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.elneren.font.wthree.R;
import com.elneren.font.wthree.util.SampleDataProvider;

import java.util.List;
import java.util.Random;

public class HomeAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public HomeAdapter(List<String> data) {
        super(R.layout.item_home, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        // A new index is drawn on every bind, so a row can show a different image each time it is
        // rebound or recycled; an empty id list makes nextInt throw.
        Random random = new Random();
        int index = random.nextInt(SampleDataProvider.getImageResIds().size());
        helper.setImageResource(R.id.img, SampleDataProvider.getImageResIds().get(index));
        helper.setText(R.id.content, item);
    }
}
