/*
 * Builds the art-signature screen: the user types a name, picks a style from a menu dialog, and a
 * two-column grid adapter that is given the shared ImageView shows the results. Clicks on the
 * start, change, img and view2 views are stored in lastClickedView, which a runnable posted from
 * onPostCreateUi reads, dispatches on by id and then clears. Saving always runs on a background
 * thread through BitmapUtils.savePng and reports through a toast on the UI thread. The saved image
 * is either a snapshot of img taken after a confirm dialog, or a bitmap the adapter hands back.
 */
package com.elneren.font.wthree.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.elneren.font.wthree.R;
import com.elneren.font.wthree.adapter.SignAdapter;
import com.elneren.font.wthree.base.BaseActivity;
import com.elneren.font.wthree.decoration.SpacingItemDecoration;
import com.elneren.font.wthree.util.BitmapUtils;
import com.elneren.font.wthree.util.PermissionUtils;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.qmuiteam.qmui.util.QMUIKeyboardHelper;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction;

public class SignActivity extends BaseActivity {
    @BindView(R.id.tv1)
    TextView tv1;
    @BindView(R.id.input)
    EditText input;
    @BindView(R.id.topbar)
    QMUITopBarLayout topbar;
    @BindView(R.id.list)
    RecyclerView list;
    @BindView(R.id.img)
    ImageView img;
    @BindView(R.id.bannerView)
    FrameLayout bannerView;
    @BindView(R.id.view2)
    View view2;

