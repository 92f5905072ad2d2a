/*
 * Click handler for a project banner. When the banner has a non-empty link, it opens that link in
 * WebActivity with the banner name as the title. A null banner, or a null or empty link, does
 * nothing. It returns Unit so it can be passed wherever a one-argument Kotlin function is
 * expected.
 */
package app.activity.web;

import android.view.View;

import com.garvefen.common.act.WebActivity;
import com.garvefen.common.bean.ProjectBean;
import com.garvefen.healthmgr.act.ProjectDetailsActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * 跳转H5的Action
 */
public final class BannerClickAction extends Lambda implements Function1 {
    public final ProjectBean.BannerListBean bannerItem;
    public final ProjectDetailsActivity activity;

    public BannerClickAction(ProjectBean.BannerListBean bannerItem, ProjectDetailsActivity activity) {
        super(1);
        this.bannerItem = bannerItem;
        this.activity = activity;
    }


    @Override
    public final Object invoke(Object object) {
        View it = (View) object;
        Intrinsics.checkNotNullParameter(it, "it");
        String link = bannerItem == null ? null : bannerItem.getBannerLink();
        // An empty string is skipped as well as null, so a banner without a URL stays inert on
        // click.
        if (!(link == null || link.length() == 0)) {
            WebActivity.Companion.start(bannerItem == null ? null : bannerItem.getBannerName(), bannerItem == null ? null : bannerItem.getBannerLink(), activity);
        }
        return Unit.INSTANCE;
    }
}
