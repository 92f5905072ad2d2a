/*
 * Click callback on NewMyFragment that opens a web page in WebNewActivity for one of two links
 * from a ConfigLinkBean. Kind 0 opens the enterprise recommend URL. Kind 1 first records a
 * tracking event and then opens the super recommend URL. Each kind passes a fixed title, the URL
 * and the fragment's context to WebNewActivity.Companion.start, leaving the other arguments null
 * or false.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import android.content.Context;
import android.view.View;

import com.garvefen.common.act.WebNewActivity;
import com.garvefen.healthmgr.vipcenter.bean.ConfigLinkBean;
import com.garvefen.healthmgr.vipcenter.fragment.NewMyFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import app.vm.coroutine.AppSession;

public final class WebLinkClick extends Lambda implements Function1 {
  public final Object receiver$0;

  public final Object f$0;

  public final int kind;

  /**
   * The constructor takes f$0 before receiver$0, the reverse of the field order, so callers pass
   * the ConfigLinkBean second and the fragment third.
   */
  public WebLinkClick(int i, Object f$0, Object receiver$0) {
    super(1);
    this.kind = i;
    this.f$0 = f$0;
    this.receiver$0 = receiver$0;
  }

  @Override
  public final Object invoke(Object it) {
    switch (this.kind) {
      case 0: {
        Intrinsics.checkNotNullParameter((View) it, "it");
        WebNewActivity.Companion launcher = WebNewActivity.Companion;
        String enterpriseRecommendUrl = ((ConfigLinkBean) this.f$0).getEnterpriseRecommendUrl();
        // requireContext throws IllegalStateException when the fragment is not attached, so the
        // launch never runs with a null context.
        Context context = ((NewMyFragment) this.receiver$0).requireContext();
        Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
        // The trailing 250 is the default-argument mask of the launch call.
        WebNewActivity.Companion.start(launcher, "企业定制服务", null, enterpriseRecommendUrl, null, null, null, false, false, context, 250);
        return Unit.INSTANCE;
      }
      case 1: {
        Intrinsics.checkNotNullParameter((View) it, "it");
        // Only kind 1 records an event, and it does so before the context is required, so the
        // event is recorded even when requireContext throws.
        AppSession.INSTANCE.trackBuriedPoint("mine_connect_super_click", 2, "mine_page", "");
        WebNewActivity.Companion launcher = WebNewActivity.Companion;
        String superRecommendUrl = ((ConfigLinkBean) this.f$0).getSuperRecommendUrl();
        Context context = ((NewMyFragment) this.receiver$0).requireContext();
        Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
        WebNewActivity.Companion.start(launcher, "超级邀请", null, superRecommendUrl, null, null, null, false, false, context, 250);
        return Unit.INSTANCE;
      }
      default:
        // Any kind other than 0 or 1 throws NullPointerException.
        throw null;
    }
  }
}
