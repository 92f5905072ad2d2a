/*
 * Listener for a confirmation prompt whose only action is in onStart, which opens
 * BuyServiceActivity with a title, the value 6 and true, using the fragment's context; onCancel
 * and onFinish do nothing.
 */
package app.homeservice.ui;

import android.content.Context;

import app.audio.player.ActionListener;

import com.garvefen.healthmgr.act.BuyServiceActivity;
import com.garvefen.healthmgr.homeservice.fragment.HomeFragment;

import kotlin.jvm.internal.Intrinsics;

/** Starts the membership purchase when the prompt is confirmed. */
public final class BuyServiceCallback2 implements ActionListener {
    public final HomeFragment fragment;

    public BuyServiceCallback2(HomeFragment homeFragment) {
        this.fragment = homeFragment;
    }

    @Override
    public void onCancel() {
    }

    @Override
    public void onFinish() {
    }

    @Override
    public void onStart() {
        // requireContext throws IllegalStateException if the fragment is no longer attached.
        Context requireContext = this.fragment.requireContext();
        Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext()");
        BuyServiceActivity.start("申请会员", 6, true, requireContext);
    }
}
