/*
 * Lists the fonts of one category from a remote store in a two-column grid and turns a chosen font
 * into a theme package. The intent's type picks the title and the folder that loadFontList asks
 * FontHttpClient for. Tapping an item's load view records selectedPosition and asks for storage
 * access, and onResumeCheckPermission calls downloadFont while that position is set. downloadFont
 * fetches the file unless it is already in the font directory, then installFont either reports an
 * existing package or builds one on a worker thread, which posts back to the main thread to show
 * the result. The downloading flag, fontUrl and selectedPosition carry state between these steps
 * and are cleared as each path ends.
 */
package com.elneren.font.wthree.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.elneren.font.wthree.App;
import com.elneren.font.wthree.R;
import com.elneren.font.wthree.adapter.FontAdapter;
import com.elneren.font.wthree.base.BaseActivity;
import com.elneren.font.wthree.decoration.SpacingItemDecoration;
import com.elneren.font.wthree.util.AssetUtils;
import com.elneren.font.wthree.util.BitmapUtils;
import com.elneren.font.wthree.util.FileUtils;
import com.elneren.font.wthree.util.PermissionUtils;
import com.elneren.font.wthree.oss.DownloadCallback;
import com.elneren.font.wthree.oss.FontFile;
import com.elneren.font.wthree.oss.FontHttpClient;
import com.elneren.font.wthree.view.LoadingView;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.zeroturnaround.zip.FileSource;
import org.zeroturnaround.zip.ZipEntrySource;
import org.zeroturnaround.zip.ZipUtil;

