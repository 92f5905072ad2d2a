/*
 * Opens BuyServiceActivity from a HomeFragment when the action starts, passing a fixed title, the
 * number 8, true and the fragment's context. The cancel and finish callbacks are left empty.
 */
package app.homeservice.ui;

import android.content.Context;

import com.garvefen.healthmgr.act.BuyServiceActivity;
import com.garvefen.healthmgr.homeservice.fragment.HomeFragment;

import app.audio.player.ActionListener;

public final class HomeUpgradeListener implements ActionListener {
    public final HomeFragment fragment;

    public HomeUpgradeListener(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override // app.audio.player.ActionListener
    public void onStart() {
        // requireContext throws if the fragment is no longer attached, so onStart must run while
        // the fragment is attached.
        Context context = this.fragment.requireContext();
        BuyServiceActivity.start("套餐升级及套餐续费", 8, true, context);
    }

    @Override // app.audio.player.ActionListener
    public void onCancel() {
    }

    @Override // app.audio.player.ActionListener
    public void onFinish() {
    }
}
