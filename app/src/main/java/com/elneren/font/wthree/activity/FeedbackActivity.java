/*
 * Feedback screen: the top bar's back button closes it, and the submit button checks the text box;
 * input that is empty after trimming gets an info tip anchored on the box and the screen stays,
 * otherwise a success toast is shown and the screen finishes.
 */
package com.elneren.font.wthree.activity;

import android.text.TextUtils;
import android.widget.EditText;
import android.widget.Toast;

import com.elneren.font.wthree.R;
import com.elneren.font.wthree.base.BaseActivity;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

/**
 * Feedback form: empty input is refused with a tip; a submitted text is confirmed and the screen
 * closes.
 */
public class FeedbackActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_feedback;
    }

    @Override
    protected void initViews() {
        QMUITopBarLayout topBar = findViewById(R.id.topBar);
        topBar.setTitle("意见反馈");
        topBar.addLeftBackImageButton().setOnClickListener(view -> finish());
        EditText input = findViewById(R.id.input);
        findViewById(R.id.submit).setOnClickListener(view -> {
            // trim() makes whitespace-only input count as empty, so "   " is refused just like "".
            if (TextUtils.isEmpty(input.getText().toString().trim())) {
                showInfoTip(input, "请输入反馈内容");
                return;
            }
            Toast.makeText(this, "提交成功，感谢您的反馈", Toast.LENGTH_SHORT).show();
            finish();
        });
    }
}