    /**
     * Built in setupStyleList with img passed in; handling a start click sends it the trimmed name
     * through setKeyword, and a style choice sends it the index through setHighlightIndex.
     */
    private SignAdapter adapter;
    /**
     * Index into styleNames; stays at 0, the first entry, until the menu dialog sets it.
     */
    private int selectedStyleIndex = 0;
    /**
     * Set each time start is handled, even to an empty string; the img and view2 branch does
     * nothing while this is null or empty.
     */
    private String signName;
    private String[] styleNames;
    /**
     * Last view passed to onClick; the posted runnable switches on its id and resets it to null
     * when done.
     */
    private View lastClickedView;
    /**
     * Set to 2 when the adapter reports a bitmap, just before applyPendingAction runs.
     */
    private int pendingAction;
    /**
     * Kept only after the storage permission is granted; when no view was recorded, the posted
     * runnable saves this bitmap as a PNG.
     */
    private Bitmap signBitmap;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_sign;
    }

    @Override
    protected void initViews() {
        topbar.setTitle("艺术签名");
        // The back arrow only finishes the activity, with no save or confirm step.
        topbar.addLeftBackImageButton().setOnClickListener(this::onBackClicked);

        setupStyleList();

        // 广告初始化
        setupBanner(bannerView, findViewById(R.id.bannerView2));
    }

    @Override
    protected void onPostCreateUi() {
        // Posting to input defers the dispatch below to a later pass of the UI thread's message
        // loop instead of running it inside this call.
        super.onPostCreateUi();
        // 处理最近一次点击的控件；没有点击时保存选中的签名图片
        input.post(new Runnable() {
            @Override
            @SuppressLint("NonConstantResourceId")
            public void run() {
                // A recorded click takes priority over a stored bitmap: if both are set, only the
                // click branch runs, and signBitmap is left as it is.
                if (lastClickedView != null) {
                    switch(lastClickedView.getId()) {
                        case R.id.change:
                            showStyleDialog();
                            break;
                        case R.id.start:
                            // For example, input "  abc  " becomes "abc" and is sent to the
                            // adapter; input of only spaces trims to an empty string, so
                            // setKeyword is not called and a toast asks for a name instead.
                            signName = input.getText().toString().trim();
                            if (!TextUtils.isEmpty(signName)) {
                                adapter.setKeyword(signName);
                            } else {
                                Toast.makeText(activity, "请输入姓名", Toast.LENGTH_SHORT).show();
                            }
                            break;
                        case R.id.img:
                        case R.id.view2:
                            // Tapping the image or its overlay does nothing until a non-empty name
                            // has been handled; storage permission must then be granted before the
                            // confirm dialog appears.
                            if (!TextUtils.isEmpty(signName)) {
                                PermissionUtils.requestPermissions(activity, new PermissionUtils.PermissionCallback() {
                                    @Override
                                    public void onGranted() {
                                        showSaveConfirmDialog();
                                    }
                                }, Manifest.permission.MANAGE_EXTERNAL_STORAGE);
                            }
                            break;
                        default:
                            break;
                    }
                } else if(signBitmap!=null) {
                    // The toast reports success whenever savePng returns a non-null path and
                    // failure when it returns null.
                    showLoadingDialog("正在保存...");
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            String path = BitmapUtils.savePng(activity, signBitmap);
                            activity.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    dismissProgressDialog();
                                    Toast.makeText(activity, path != null ? "保存成功" : "保存失败", Toast.LENGTH_SHORT).show();
                                }
                            });
                        }
                    }).start();
                }
                // Cleared on every branch so a later run does not repeat the same click.
                lastClickedView = null;
            }
        });
    }

    /**
     * Cancel only closes the dialog; confirm captures img and writes it as a PNG.
     */
    private void showSaveConfirmDialog() {
        new QMUIDialog.MessageDialogBuilder(activity)
                .setTitle("标题")
                .setMessage("确定要保存吗？")
                .addAction("取消",new QMUIDialogAction.ActionListener() {
                    @Override
                    public void onClick(QMUIDialog dialog, int index) {
                        dialog.dismiss();
                    }
                })
                .addAction("确定", new QMUIDialogAction.ActionListener() {
                    @Override
                    public void onClick(QMUIDialog dlg, int idx) {
                        // The loading dialog goes up before the worker starts and comes down in
                        // the runOnUiThread callback, so it covers both the capture and the write.
                        showLoadingDialog("正在保存...");
                        // 用子线程保存
                        new Thread(new Runnable() {
                            @Override
                            public void run() {
                                // Both the capture and the file write run on the worker thread;
                                // only the toast and dialog changes go back to the UI thread.
                                Bitmap bmp = BitmapUtils.captureView(img);
                                String path = BitmapUtils.savePng(activity, bmp);
                                // 回到主线程更新界面
                                activity.runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        dismissProgressDialog();
                                        Toast.makeText(activity, path != null ? "保存成功" : "保存失败", Toast.LENGTH_SHORT).show();
                                    }
                                });
                            }
                        }).start();
                        // The confirm dialog closes right away, while the loading dialog stays
                        // until the save ends.
                        dlg.dismiss();
                    }
                })
                .show();
    }

    private void setupStyleList() {
        adapter = new SignAdapter(img);
        // Two columns; the decoration gets the same column count plus 12dp and 16dp converted to
        // pixels for the screen density.
        list.setLayoutManager(new GridLayoutManager(activity, 2));
        list.addItemDecoration(
                new SpacingItemDecoration(2, QMUIDisplayHelper.dp2px(activity, 12), QMUIDisplayHelper.dp2px(activity, 16))
        );
        list.setAdapter(adapter);

        adapter.setSelectListener(new SignAdapter.OnBitmapSelectListener() {
            @Override
            public void onBitmapSelected(Bitmap bmp) {
                // Each selection asks for the storage permission again; only on grant is the
                // bitmap stored and pendingAction set.
                PermissionUtils.requestPermissions(activity, new PermissionUtils.PermissionCallback() {
                    @Override
                    public void onGranted() {
                        signBitmap=bmp;
                        pendingAction = 2;
                        applyPendingAction();
                    }
                }, Manifest.permission.MANAGE_EXTERNAL_STORAGE);
            }
        });
    }

    // 记录点击的控件
    @OnClick
    public void onClick(View v) {
        // Wired by SignActivity_ViewBinding to the start, change, img and view2 views; it stores
        // the view and hides the soft keyboard before calling applyPendingAction.
        lastClickedView=v;
        QMUIKeyboardHelper.hideKeyboard(v);
        applyPendingAction();
    }

    private void onBackClicked(View view) {
        finish();
    }

    // 选择签名字体
    private void showStyleDialog() {
        // The array is rebuilt each time the dialog opens; its 12 entries line up with the menu
        // positions, so position 0 gives the first name.
        styleNames = new String[]{"一笔艺术签", "一笔商务签", "连笔商务签", "钢笔体", "明星手写体", "真人手写", "手写体", "潦草体", "草书体", "萝莉体", "娃娃体", "火柴文"};
        QMUIDialog.MenuDialogBuilder builder = new QMUIDialog.MenuDialogBuilder(activity);
        builder.addItems(styleNames, new DialogInterface.OnClickListener() {
            @SuppressLint("SetTextI18n")
            @Override
            public void onClick(DialogInterface dlg, int which) {
                // Tapping the third item gives which = 2: the adapter gets highlight index 2 and
                // tv1 shows the third name inside 【】 brackets.
                selectedStyleIndex = which;
                adapter.setHighlightIndex(selectedStyleIndex);
                tv1.setText("【" + styleNames[selectedStyleIndex] + "】");
                Toast.makeText(activity, "你选择了 " + styleNames[which], Toast.LENGTH_SHORT).show();
                dlg.dismiss();
            }
        });
        builder.show();
    }
}
