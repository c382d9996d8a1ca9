/*
 * Lists SignModel rows and, once a keyword is set or a highlight index is chosen, fetches a
 * signature picture for each row, turns it into a black silhouette and shows it in that row.
 * requestSignImage builds a request for the sign.url address from the keyword and the item's key,
 * takes the quoted URL out of the reply, loads it with Glide and stores the silhouette on the item
 * itself. The tag on each row's image view decides whether a late reply may still change that
 * row's views. The item at highlightIndex also copies its silhouette into the shared preview view,
 * and the listener gets the stored bitmap through selectBitmap or the confirm dialog.
 */
package com.elneren.font.wthree.adapter;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.elneren.font.wthree.R;
import com.elneren.font.wthree.entity.SignModel;
import com.elneren.font.wthree.util.SampleDataProvider;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction;

import l.f.i.p;
import l.f.i.r;

public class SignAdapter extends BaseQuickAdapter<SignModel, BaseViewHolder> {

    /**
     * Position whose silhouette is also copied into previewView; it stays 4 until
     * setHighlightIndex changes it.
     */
    private int highlightIndex = 4;
    /**
     * While true, rows request images only once a keyword is set; setHighlightIndex sets it to
     * false and nothing sets it back.
     */
    private boolean showDefault = true;
    /**
     * Starts empty; convert and showSaveDialog both treat an empty keyword as no keyword.
     */
    private String keyword = "";
    /**
     * Image view outside the list, possibly null; only the item at highlightIndex writes into it.
     */
    private final ImageView previewView;
    private OnBitmapSelectListener callback;

    public SignAdapter( ImageView iv) {
        super(R.layout.item_sign, SampleDataProvider.getSignModels());
        previewView = iv;
    }

    /**
     * Hands the item's stored silhouette to the listener; it is null until this item's image has
     * loaded.
     */
    private void selectBitmap(SignModel item, View view){
        if(callback!=null){
            callback.onBitmapSelected(item.getBitmapt());
        }
    }
    private void showSaveDialog(SignModel item, View view){
        // Nothing happens before a keyword is set, without a listener, or while the row has no
        // generated image yet.
        if(callback!=null&& !TextUtils.isEmpty(keyword) && item.getBitmapt()!=null){
            new QMUIDialog.MessageDialogBuilder(getContext())
                    .setTitle("标题")
                    .setMessage("确定要保存吗？")
                    .addAction("取消", new QMUIDialogAction.ActionListener() {
                        @Override
                        public void onClick(QMUIDialog dialog, int index) {
                            dialog.dismiss();
                        }
                    }).addAction("确定", new QMUIDialogAction.ActionListener() {
                @Override
                public void onClick(QMUIDialog dialog, int index) {
                    callback.onBitmapSelected(item.getBitmapt());
                    dialog.dismiss();
                }
            }).show();
        }

    }
    @Override
    protected void convert(BaseViewHolder helper, SignModel item) {
        helper.setText(R.id.tv_item1, item.getTitle());
        ProgressBar progressBar = helper.getView(R.id.pb_item);
        ImageView imageView = helper.getView(R.id.iv_item);
        TextView tipTv = helper.getView(R.id.tv_item2);
        ConstraintLayout bg = helper.getView(R.id.cl_bg);
        helper.itemView.setOnClickListener((View v)->selectBitmap(item, v));
        helper.itemView.setOnClickListener((View v)->showSaveDialog(item, v));
        // Hidden on every bind, so a recycled row does not show the previous item's picture before
        // its own result arrives.
        imageView.setVisibility(View.GONE);
        if(!TextUtils.isEmpty(keyword)){
            requestSignImage(item, progressBar, tipTv, imageView);
        }
        // After setHighlightIndex, rows request images even without a keyword, sending the empty
        // keyword string.
        if(!showDefault){
            requestSignImage(item, progressBar, tipTv, imageView);
        }
    }

    /**
     * Works on a mutable ARGB_8888 copy, so the bitmap passed in is left as it is. Every pixel
     * whose int is not 0 becomes opaque black: 0x80FF0000 (half-transparent red) and even
     * 0x00FFFFFF (fully transparent white) both become 0xFF000000, while 0x00000000 stays clear.
     * It costs one getPixel and one setPixel call per pixel.
     */
    public Bitmap toSilhouette(Bitmap bmp){
        Bitmap ssl = bmp.copy(Bitmap.Config.ARGB_8888, true);
        int width = ssl.getWidth();
        int height = ssl.getHeight();
        for (int i = 0; i < height; i++) {
            for (int j = 0; j < width; j++) {
                int color = ssl.getPixel(j, i);
                if(color!=0){
                    ssl.setPixel(j, i, Color.BLACK);
                }
            }
        }
        return ssl;
    }
    public void setSelectListener(OnBitmapSelectListener callback){
        this.callback = callback;
    }

