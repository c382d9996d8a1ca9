/*
 * Base for single-choice lists: it keeps one selected position and, when that position moves,
 * refreshes only the old row and the new one.
 */
package com.elneren.font.wthree.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

abstract public class SelectableAdapter <T, VH extends BaseViewHolder> extends BaseQuickAdapter<T, VH> {

    /**
     * Starts at 0, so the first row counts as selected before any call.
     */
    protected int selectedPosition = 0;

    public SelectableAdapter(int layoutResId, List<T> data) {
        super(layoutResId, data);
    }
    /**
     * 单选 Item
     */
    public boolean setSelectedPosition(int pos) {
        int lastPos = selectedPosition;

        // Choosing the current position again returns false and refreshes nothing.
        if (lastPos == pos) {
            return false;
        } else {
            selectedPosition = pos;
            notifyItemChanged(lastPos);
            notifyItemChanged(selectedPosition);
            return true;
        }
    }

}
