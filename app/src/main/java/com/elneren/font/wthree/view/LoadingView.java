/*
 * Overlay panel that switches one inflated layout between three states: a loading spinner with a
 * tip, a storage-access message with a permission button, and a custom tip on its own. Each show
 * method makes the panel visible and sets the tip, progress bar and button visibilities so that
 * only the parts for that state appear. hide takes the whole panel out of layout. The colour and
 * click setters look the child views up again on each call and work in any state, because they
 * change the views whether or not they are shown.
 */
package com.elneren.font.wthree.view;

import android.content.Context;
import android.content.res.ColorStateList;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.elneren.font.wthree.R;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

/**
 * "没有本地存储存储权限"以及加载动画的 View
 */
public final class LoadingView extends ConstraintLayout {
    public LoadingView(Context context) {
        super(context);
        init();
    }

    public LoadingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public LoadingView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // Attaching to this layout makes the inflated children direct content of the view, which
        // every findViewById below relies on. All three constructors call this, so any creation
        // path has the children.
        LayoutInflater.from(getContext()).inflate(R.layout.media_picker_loading_view, this, true);
    }

    public final void showLoading() {
        setVisibility(View.VISIBLE);
        TextView mediaPicker_tip = findViewById(R.id.mediaPicker_tip);
        mediaPicker_tip.setText("正在加载");
        mediaPicker_tip.setVisibility(View.VISIBLE);
        ProgressBar mediaPicker_progress = findViewById(R.id.mediaPicker_progress);
        mediaPicker_progress.setVisibility(View.VISIBLE);
        QMUIRoundButton mediaPicker_permission = findViewById(R.id.mediaPicker_permission);
        mediaPicker_permission.setVisibility(View.GONE);
    }

    /**
     * Unlike showLoading, the progress bar is gone and the permission button is shown; its click
     * does whatever setPermissionBtnClickListener set.
     */
    public final void showPermission() {
        setVisibility(View.VISIBLE);
        TextView mediaPicker_tip = findViewById(R.id.mediaPicker_tip);
        mediaPicker_tip.setText("无法访问本地存储");
        mediaPicker_tip.setVisibility(View.VISIBLE);
        QMUIRoundButton mediaPicker_permission = findViewById(R.id.mediaPicker_permission);
        mediaPicker_permission.setVisibility(View.VISIBLE);
        ProgressBar mediaPicker_progress = findViewById(R.id.mediaPicker_progress);
        mediaPicker_progress.setVisibility(View.GONE);
    }

    /**
     * Shows only the given text, with both the spinner and the button hidden.
     */
    public final void showTip(String tip) {
        setVisibility(View.VISIBLE);
        TextView mediaPicker_tip = findViewById(R.id.mediaPicker_tip);
        mediaPicker_tip.setText(tip);
        mediaPicker_tip.setVisibility(View.VISIBLE);
        ProgressBar mediaPicker_progress = findViewById(R.id.mediaPicker_progress);
        mediaPicker_progress.setVisibility(View.GONE);
        QMUIRoundButton mediaPicker_permission = findViewById(R.id.mediaPicker_permission);
        mediaPicker_permission.setVisibility(View.GONE);
    }

    public final void hide() {
        setVisibility(View.GONE);
    }

    public final void setTipColor(int color) {
        TextView mediaPicker_tip = findViewById(R.id.mediaPicker_tip);
        mediaPicker_tip.setTextColor(color);
    }

    public final void setProgressColor(int color) {
        ProgressBar mediaPicker_progress = findViewById(R.id.mediaPicker_progress);
        // The tint goes to the indeterminate drawable, so the colour reaches the spinning
        // animation.
        mediaPicker_progress.setIndeterminateTintList(ColorStateList.valueOf(color));
    }

    public final void setPermissionBtnColor(int color) {
        QMUIRoundButton mediaPicker_permission = findViewById(R.id.mediaPicker_permission);
        mediaPicker_permission.setTextColor(color);
    }

    public final void setPermissionBtnBorderColor(int color) {
        QMUIRoundButton mediaPicker_permission = findViewById(R.id.mediaPicker_permission);
        mediaPicker_permission.setStrokeColors(ColorStateList.valueOf(color));
    }

    public final void setPermissionBtnClickListener(OnClickListener listener) {
        QMUIRoundButton mediaPicker_permission = findViewById(R.id.mediaPicker_permission);
        mediaPicker_permission.setOnClickListener(listener);
    }
}
