/*
 * Posts the value 1 on the "switchViewPager" LiveEventBus channel each time it runs; INSTANCE is
 * one shared, stateless runnable.
 */
package app.main.tabs;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.garvefen.healthmgr.main.fragment.MainFragment;

public final class SwitchPagerTask implements Runnable {
    public static final SwitchPagerTask INSTANCE = new SwitchPagerTask();

    @Override
    public final void run() {
        int w = MainFragment.w;
        LiveEventBus.get("switchViewPager").post(1);
    }
}
