/*
 * Shows avatar images from ImageDatabase as two grids: the first 8 entries in a four-column grid
 * and the next 92 in a three-column grid. A grid tap records the tapped position and its list. A
 * tap on img1, img2 or more records an action code instead. Each then calls launchAction from
 * BaseActionFragment. The onPostLayout override later reads that shared state in a posted
 * Runnable, opens the image preview or ImageActivity, and resets both fields to -1 so each state
 * is acted on once.
 */
package com.elneren.font.wthree.fragment;

import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.elneren.font.wthree.R;
import com.elneren.font.wthree.activity.ImageActivity;
import com.elneren.font.wthree.adapter.ImageAdapter;
import com.elneren.font.wthree.common.BaseActionFragment;
import com.elneren.font.wthree.decoration.SpacingItemDecoration;
import com.elneren.font.wthree.entity.DataModel;
import com.elneren.font.wthree.util.ImageDatabase;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import java.util.ArrayList;
import java.util.List;

public class ImageFrament extends BaseActionFragment {

    /**
     * Action code for ImageActivity.start, or -1 for none. 0 is a valid code, so -1 is the only
     * "unset" marker.
     */
    private int pendingAction = -1;
    /**
     * Tapped grid index waiting to be previewed, or -1. When set, it wins over pendingAction.
     */
    private int previewPosition = -1;
    /**
     * Refers to hotList or moreList itself, so previewPosition indexes the list that was actually
     * tapped.
     */
    private List<String> previewList;

    @BindView(R.id.list1)
    RecyclerView list1;

    @BindView(R.id.list2)
    RecyclerView list2;

    @BindView(R.id.topBar)
    QMUITopBarLayout topBar;

    private ImageAdapter hotAdapter;

    private ImageAdapter moreAdapter;

    private List<String> hotList = new ArrayList<>();
    private List<String> moreList = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_image;
    }

    @Override
    protected void initViews() {
        topBar.setTitle("热门头像");

        // Needs at least 100 entries: subList(8, 100) throws IndexOutOfBoundsException on a
        // shorter list, and entries past index 99 are never shown.
        List<DataModel> dataList = ImageDatabase.queryAvatars();
        for (DataModel imgModel : dataList.subList(0, 8)) {
            hotList.add(imgModel.getImg());
        }
        for (DataModel imgModel : dataList.subList(8, 100)) {
            moreList.add(imgModel.getImg());
        }

        list1.setLayoutManager(new GridLayoutManager(getContext(), 4));
        // Both spacing arguments are 12dp converted to pixels for the screen's density.
        list1.addItemDecoration(new SpacingItemDecoration(4, QMUIDisplayHelper.dp2px(getContext(), 12), QMUIDisplayHelper.dp2px(getContext(), 12)));
        hotAdapter = new ImageAdapter(hotList);
        list1.setAdapter(hotAdapter);
        hotAdapter.setOnItemClickListener((adapter, view, position) -> onHotItemClick(adapter, view, position));

        list2.setLayoutManager(new GridLayoutManager(getContext(), 3));
        list2.addItemDecoration(new SpacingItemDecoration(3, QMUIDisplayHelper.dp2px(getContext(), 12), QMUIDisplayHelper.dp2px(getContext(), 12)));
        moreAdapter = new ImageAdapter(moreList);
        list2.setAdapter(moreAdapter);
        moreAdapter.setOnItemClickListener((adapter, view, position) -> onMoreItemClick(adapter, view, position));
    }

    private void onHotItemClick(BaseQuickAdapter adapter, View view, int position) {
        previewPosition = position;
        previewList = hotList;
        launchAction();
    }

    private void onMoreItemClick(BaseQuickAdapter adapter, View view, int position) {
        previewPosition = position;
        previewList = moreList;
        launchAction();
    }

    @Override
    protected void onPostLayout() {
        // Posting to topBar defers the work to a later pass of the main thread's message queue
        // instead of running it inside the current callback.
        topBar.post(new Runnable() {
            @Override
            public void run() {
                // A preview request is checked first, so if both fields are set only the preview
                // opens.
                if (previewPosition != -1) {
                    f.a.a.a picker = f.a.a.a.l();
                    picker.F(activity);
                    picker.H(previewPosition);
                    picker.G(previewList);
                    picker.I(true);
                    picker.J(true);
                    picker.K();
                } else if (pendingAction != -1) {
                    ImageActivity.start(activity, pendingAction);
                }
                // Both fields are cleared whichever branch ran, so a later onPostLayout without a
                // new tap does nothing.
                previewPosition = -1;
                pendingAction = -1;
            }
        });
    }

    @OnClick
    public void onClick(View view) {
        // Maps the three bound views to codes 1, 2 and 0. Any other id keeps the current
        // pendingAction, yet launchAction is still called.
        switch (view.getId()) {
            case R.id.img1:
                pendingAction = 1;
                break;
            case R.id.img2:
                pendingAction = 2;
                break;
            case R.id.more:
                pendingAction = 0;
                break;
        }
        launchAction();
    }
}
