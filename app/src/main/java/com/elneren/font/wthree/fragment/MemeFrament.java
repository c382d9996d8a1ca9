/*
 * Shows a horizontal row of tabs from TabModel and a three-column grid of the first 100 meme
 * images from ImageDatabase. A tab tap records an action code equal to its position plus 4, the
 * more view records 3, and a grid tap records the tapped position. Each then calls launchAction
 * from BaseActionFragment. The onPostLayout override reads that shared state in a posted Runnable,
 * opens the image preview or ImageActivity, then resets both fields to -1.
 */
package com.elneren.font.wthree.fragment;

import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.elneren.font.wthree.R;
import com.elneren.font.wthree.activity.ImageActivity;
import com.elneren.font.wthree.adapter.ImageAdapter;
import com.elneren.font.wthree.adapter.TabAdapter;
import com.elneren.font.wthree.common.BaseActionFragment;
import com.elneren.font.wthree.decoration.SpacingItemDecoration;
import com.elneren.font.wthree.entity.DataModel;
import com.elneren.font.wthree.entity.TabModel;
import com.elneren.font.wthree.util.ImageDatabase;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import java.util.ArrayList;
import java.util.List;

public class MemeFrament extends BaseActionFragment {

    /**
     * Action code for ImageActivity.start, or -1 for none. The values are 3 for more and 4 upward
     * for tabs.
     */
    private int pendingAction = -1;
    private int previewPosition = -1;

    @BindView(R.id.list1)
    RecyclerView list1;
    @BindView(R.id.tabList)
    RecyclerView tabList;

    @BindView(R.id.topBar)
    QMUITopBarLayout topBar;

    private TabAdapter tabAdapter;

    private ImageAdapter gridAdapter;

    private List<String> gridList = new ArrayList<>();
    /**
     * Set only by onGridClick, and always to gridList.
     */
    private List<String> previewList;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_meme;
    }

    @Override
    protected void initViews() {
        topBar.setTitle("表情大全");

        List<DataModel> dataList = ImageDatabase.queryMemes();
        // subList(0, 100) throws IndexOutOfBoundsException when fewer than 100 memes are returned,
        // and later entries are not shown.
        for (DataModel imgModel : dataList.subList(0, 100)) {
            gridList.add(imgModel.getImg());
        }

        tabList.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        tabAdapter = new TabAdapter(TabModel.getData());
        tabList.setAdapter(tabAdapter);
        tabAdapter.setOnItemClickListener((adapter, view, position) -> onTabClick(adapter, view, position));

        list1.setLayoutManager(new GridLayoutManager(getContext(), 3));
        list1.addItemDecoration(new SpacingItemDecoration(3, QMUIDisplayHelper.dp2px(getContext(), 12), QMUIDisplayHelper.dp2px(getContext(), 12)));
        gridAdapter = new ImageAdapter(gridList);
        list1.setAdapter(gridAdapter);
        gridAdapter.setOnItemClickListener((adapter, view, position) -> onGridClick(adapter, view, position));
    }

    private void onTabClick(BaseQuickAdapter adapter, View view, int position) {
        // Offsets the tab index past code 3, which more uses: tab 0 gives 4 and tab 2 gives 6.
        pendingAction = position + 4;
        launchAction();
    }

    private void onGridClick(BaseQuickAdapter adapter, View view, int position) {
        previewPosition = position;
        previewList = gridList;
        launchAction();
    }

    @Override
    protected void onPostLayout() {
        topBar.post(new Runnable() {
            @Override
            public void run() {
                // A pending preview takes priority; the action code is used only when no grid item
                // was tapped.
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
                // Cleared after either branch, so each tap is acted on once.
                previewPosition = -1;
                pendingAction = -1;
            }
        });
    }

    @OnClick
    public void onClick(View view) {
        // Only more is bound. Any other id keeps the current pendingAction but still reaches
        // launchAction.
        switch (view.getId()) {
            case R.id.more:
                pendingAction = 3;
                break;
        }
        launchAction();
    }
}
