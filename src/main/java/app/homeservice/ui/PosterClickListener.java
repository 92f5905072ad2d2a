/*
 * Click callback for the home-page poster: it takes the first poster's redirect value, passes it
 * with the context and 44 to UrlHelper's appendTabBarHeight, and writes the result to the debug
 * log. Nothing is opened or navigated here.
 */
package app.homeservice.ui;

import com.blankj.utilcode.util.LogUtils;
import android.content.Context;
import android.view.View;

import com.garvefen.common.network.model.Resource;
import com.garvefen.healthmgr.homeservice.fragment.HomeFragment;
import com.garvefen.healthmgr.recommend.bean.PosterInfo;

import java.util.List;

import app.audio.player.UrlHelper;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class PosterClickListener extends Lambda implements Function1 {
   public final Resource<List<PosterInfo>> $posters;
   public final HomeFragment fragment;

   public PosterClickListener(HomeFragment fragment, Resource<List<PosterInfo>> posters) {
      super(1);
      this.fragment = fragment;
      this.$posters = posters;
   }

   @Override
   public Object invoke(Object view) {
      Intrinsics.checkNotNullParameter((View) view, "it");
      UrlHelper.Helper helper = UrlHelper.Companion;
      Context context = this.fragment.requireContext();
      Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
      // The poster resource is captured at construction, so at click time its data must be
      // non-null and the list non-empty, or checkNotNull or get(0) throws.
      Object data = this.$posters.getData();
      Intrinsics.checkNotNull(data);
      LogUtils.d(Intrinsics.stringPlus("\u9ad8\u5ea6\u4e3a", helper.appendTabBarHeight(context, ((PosterInfo)((List)data).get(0)).getRedirectValue(), 44)));
      return Unit.INSTANCE;
   }
}
