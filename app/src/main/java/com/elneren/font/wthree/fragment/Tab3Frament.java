/*
 * Maps taps on six image and background pairs to a type from 0 to 5 and calls launchAction from
 * BaseActionFragment. In onPostLayout it starts ImageActivity with that type as the "type" intent
 * extra. clickedType is the state shared between the click and the posted Runnable, and it is
 * reset to -1 after each run.
 */
package com.elneren.font.wthree.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.elneren.font.wthree.R;
import com.elneren.font.wthree.activity.ImageActivity;
import com.elneren.font.wthree.common.BaseActionFragment;

public class Tab3Frament extends BaseActionFragment {

    /**
     * Type to send, or -1 when none is waiting.
     */
    private int clickedType = -1;

    @BindView(R.id.tv_top)
    TextView tvTop;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_tab3;
    }

    @Override
    protected void initViews() {

    }

    @Override
    protected void onPostLayout() {
        // Posted to tvTop so the Activity starts on a later main-thread pass rather than inside
        // the current callback.
        tvTop.post(new Runnable() {
            @Override
            public void run() {
                if (clickedType != -1) {
                    Intent intent = new Intent(getContext(), ImageActivity.class);
                    // Sent as an int extra, so the receiver must read it with getIntExtra and the
                    // key "type".
                    intent.putExtra("type", clickedType);
                    startActivity(intent);
                }
                // Reset after every run, so one tap starts at most one ImageActivity.
                clickedType = -1;
            }
        });
    }

    @OnClick
    public void onClick(View view) {
        int id = view.getId();
        // Each imgN and bgN pair gives the same type, N minus 1: img3 and bg3 both give 2. Other
        // ids leave clickedType as it was.
        switch (id) {
            case R.id.img1:
                clickedType = 0;
                break;
            case R.id.bg1:
                clickedType = 0;
                break;
            case R.id.img2:
                clickedType = 1;
                break;
            case R.id.bg2:
                clickedType = 1;
                break;
            case R.id.img3:
                clickedType = 2;
                break;
            case R.id.bg3:
                clickedType = 2;
                break;
            case R.id.img4:
                clickedType = 3;
                break;
            case R.id.bg4:
                clickedType = 3;
                break;
            case R.id.img5:
                clickedType = 4;
                break;
            case R.id.bg5:
                clickedType = 4;
                break;
            case R.id.img6:
                clickedType = 5;
                break;
            case R.id.bg6:
                clickedType = 5;
                break;
            default:
                // Unmatched ids still reach launchAction, so every click goes through it.
                launchAction();
                return;
        }
        launchAction();
    }
}
