/*
 * Shows a list of color ints; each row tints its second image with its own color, and only the row
 * at selectedPosition keeps its first image visible as the selection mark.
 */
package com.elneren.font.wthree.adapter;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.elneren.font.wthree.R;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;

import java.util.List;

public class ColorAdapter extends SelectableAdapter<Integer, BaseViewHolder> {
    public ColorAdapter(List<Integer> models) {
        super(R.layout.item_graffiti_color, models);
        selectedPosition = 0;
    }


    @Override
    protected void convert(BaseViewHolder helper, Integer item) {
        helper.setGone(R.id.riv_item1, getItemPosition(item) != selectedPosition);
        ((QMUIRadiusImageView)helper.getView(R.id.riv_item2)).setColorFilter(item);
    }
}
