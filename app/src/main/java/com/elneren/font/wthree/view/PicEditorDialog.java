/*
 * Confirmation dialog with a title and two buttons that report the user's choice to a listener.
 * Back press and outside taps are disabled in onCreate, so the buttons are the only way to
 * respond, yet neither button dismisses the dialog; the listener receives it and must close it.
 * The title is read only when the views are first created, so setTitle must come before the first
 * show.
 */
package com.elneren.font.wthree.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.elneren.font.wthree.R;
import com.qmuiteam.qmui.alpha.QMUIAlphaTextView;

public class PicEditorDialog extends Dialog {

    private String titleContent = "";
    public OnClickBtnListener listener;

    public PicEditorDialog(Context context) {
        super(context, R.style.CustomDialog);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_pic_editor);
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        initView();
    }

    /**
     * With no listener set, neither button does anything and the user has no way to close the
     * dialog.
     */
    private void onTrueButtonClick(View view) {
        if (listener != null) {
            listener.onTrueClick(this);
        }
    }

    private void onFalseButtonClick(View view) {
        if (listener != null) {
            listener.onFalseClick(this);
        }
    }

    private void initView() {
        TextView title = findViewById(R.id.title);
        title.setText(titleContent);

        QMUIAlphaTextView btn_false = findViewById(R.id.atv_false);
        QMUIAlphaTextView btn_true = findViewById(R.id.atv_true);

        btn_false.setOnClickListener(this::onFalseButtonClick);
        btn_true.setOnClickListener(this::onTrueButtonClick);
    }

    public PicEditorDialog setTitle(String title) {
        this.titleContent = title;
        return this;
    }

    public PicEditorDialog setOnClickBtnListener(OnClickBtnListener listener) {
        this.listener = listener;
        return this;
    }

    @Override
    public void show() {
        super.show();
    }

    public interface OnClickBtnListener {
        void onTrueClick(Dialog dialog);

        void onFalseClick(Dialog dialog);
    }
}
