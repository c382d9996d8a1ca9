/*
 * Consent dialog that keeps appearing until the user agrees once, tracked by a "first" flag in the
 * "LuckyPrivacy" shared preferences. showPrivacy reads the flag and builds and shows the dialog
 * while it is still true. Agreeing writes false, so later calls show nothing and return false;
 * declining leaves the flag, so the dialog reappears on the next call. The message is a fixed text
 * with two clickable spans, each opening PrivacyActivity with a different argument. Back press and
 * outside touch are disabled, so the dialog closes only through its buttons.
 */
package com.elneren.font.wthree.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.elneren.font.wthree.R;
import com.elneren.font.wthree.activity.PrivacyActivity;

public class PrivacyDialog extends Dialog {
    private int imageResId = -1;
    private View columnLineView;
    private String title, message, positive, negtive;
    private TextView titleTv, messageTv;
    private ImageView positiveBn, negtiveBn;
    private boolean isSingle = false;
    public OnClickBottomListener onClickBottomListener;

    public PrivacyDialog(Context context) {
        super(context, R.style.CustomDialog);
    }

    private void initEvent() {//设置弹窗的点击效果
        positiveBn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                // Writing false here is what stops showPrivacy from showing the dialog again.
                // apply saves asynchronously, and the listener runs after the dismiss and after
                // this write is queued.
                getContext().getSharedPreferences("LuckyPrivacy", Context.MODE_PRIVATE).edit().putBoolean("first", false).apply();//存这个内容
                OnClickBottomListener onClickBottomListener = PrivacyDialog.this.onClickBottomListener;
                if (onClickBottomListener != null) {
                    onClickBottomListener.onPositiveClick();
                }
            }
        });
        negtiveBn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Declining closes the dialog without touching the flag, so showPrivacy shows it
                // again on its next call.
                dismiss();
                OnClickBottomListener onClickBottomListener = PrivacyDialog.this.onClickBottomListener;
                if (onClickBottomListener != null) {
                    onClickBottomListener.onNegtiveClick();
                }
            }
        });
    }

    private void initView() {//弹窗布局
        negtiveBn = findViewById(R.id.negtive);
        positiveBn = findViewById(R.id.positive);
        columnLineView = findViewById(R.id.column_line);
        titleTv = findViewById(R.id.title);
        messageTv = findViewById(R.id.message);
        SpannableStringBuilder spannableString = new SpannableStringBuilder();
        spannableString.append("请您先阅读并了解《用户协议》和《隐私政策》我们将严格按照上述协议为您提供服务，保护您的信息安全，点击“同意”即表示您已阅读并同意全部条款，可以继续使用我们的产品和服务。");
        ClickableSpan yonghu = new ClickableSpan() {
            @Override
            public void onClick(View view) {

                PrivacyActivity.start(getContext(), 1);
            }
        };
        ClickableSpan yinsi = new ClickableSpan() {
            @Override
            public void onClick(View view) {
                PrivacyActivity.start(getContext(), 0);
            }
        };
        // The offsets count characters of the text. Index 8 is the first opening bracket, so 9 to
        // 13 (end exclusive) covers the four characters of the first bracketed title, and 16 to 20
        // covers the four of the second. Any change to the text means recomputing these.
        spannableString.setSpan(yonghu, 9, 13, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(yinsi, 16, 20, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        messageTv.setText(spannableString);
        ForegroundColorSpan yonghu2 = new ForegroundColorSpan(Color.parseColor("#FFA8A4"));
        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#FFA8A4")), 9, 13, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(yonghu2, 16, 20, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // LinkMovementMethod is what makes the ClickableSpans respond to taps; without it the
        // spans would only be styled.
        messageTv.setMovementMethod(LinkMovementMethod.getInstance());
        messageTv.setText(spannableString);
    }

    /**
     * Runs after initView in onCreate and again on each show, rebuilding the whole message. The
     * spans and colours set here are therefore the ones the user ends up seeing.
     */
    private void refreshView() {//弹窗布局
        messageTv.setText(message);
        SpannableStringBuilder spannableString = new SpannableStringBuilder();
        spannableString.append("请您先阅读并了解《用户协议》和《隐私政策》我们将严格按照上述协议为您提供服务，保护您的信息安全，点击“同意”即表示您已阅读并同意全部条款，可以继续使用我们的产品和服务。");
        ClickableSpan yonghu = new ClickableSpan() {
            @Override
            public void onClick(View view) {
                PrivacyActivity.start(getContext(), 1);
            }
        };
        ClickableSpan yinsi = new ClickableSpan() {
            @Override
            public void onClick(View view) {
                PrivacyActivity.start(getContext(), 0);
            }
        };
        spannableString.setSpan(yonghu, 9, 13, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(yinsi, 16, 20, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        messageTv.setText(spannableString);
        // The colour spans are added to the same builder after the first setText, and the final
        // setText below displays the text with them.
        ForegroundColorSpan yonghu2 = new ForegroundColorSpan(Color.parseColor("#0000FF"));
        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#0000FF")), 9, 13, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(yonghu2, 16, 20, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        messageTv.setMovementMethod(LinkMovementMethod.getInstance());
        messageTv.setText(spannableString);
        // A single button hides the negative button and the gap beside it.
        if (isSingle) {
            columnLineView.setVisibility(View.GONE);
            negtiveBn.setVisibility(View.GONE);
        } else {
            negtiveBn.setVisibility(View.VISIBLE);
        }
    }

    public int getImageResId() {
        return this.imageResId;
    }

    public String getMessage() {
        return this.message;
    }

    public String getNegtive() {
        return this.negtive;
    }

    public String getPositive() {
        return this.positive;
    }

    public String getTitle() {
        return this.title;
    }

    public boolean isSingle() {
        return this.isSingle;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_privacy);
        setCanceledOnTouchOutside(false);//点击外部不可取消
        setCancelable(false);//点击返回键不可取消
        initView();
        refreshView();
        initEvent();
    }

    public PrivacyDialog setImageResId(int imageResId) {
        this.imageResId = imageResId;
        return this;
    }

    public PrivacyDialog setMessage(String message) {
        this.message = message;
        return this;
    }

    public PrivacyDialog setNegtive(String negtive) {
        this.negtive = negtive;
        return this;
    }

    public PrivacyDialog setOnClickBottomListener(OnClickBottomListener onClickBottomListener) {
        this.onClickBottomListener = onClickBottomListener;
        return this;
    }

    public PrivacyDialog setPositive(String positive) {
        this.positive = positive;
        return this;
    }

    public PrivacyDialog setSingle(boolean single) {
        this.isSingle = single;
        return this;
    }

    public PrivacyDialog setTitle(String title) {
        this.title = title;
        return this;
    }

    @Override
    public void show() {
        super.show();
        refreshView();
    }

    /**
     * Returns the flag as read, so true means this call showed the dialog. The listener is
     * attached before show so that both buttons can report to it.
     */
    public static boolean showPrivacy(Context context, OnClickBottomListener onClickBottomListener) {
        boolean first = context.getSharedPreferences("LuckyPrivacy", Context.MODE_PRIVATE).getBoolean("first", true);
        if (first) {//获取存的数据，如果为true，就展示
            new PrivacyDialog(context).setOnClickBottomListener(onClickBottomListener).show();//显示弹窗&设置布局

        }
        return first;
    }

    public interface OnClickBottomListener {
        /**
         * Called after the dialog has been dismissed, once per press of the matching button.
         */
        void onNegtiveClick();

        void onPositiveClick();
    }
}