public class FontActivity extends BaseActivity {
    @BindView(R.id.topBar)
    QMUITopBarLayout topBar;
    @BindView(R.id.list1)
    RecyclerView list1;
    @BindView(R.id.loading_view)
    LoadingView loading_view;
    /**
     * Category code from the launching intent's type extra, 1 to 7 in the switch below, or -1 when
     * the extra is absent.
     */
    private int fontType;
    private FontAdapter fontAdapter;
    /**
     * fontUrl holds the store key of the font being handled, set by downloadFont and read by
     * installFont and buildThemePackage; fontCategory is the store subfolder under 字体/.
     */
    private String fontUrl, fontCategory;
    /**
     * Adapter position waiting to be downloaded; -1 means none, and any other value makes
     * onResumeCheckPermission ask for storage access and call downloadFont.
     */
    private int selectedPosition = -1;
    /**
     * Set when a download or install starts and reset when it fails or finishes, so repeated
     * permission grants cannot start a second run.
     */
    private boolean downloading = false;
    /**
     * Replaced as a whole by a non-empty store listing; selectedPosition indexes into this list.
     */
    private List<FontFile> fontList = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_font;
    }

    @Override
    protected void initViews() {
        topBar.setTitle("字体库");
        topBar.addLeftBackImageButton().setOnClickListener(view -> finish());
        // Unknown or missing types fall through the switch, keeping the title 字体库 and leaving
        // fontCategory null, which string concatenation in loadFontList turns into the text null.
        fontType = getIntent().getIntExtra("type", -1);
        switch (fontType) {
            case 1:
                topBar.setTitle("毛笔书法");
                fontCategory = "书法体";
                break;
            case 2:
                topBar.setTitle("硬笔手写");
                fontCategory = "楷体";
                break;
            case 3:
                topBar.setTitle("卡通可爱");
                fontCategory = "圆体";
                break;
            case 4:
                topBar.setTitle("创意字体");
                fontCategory = "拼音字体";
                break;
            case 5:
                topBar.setTitle("宋体字体");
                fontCategory = "宋体";
                break;
            case 6:
                topBar.setTitle("签名字体");
                fontCategory = "艺术体";
                break;
            case 7:
                topBar.setTitle("海报字体");
                fontCategory = "标题体";
                break;
        }
        loadFontList();
        list1.setLayoutManager(new GridLayoutManager(context, 2));
        list1.addItemDecoration(new SpacingItemDecoration(2, QMUIDisplayHelper.dp2px(activity, 16), QMUIDisplayHelper.dp2px(activity, 25)));
        // Starts empty; loadFontList fills it with setList once the listing arrives.
        fontAdapter = new FontAdapter(null);
        list1.setAdapter(fontAdapter);
        // Only the child view R.id.load reports clicks, and each one reaches onItemClicked with
        // its adapter position.
        fontAdapter.addChildClickViewIds(R.id.load);
        fontAdapter.setOnItemChildClickListener((adapter, view, i) -> onItemClicked(adapter, view, i));
    }

    @Override
    protected void onResumeCheckPermission() {
        super.onResumeCheckPermission();
        // The check is posted to the top bar so it runs on a later pass of the main thread rather
        // than inside the resume callback; with no pending position nothing is requested.
        topBar.post(new Runnable() {
            @Override
            public void run() {
                if (selectedPosition != -1) {
                    PermissionUtils.requestPermissions(activity, new PermissionUtils.PermissionCallback() {
                        @Override
                        public void onGranted() {
                            downloadFont();
                        }
                    }, "android.permission.MANAGE_EXTERNAL_STORAGE");
                }
            }
        });
    }

    /**
     * 下载字体
     */
    private void downloadFont() {
        // Guards against re-entry while a download or install is still running; the flag is
        // cleared on failure, after the existing-package dialog, or in showInstallDone.
        if (downloading) {
            return;
        }
        downloading = true;
        String url = fontList.get(selectedPosition).getKey();
        Log.d("89757", "下载字体: " + (url));
        fontUrl = url;
        //判断字体是否已经下载
        File fontFile = new File(App.getInstance().getFontDir() + url.substring(url.lastIndexOf("/")));
        if (fontFile.exists()) {
            // Clearing the pending position here stops later resumes from repeating the install.
            selectedPosition = -1;
            installFont();
            return;
        }

        //先弹出下载进度弹窗
        final Dialog dialog = new Dialog(context, R.style.CustomDialog);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setContentView(R.layout.dialog_download_font_progress);
        dialog.show();
        //下载字体到本地
        FontHttpClient.getInstance().downloadFile(fontList.get(selectedPosition).getKey(), new DownloadCallback<File>() {
            @Override
            public void onProgress(long current, long total) {
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ProgressBar pb_download = dialog.findViewById(R.id.pb_download);
                        // Integer percentage minus one, so a complete download shows 99 until
                        // onResult; for example 150 of 300 bytes gives 15000 / 300 = 50, then 49.
                        int progress = (int) (current * 100 / total - 1);
                        pb_download.setProgress(progress);
                    }
                });
            }

            @Override
            public void onResult(File f) {
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        dialog.dismiss();
                        //如果下载成功
                        if (f != null) {
                            //执行安装字体流程
                            installFont();
                            // Runs before selectedPosition is reset below, so the refreshed row is
                            // the one just downloaded.
                            fontAdapter.notifyItemChanged(selectedPosition);
                        } else {
                            showFailTip(list1, "下载失败，请检查网络是否异常");
                            // Only the failure path frees the flag here; on success installFont or
                            // showInstallDone clears it later.
                            downloading = false;
                        }

                        // Cleared on both outcomes so a later resume does not retry the same item.
                        selectedPosition = -1;
                    }
                });
            }
        });
    }

    /**
     * 安装字体
     */
    private void installFont() {
        String url = fontUrl;
        // For a key such as 字体/楷体/abc.ttf this gives abc.ttf and then abc, which names the .hwt
        // package in the theme directory.
        String fileName = url.substring(url.lastIndexOf("/") + 1);
        String fontNameWithoutSuffix = fileName.substring(0, fileName.lastIndexOf("."));

        File fontFile = new File(App.getInstance().getFontDir() + "/" + fileName);
        String dest = (App.getInstance().getThemeDir() + "/" + fontNameWithoutSuffix + ".hwt");
        // Both the font and its package already exist, so no build runs and the flag is freed at
        // once.
        if (fontFile.exists() && new File(dest).exists()) {
            String path = "";
            // Only paths under /storage/emulated/0/ are shown, with that prefix removed; any other
            // location leaves the path text empty.
            if (fontFile.getAbsolutePath().contains("/storage/emulated/0/")) {
                path = fontFile.getAbsolutePath().replace("/storage/emulated/0/", "");
            }
            QMUIDialog.MessageDialogBuilder builder = new QMUIDialog.MessageDialogBuilder(context);
            builder.setMessage("安装完成，下载路径：" + path + "，设置字体可在华为主题中找到字体并设置，如若主题中未找到下载字体，请退出华为主题并保证不在后台运行，再重新进入。")
                    .addAction("OK",
                            (dialog, index) -> dialog.dismiss()).show();
            downloading = false;
            return;
        }
        showLoadingDialog("正在安装");

        // Packaging does file and zip work, so it runs on a new thread and reports back through a
        // main-looper Handler in buildThemePackage.
        new Thread(new Runnable() {
            @Override
            public void run() {
                buildThemePackage(fontFile, dest, fontNameWithoutSuffix);
            }
        }).start();
    }

    /**
     * 生成主题压缩包
     *
     * @param savedFile              字体文件
     * @param themeOutputPath        压缩包输出路径
     * @param fontNameWithoutSuffix  字体名字
     */
    private void buildThemePackage(File savedFile, String themeOutputPath, String fontNameWithoutSuffix) {
        // Runs on the worker thread from installFont; nothing here may touch views until the final
        // post.
        FileUtils.copyAssetToFile(fontUrl, savedFile.getAbsolutePath());
        //1.复制主题模板文件
        FileUtils.copyAssetToFileFlushed("theme/font_theme.hwt", themeOutputPath);
        File zipFile = new File(themeOutputPath);
        //2.填充描述文件
        String fontDescription = AssetUtils.readAssetText(context, "theme/font_description.xml")
                .replace("fontName", fontNameWithoutSuffix)
                .replace("appName", getString(R.string.app_name));
        // Written into the font directory under a fixed name, so each install reuses the same
        // description file.
        File description = FileUtils.writeTextFile(App.getInstance().getFontDir() + "/description.xml", fontDescription);
        //生成预览图
        File previewOne = createPreviewImage(
                332, 182, fontNameWithoutSuffix, false);
        File previewTwo = createPreviewImage(
                980, 1360, fontNameWithoutSuffix, true);
        //4.把文件和描述文件写入压缩包
        ZipUtil.addOrReplaceEntries(zipFile, new ZipEntrySource[]{
                new FileSource("description.xml", description),
                new FileSource("fonts/DroidSansChinese.ttf", savedFile),
                new FileSource("fonts/pic_font_default.jpg", previewOne),
                new FileSource("preview/preview_fonts_0_50.png", previewTwo)
        });
        // showInstallDone works with dialogs, so it is posted to the main looper instead of being
        // called from this thread.
        new Handler(Looper.getMainLooper()).post(() -> showInstallDone(previewOne, previewTwo, savedFile));
    }

    /**
     * 创建预览图
     *
     * @param width      宽
     * @param height     高
     * @param fontName   字体名
     * @param asPng      为 true 时保存为 PNG，否则保存为 JPG
     */
    private File createPreviewImage(int width, int height, String fontName, boolean asPng) {
        // White ARGB_8888 canvas with both lines in black at 16px; x is the horizontal midpoint
        // and, as the paint keeps its default left alignment, each line starts there.
        Bitmap bmp = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bmp);
        canvas.drawColor(Color.WHITE);
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        paint.setColor(Color.BLACK);
        paint.setTextSize(16f);
        // The first baseline at y=16 equals the text size, so the app name sits just inside the
        // top edge, with the font name 32px lower.
        canvas.drawText(getString(R.string.app_name), width / 2.0f, 16, paint);
        canvas.drawText(fontName, width / 2.0f, 48, paint);
        // Returns the path BitmapUtils reports; asPng picks savePng, otherwise the JPG goes to the
        // app's image directory.
        String file = asPng ? BitmapUtils.savePng(context, bmp) : BitmapUtils.saveJpgToDirectory(context, bmp, App.getInstance().getImageDir());
        return new File(file);
    }

    private void showInstallDone(File previewOne, File previewTwo, File savedFile) {
        // Closes the loading dialog opened by installFont.
        dismissProgressDialog();
        //最后把临时文件删除
        previewOne.deleteOnExit();
        previewTwo.deleteOnExit();
        String path = "";
        if (savedFile.getAbsolutePath().contains("/storage/emulated/0/")) {
            path = savedFile.getAbsolutePath().replace("/storage/emulated/0/", "");
        }
        QMUIDialog.MessageDialogBuilder builder = new QMUIDialog.MessageDialogBuilder(context);
        builder.setMessage("安装完成，下载路径：" + path + "，设置字体可在华为主题中找到字体并设置，如若主题中未找到下载字体，请退出华为主题并保证不在后台运行，再重新进入。")
                .addAction("OK",
                        (dialog, index) -> dialog.dismiss()).show();
        // Frees the guard so another font can be downloaded.
        downloading = false;
    }

    /**
     * Only records the choice; the download itself starts from the permission callback in
     * onResumeCheckPermission.
     */
    private void onItemClicked(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        selectedPosition = position;
        checkStoragePermission();
    }

    /**
     * 加载字体列表
     */
    private void loadFontList() {
        // A null reply and an empty list both count as failure, showing an error tip and leaving
        // fontList as it was.
        FontHttpClient.getInstance().listFiles("字体/" + fontCategory, new DownloadCallback<List<FontFile>>() {
            @Override
            public void onResult(List<FontFile> fonts) {

                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (fonts != null && fonts.size() != 0) {
                            loading_view.hide();
                            fontList = fonts;
                            fontAdapter.setList(fontList);
                            Log.d("89757", "run: " + fonts);
                        } else {
                            loading_view.showTip("网络异常，加载失败");
                        }


                    }
                });
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
    /**
     * Entry point for callers; type selects the category in initViews.
     */
    public static void start(Context context, int type){
        Intent intent = new Intent(context, FontActivity.class);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }
}
