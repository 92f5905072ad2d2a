/*
 * Handles a tap on a home banner by opening the web page screen for that banner. Title, redirect
 * value and thumbnail URL come from the captured banner. The adapter's autoPlay field is read at
 * tap time, not when the listener is built.
 */
package app.homeservice.ui;

import androidx.fragment.app.FragmentActivity;

import com.garvefen.common.act.WebNewActivity;
import com.garvefen.common.bean.BannerBean;
import com.garvefen.healthmgr.homeservice.fragment.HomeFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class BannerClickListener2 extends Lambda implements Function1 {
    public final BannerBean $banner;
    public final HomeFragment.ImageAdapter $this_apply;
    public final HomeFragment this$0;

    public BannerClickListener2(BannerBean bannerBean, HomeFragment.ImageAdapter imageAdapter, HomeFragment homeFragment) {
        super(1);
        this.$banner = bannerBean;
        this.$this_apply = imageAdapter;
        this.this$0 = homeFragment;
    }

    @Override
    public Object invoke(Object obj) {
        // A null banner makes the tap do nothing, and the tap argument itself is never used.
        BannerBean bannerBean = this.$banner;
        if (bannerBean != null) {
            WebNewActivity.Companion companion = WebNewActivity.Companion;
            String bannerTitle = bannerBean.getBannerTitle();
            String redirectValue = this.$banner.getRedirectValue();
            String thumbUrl = this.$banner.getThumbUrl();
            boolean z2 = this.$this_apply.autoPlay;
            // requireActivity throws if the fragment is no longer attached to an activity, so the
            // start call is never reached in that case.
            FragmentActivity requireActivity = this.this$0.requireActivity();
            // The 178 is passed with the other arguments to start; the adapter's autoPlay
            // value is forwarded as the flag.
            WebNewActivity.Companion.start(companion, bannerTitle, null, redirectValue, thumbUrl, null, null, z2, false, requireActivity, 178);
        }
        return Unit.INSTANCE;
    }
}
