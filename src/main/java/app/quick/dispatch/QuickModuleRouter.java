/*
 * Routes a tapped QuickModule to its screen by its integer module type. Depending on the type, the
 * extend string is used as a web address or as a numeric id. One router is created lazily through
 * RouterFactory and shared via getInstance. Types 2 and 3 open a group chat only through an
 * ActivationController callback, so with the null controller the $default entry passes, they
 * return without effect. Types with no case of their own, and types 8, 10, 11 and 14, return
 * without opening anything.
 */
package app.quick.dispatch;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.garvefen.common.androidktx.core.CommonExtKt;
import kotlin.LazyKt;
import com.qmuiteam.qmui.arch.QMUIFragmentActivity;
import com.garvefen.common.act.FdtActivity;
import com.garvefen.common.act.WebActivity;
import com.garvefen.common.act.WebNewActivity;
import com.garvefen.common.article.act.ArticleDetailActivity;
import com.garvefen.common.bean.User;
import com.garvefen.common.act.ReportActivity;
import com.garvefen.healthmgr.community.fragment.NewArticleFragment;
import com.garvefen.healthmgr.homeservice.act.AllServiceActivity;
import com.garvefen.healthmgr.homeservice.act.AppointServiceDetailActivity;
import com.garvefen.healthmgr.homeservice.act.ProIntroduceActivity;
import com.garvefen.healthmgr.homeservice.fragment.ServiceIntroduceFragment;
import com.garvefen.healthmgr.quick.bean.QuickModule;
import com.garvefen.healthmgr.recommend.act.SuperRecommendActivity;
import com.garvefen.healthmgr.vipcenter.act.VipCardDetailsActivity;

import kotlin.Lazy;
import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

import app.support.UiHelper;
import app.vm.coroutine.AppSession;
import vipcenter.activation.ActivationController;

public final class QuickModuleRouter {
    public static final QuickModuleRouter Companion = null;
    /**
     * Kotlin's lazy builds the router on the first getValue and returns that same instance
     * afterwards.
     */
    public static final Lazy<QuickModuleRouter> lazyInstance = LazyKt.lazy(RouterFactory.INSTANCE);

    public static final QuickModuleRouter getInstance() {
        return lazyInstance.getValue();
    }

    // The controller argument is never forwarded; null is always passed on.
    public static void openModule$default(QuickModuleRouter router, Context context, QuickModule quickModule, ActivationController controller, int mask) {
        int defaultMask = mask & 4;
        router.openModule(context, quickModule, null);
    }