    /**
     * Shows the spinner and hides the tip first, so the row reads as loading until one of the
     * handlers below settles it.
     */
    public void  requestSignImage(SignModel item, ProgressBar progressBar, TextView tipTv, ImageView ivSign){
        progressBar.setVisibility(View.VISIBLE);
        tipTv.setVisibility(View.GONE);
        // The row remembers the item it now shows, so a late answer for an item that the row
        // showed before leaves the row alone.
        ivSign.setTag(R.id.iv_item, item);
        // The sign.url system property overrides the built-in address when set.
        r request = p.o(System.getProperty("sign.url", "http://www.jiqie.com/a/re22.php"));
        // The keyword goes under id and the row's key under id2; every other value is the same for
        // all rows.
        request.r("id", keyword);
        request.r("zhenbi", "20191123");
        request.r("id1", 0);
        request.r("id2", item.getKey());
        request.r("id3", "#000000");
        request.r("id4", "#000000");
        request.r("id5", "#000000");
        request.r("id6", "#000000");
        request.d().g(com.rxjava.rxlife.i_2.c(getRecyclerView()))
                .a((String s)->{
                    // the image URL is the quoted part of the response
                    String url = null;
                    // Java's split drops trailing empty parts, so exactly three parts need text on
                    // both sides of one quoted value: <img src="x.png"> gives "<img src=", "x.png"
                    // and ">", while src="x.png" gives only two parts and counts as a failure.
                    String[] arr = s.split("\"");
                    if(arr.length!=3){
                        // A failure touches the views only if the row still shows this item.
                        if(ivSign.getTag(R.id.iv_item)!=item){
                            return;
                        }
                        progressBar.setVisibility(View.GONE);
                        tipTv.setVisibility(View.VISIBLE);
                    }else{
                        url = arr[1];
                        // Loading into a CustomTarget delivers the Bitmap to onResourceReady,
                        // where it is turned into a silhouette before any view gets it.
                        RequestBuilder<Bitmap> bi = Glide.with(getContext()).asBitmap();
                        bi.load(url);
                        bi.into(new CustomTarget<Bitmap>(){
                            // Left empty: the views hold the silhouette copy, not the resource
                            // Glide may clear.
                            @Override
                            public void onLoadCleared(Drawable placeholder) {

                            }
                            @Override
                            public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                                SignModel bean = item;
                                // The silhouette is stored on the item even when the row has moved
                                // on, so selectBitmap and the save dialog can still hand it out.
                                bean.setBitmapt(toSilhouette(resource));
                                if(ivSign.getTag(R.id.iv_item)==item){
                                    progressBar.setVisibility(View.GONE);
                                    tipTv.setVisibility(View.GONE);
                                    ivSign.setImageBitmap(bean.getBitmapt());
                                    ivSign.setVisibility(View.VISIBLE);
                                }
                                // getItemPosition looks the item up in the data, so the preview
                                // follows the item's place in the list, not the row it was bound
                                // to.
                                if(SignAdapter.this.getItemPosition(bean) ==highlightIndex){
                                    if(previewView !=null){
                                        previewView.setImageBitmap(bean.getBitmapt());
                                    }
                                }
                            }
                        });
                    }
                },(Throwable throwable) -> {
                    // Same outcome as a reply without exactly one quoted value: spinner off and
                    // tip shown, but only while the row still shows this item.
                    throwable.printStackTrace();
                    if(ivSign.getTag(R.id.iv_item)!=item){
                        return;
                    }
                    progressBar.setVisibility(View.GONE);
                    tipTv.setVisibility(View.VISIBLE);
                });
    }

    /**
     * Also turns off showDefault and rebinds every row, so each row requests its image again with
     * the current keyword.
     */
    public void setHighlightIndex(int index){
        showDefault = false;
        highlightIndex = index;
        notifyDataSetChanged();
    }

    /**
     * Empty or unchanged keywords are ignored, so rows are neither rebound nor asked again; a new
     * keyword rebinds every row.
     */
    public void setKeyword(String keyword){
        if(TextUtils.isEmpty(keyword)){
            return;
        }
        if(this.keyword.equals(keyword)){
            return;
        }
        this.keyword = keyword+"";
        notifyDataSetChanged();
    }
    /**
     * Receives the chosen silhouette; in the dialog path it is never null, because showSaveDialog
     * checks it first.
     */
    public interface OnBitmapSelectListener{
        void onBitmapSelected(Bitmap bitmap);
    }
}
