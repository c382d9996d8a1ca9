/*
 * Shows a titled dialog with one text field and cancel and confirm buttons, configured through
 * chained setters before it appears. onCreate inflates the layout and copies the stored title,
 * hint and initial text into the views, so setter calls made after the first show never reach the
 * screen. Cancel dismisses the dialog. Confirm only hands the dialog and the current field text to
 * the listener, which must dismiss it itself.
 */
package com.elneren.font.wthree.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.elneren.font.wthree.R;

public class InputDialog extends Dialog {

    private OnSureListener onSureListener;
    private String mTitle;
    private String mHint;
    /**
     * Starts as an empty string, so the field shows no preset text when setDialogContent is never
     * called.
     */
    private String mContent = "";

    public InputDialog(Context context) {
        super(context, R.style.CustomDialog);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_input);
        initView();
    }

    private void onCancelClick(View view) {
        dismiss();
    }

    /**
     * Without a listener the confirm button does nothing and the dialog stays open.
     */
    private void onSureButtonClick(EditText edContent, View view) {
        if (null != onSureListener) {
            onSureListener.onSureClick(this, edContent.getText().toString());
        }
    }

    private void initView() {
        TextView tv_title = findViewById(R.id.tv_dialog_title);
        tv_title.setText(mTitle);
        EditText et_content = findViewById(R.id.et_dialog);
        et_content.setHint(mHint);
        et_content.setText(mContent);
        View btn_cancel = findViewById(R.id.qtv_dialog_cancel);
        btn_cancel.setOnClickListener(this::onCancelClick);

        View btn_sure = findViewById(R.id.qtv_dialog_sure);
        btn_sure.setOnClickListener((view) -> onSureButtonClick(et_content, view));
    }

    public InputDialog setDialogContent(String content) {
        mContent = content;
        return this;
    }

    public InputDialog setDialogHint(String hint) {
        mHint = hint;
        return this;
    }

    public InputDialog setDialogTitle(String title) {
        mTitle = title;
        return this;
    }

    public InputDialog setOnSureListener(OnSureListener onSureListener) {
        this.onSureListener = onSureListener;
        return this;
    }

    public interface OnSureListener {
        void onSureClick(InputDialog dialog, String inputContent);
    }
}
