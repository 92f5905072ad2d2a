package app.main.tabs;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.garvefen.healthmgr.main.fragment.WelcomeFragment;

/**
 * Posts 1 on the "switchViewPager" event bus channel so a subscriber switches its pager.
 */
public final class SwitchPagerTask implements Runnable {
    public static final SwitchPagerTask INSTANCE = new SwitchPagerTask();

    @Override
    public final void run() {
        int initTrigger = WelcomeFragment.initTrigger;
        LiveEventBus.get("switchViewPager").post(1);
    }
}