    public final void openModule(Context mContext, QuickModule quickServiceBean, ActivationController controller) {
        Intrinsics.checkNotNullParameter(mContext, "mContext");
        Intrinsics.checkNotNullParameter(quickServiceBean, "quickServiceBean");
        // Each case either launches one screen or returns; no case falls through into another.
        switch (quickServiceBean.getModuleType()) {
            case 1:
                // The extend string is passed as the address, preceded by an empty string; type 20
                // does the same.
                WebActivity.Companion.start("", quickServiceBean.getExtend(), mContext);
                return;
            case 2: {
                AppSession session = AppSession.INSTANCE;
                // With no user loaded the id is null, which is handled the same way as an empty
                // id.
                User user = AppSession.userData.getValue();
                String groupId = user != null ? user.getCstIMGroupId() : null;
                if (groupId == null || groupId.length() == 0) {
                    if (controller == null) {
                        return;
                    }
                    // With no customer-service group, the controller is asked to show its service
                    // hint (false) and no chat opens.
                    controller.showServiceHint(false);
                    return;
                }
                if (controller != null) {
                    // No chat is opened here; it opens later from GroupChatCallback, when the
                    // controller calls onProceed or onStatus.
                    controller.observeStatus(new GroupChatCallback(mContext), 0);
                }
                return;
            }
            case 3: {
                AppSession session = AppSession.INSTANCE;
                User user = AppSession.userData.getValue();
                String groupId = user != null ? user.getGroupImId() : null;
                // Same check as type 2, but on the FDT group IM id, leading to
                // FdtGroupChatCallback.
                if (groupId == null || groupId.length() == 0) {
                    if (controller == null) {
                        return;
                    }
                    controller.showServiceHint(false);
                    return;
                }
                if (controller != null) {
                    controller.observeStatus(new FdtGroupChatCallback(mContext), 0);
                }
                return;
            }
            case 4:
                // Types 4, 5, 13 and 21 skip empty extend; a non-empty but non-numeric extend
                // throws NumberFormatException.
                if (quickServiceBean.getExtend().length() > 0) {
                    Bundle args = new Bundle();
                    // Parsed as an int: "12" gives productId 12, while "3000000000" overflows int
                    // and throws, although type 5 would accept it as a long.
                    args.putInt("productId", Integer.parseInt(quickServiceBean.getExtend()));
                    mContext.startActivity(QMUIFragmentActivity.intentOf(mContext, AppointServiceDetailActivity.class, ServiceIntroduceFragment.class, args));
                    return;
                }
                return;
            case 5:
                if (quickServiceBean.getExtend().length() > 0) {
                    // The id is parsed as a long, and the last argument is null.
                    VipCardDetailsActivity.Companion.start(mContext, Long.parseLong(quickServiceBean.getExtend()), null);
                    return;
                }
                return;
            case 6: {
                Pair[] pairs = new Pair[1];
                AppSession session = AppSession.INSTANCE;
                User user = AppSession.userData.getValue();
                // A missing user or id gives the text "null" as customer_id.
                String customerId = String.valueOf(user != null ? user.getNowId() : null);
                pairs[0] = new Pair<>("customer_id", customerId);
                Intent intent = new Intent(mContext, ReportActivity.class);
                if (!((Object) intent instanceof Activity)) {
                    intent.addFlags(268435456);
                }
                Bundle bundle = CommonExtKt.toBundle(pairs);
                UiHelper.startContextActivity(bundle, intent, bundle, mContext, intent);
                return;
            }
            case 7:
                // extend goes in the address position; the other optional arguments stay null or
                // false.
                WebNewActivity.Companion.start(WebNewActivity.Companion, null, null, quickServiceBean.getExtend(), null, null, null, false, false, mContext, 187);
                return;
            case 8:
            case 10:
            case 11:
            case 14:
            default:
                return;
            case 9:
                // Hosts NewArticleFragment in AppointServiceDetailActivity with no arguments;
                // extend is ignored.
                mContext.startActivity(QMUIFragmentActivity.intentOf(mContext, AppointServiceDetailActivity.class, NewArticleFragment.class));
                return;
            case 12: {
                Bundle bundle = new Bundle();
                bundle.putInt("type", 1);
                // No context is passed; FdtActivity.start gets only the bundle with type 1.
                FdtActivity.start(bundle);
                return;
            }
            case 13: {
                if (quickServiceBean.getExtend().length() == 0) {
                    return;
                }
                Pair[] pairs = new Pair[1];
                // Parsed as an int, so the overflow limit of type 4 also applies to the commodity
                // id.
                Integer commodityId = Integer.parseInt(quickServiceBean.getExtend());
                pairs[0] = new Pair<>("commodityId", commodityId);
                Intent intent = new Intent(mContext, ProIntroduceActivity.class);
                if (!((Object) intent instanceof Activity)) {
                    intent.addFlags(268435456);
                }
                Bundle bundle = CommonExtKt.toBundle(pairs);
                UiHelper.startContextActivity(bundle, intent, bundle, mContext, intent);
                return;
            }
            // Types 15 and 16 open the same screen and differ only in the type extra: 1 here and 2
            // for module type 16.
            case 15: {
                Pair[] pairs = new Pair[1];
                Integer type = 1;
                pairs[0] = new Pair<>("type", type);
                Intent intent = new Intent(mContext, SuperRecommendActivity.class);
                if (!((Object) intent instanceof Activity)) {
                    intent.addFlags(268435456);
                }
                Bundle bundle = CommonExtKt.toBundle(pairs);
                UiHelper.startContextActivity(bundle, intent, bundle, mContext, intent);
                return;
            }
            case 16: {
                Pair[] pairs = new Pair[1];
                Integer type = 2;
                pairs[0] = new Pair<>("type", type);
                Intent intent = new Intent(mContext, SuperRecommendActivity.class);
                if (!((Object) intent instanceof Activity)) {
                    intent.addFlags(268435456);
                }
                Bundle bundle = CommonExtKt.toBundle(pairs);
                UiHelper.startContextActivity(bundle, intent, bundle, mContext, intent);
                return;
            }
            case 17: {
                Intent intent = new Intent(mContext, AllServiceActivity.class);
                if (!((Object) intent instanceof Activity)) {
                    intent.addFlags(268435456);
                }
                // Started directly with startActivity and no extras; extend is ignored.
                mContext.startActivity(intent);
                return;
            }
            case 18:
                // Types 18 and 19 differ from type 7 by passing a fixed title as the first
                // optional argument and a different final int argument.
                WebNewActivity.Companion.start(WebNewActivity.Companion, "企业服务", null, quickServiceBean.getExtend(), null, null, null, false, false, mContext, 250);
                return;
            case 19:
                WebNewActivity.Companion.start(WebNewActivity.Companion, "超级邀请", null, quickServiceBean.getExtend(), null, null, null, false, false, mContext, 250);
                return;
            case 20:
                WebActivity.Companion.start("", quickServiceBean.getExtend(), mContext);
                return;
            case 21:
                if (quickServiceBean.getExtend().length() > 0) {
                    Pair[] pairs = new Pair[1];
                    // Parsed as a long, so ids beyond the int range are accepted here, unlike in
                    // types 4 and 13.
                    Long id = Long.parseLong(quickServiceBean.getExtend());
                    pairs[0] = new Pair<>("id", id);
                    Intent intent = new Intent(mContext, ArticleDetailActivity.class);
                    if (!((Object) intent instanceof Activity)) {
                        intent.addFlags(268435456);
                    }
                    Bundle bundle = CommonExtKt.toBundle(pairs);
                    UiHelper.startContextActivity(bundle, intent, bundle, mContext, intent);
                    return;
                }
                return;
        }
    }
}
