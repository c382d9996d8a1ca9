/*
 * Text-entry dialog whose field uses a caller-chosen typeface and colour, and whose single button
 * returns the typed text. The setters store the style values and refreshView pushes them to the
 * field. refreshView runs in onCreate and again after each show, so styles changed between shows
 * take effect.
 */
package com.elneren.font.wthree.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.elneren.font.wthree.R;

public class PictureEditWrittenDialog extends Dialog {

    private OnClickBottomListener onClickBottomListener;
    private EditText contentView;
    private Typeface contentTypeface;
    /**
     * Stays 0 unless setContentColor is called, and a colour of 0 is fully transparent.
     */
    private int contentColor;

    public PictureEditWrittenDialog(Context context) {
        super(context, R.style.TransparentDialog);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_picture_edit_written);
        initView();
        refreshView();
    }

    private void onPositiveButtonClick(View view) {
        // The dialog is dismissed first, but the field keeps its text, so reading it afterwards
        // still returns what was typed.
        dismiss();
        if (onClickBottomListener != null) {
            onClickBottomListener.onPositiveClick(contentView.getText().toString());
        }
    }

    private void initView() {
        contentView = findViewById(R.id.et_picture_edit_written);
        TextView positive = findViewById(R.id.tv_picture_edit_written_sure);

        positive.setOnClickListener((view) -> onPositiveButtonClick(view));
    }

    private void refreshView() {
        contentView.setTextColor(contentColor);
        contentView.setTypeface(this.contentTypeface);
    }

    public PictureEditWrittenDialog setOnClickBottomListener(OnClickBottomListener onClickBottomListener) {
        this.onClickBottomListener = onClickBottomListener;
        return this;
    }

    public PictureEditWrittenDialog setContentTypeface(Typeface contentTypeface) {
        this.contentTypeface = contentTypeface;
        return this;
    }

    public PictureEditWrittenDialog setContentColor(int contentColor) {
        this.contentColor = contentColor;
        return this;
    }

    @Override
    public void show() {
        super.show();
        // On the first show, super.show runs onCreate, so contentView is already found when this
        // refresh applies the latest style.
        refreshView();
    }

    public interface OnClickBottomListener {
        void onPositiveClick(String text);
    }
}
