package com.elneren.font.wthree.common;

import android.app.Activity;
import android.content.Context;

import com.elneren.font.wthree.base.BaseFragment;

/**
 * Base of the tabs whose taps open another screen: a tap records what to open and launchAction
 * runs onPostLayout, which opens it. The ad that sat in between is an outside service, so it runs
 * at once.
 */
public abstract class BaseActionFragment extends BaseFragment {

    /**
     * Set in onAttach, so it is null until the fragment is attached.
     */
    protected Activity activity;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        activity = getActivity();
    }

    protected void launchAction() {
        onPostLayout();
    }

    /**
     * Opens what the last tap recorded; launchAction calls it directly.
     */
    protected abstract void onPostLayout();
}
