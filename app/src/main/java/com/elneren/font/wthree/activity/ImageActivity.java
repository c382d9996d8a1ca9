/*
 * Shows a four-column grid of images chosen by the intent's type: 0 to 2 load avatars by category
 * from ImageDatabase and 3 to 7 take fixed slices of its meme list. Each DataModel's image string
 * is copied into imageUrls, which feeds both the adapter and the item-click handler, so a tapped
 * position indexes the same list. A click sets up the object from f.a.a.a.l() with the activity,
 * that position and the list before calling K(), and both banner containers go to setupBanner.
 */
package com.elneren.font.wthree.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.elneren.font.wthree.R;
import com.elneren.font.wthree.adapter.ImageAdapter;
import com.elneren.font.wthree.base.BaseActivity;
import com.elneren.font.wthree.decoration.SpacingItemDecoration;
import com.elneren.font.wthree.entity.DataModel;
import com.elneren.font.wthree.util.ImageDatabase;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import java.util.ArrayList;
import java.util.List;

public class ImageActivity extends BaseActivity {
    @BindView(R.id.rv1)
    RecyclerView rv1;
    @BindView(R.id.topBar)
    QMUITopBarLayout topBar;
    @BindView(R.id.bannerView)
    FrameLayout bannerView;
    /**
     * Rows for the chosen type; stays null for a type outside 0 to 7.
     */
    private List<DataModel> imageModels;
    /**
     * Image strings in display order, shared by the adapter and the click handler.
     */
    private List<String> imageUrls = new ArrayList<>();
    private ImageAdapter imageAdapter;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_image;
    }

    @Override
    protected void initViews() {
        topBar.addLeftBackImageButton().setOnClickListener(view -> finish());
        // 创建一个 GridLayoutManager，每行显示四个项目
        GridLayoutManager gridLayoutManager = new GridLayoutManager(activity, 4);
        rv1.setLayoutManager(gridLayoutManager);
        rv1.addItemDecoration(new SpacingItemDecoration(4, QMUIDisplayHelper.dp2px(activity, 12), QMUIDisplayHelper.dp2px(activity, 12)));
        // Defaults to 0, the 其他 avatar group, when no type was passed.
        int type = getIntent().getIntExtra("type", 0);
        imageAdapter = new ImageAdapter(null);
        switch (type) {
            case 0:
                topBar.setTitle("更多头像");
                imageModels = ImageDatabase.queryAvatarsByType("其他");
                for (DataModel dataModel : imageModels) {
                    imageUrls.add(dataModel.getImg());
                }
                break;
            case 1:
                topBar.setTitle("男生");
                imageModels = ImageDatabase.queryAvatarsByType("男生");
                for (DataModel dataModel : imageModels) {
                    imageUrls.add(dataModel.getImg());
                }
                break;
            case 2:
                topBar.setTitle("女生");
                imageModels = ImageDatabase.queryAvatarsByType("女生");
                for (DataModel dataModel : imageModels) {
                    imageUrls.add(dataModel.getImg());
                }
                break;
            case 3:
                topBar.setTitle("更多表情");
                // subList's end is exclusive: 100 to 160 yields 60 items and each later range 40;
                // queryMemes must return at least as many items as the range end, up to 320 for
                // type 7, or subList throws IndexOutOfBoundsException.
                imageModels = ImageDatabase.queryMemes().subList(100,160);
                for (DataModel dataModel : imageModels) {
                    imageUrls.add(dataModel.getImg());
                }
                break;
            case 4:
                topBar.setTitle("搞笑表情包");
                imageModels = ImageDatabase.queryMemes().subList(160,200);
                for (DataModel dataModel : imageModels) {
                    imageUrls.add(dataModel.getImg());
                }
                break;
            case 5:
                topBar.setTitle("可爱表情包");
                imageModels = ImageDatabase.queryMemes().subList(200,240);
                for (DataModel dataModel : imageModels) {
                    imageUrls.add(dataModel.getImg());
                }
                break;
            case 6:
                topBar.setTitle("聊天表情包");
                imageModels = ImageDatabase.queryMemes().subList(240,280);
                for (DataModel dataModel : imageModels) {
                    imageUrls.add(dataModel.getImg());
                }
                break;
            case 7:
                topBar.setTitle("沙雕表情包");
                imageModels = ImageDatabase.queryMemes().subList(280,320);
                for (DataModel dataModel : imageModels) {
                    imageUrls.add(dataModel.getImg());
                }
                break;
        }

        // A type outside the switch leaves imageUrls empty, so the grid shows nothing and no title
        // is set here.
        imageAdapter.setList(imageUrls);
        rv1.setAdapter(imageAdapter);
        imageAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // The tapped position and the same imageUrls list are passed, so position n refers
                // to the nth image shown.
                f.a.a.a picker = f.a.a.a.l();
                picker.F(activity);
                picker.H(position);
                picker.G(imageUrls);
                picker.I(true);
                picker.J(true);
                picker.K();
            }
        });
        setupBanner(bannerView, findViewById(R.id.bannerView2));
    }

    public static void start(Context context, int type){
        Intent intent = new Intent(context, ImageActivity.class);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }
}
