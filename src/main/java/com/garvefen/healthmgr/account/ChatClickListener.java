/*
 * Handles a click on the service-chat row: it reads the current User from ThemeConfig.userInfo,
 * packs the IM group id, cst id and customer id with an is_service flag of true into four named
 * extras, and passes them to helper calls along with an Intent obtained for ChatActivity from the
 * layout's context. The argument given to invoke is ignored, and the layout is used only for its
 * context.
 */
package com.garvefen.healthmgr.account;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.qmuiteam.qmui.layout.QMUILinearLayout;
import com.garvefen.common.act.ChatActivity;
import com.garvefen.common.androidktx.livedata.NoStickyLiveData;
import com.garvefen.common.bean.User;

import app.core.common.user.ThemeConfig;
import l.c.a.a.a;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ChatClickListener extends Lambda implements Function1 {
   public final QMUILinearLayout layout;

   @Override
   public Object invoke(Object it) {
      View view = this.layout;
      Pair[] extras = new Pair[4];
      ThemeConfig config = ThemeConfig.INSTANCE;
      NoStickyLiveData userInfo = ThemeConfig.userInfo;
      User user = (User) userInfo.currentValue();
      String groupId = user == null ? null : user.getCstIMGroupId();
      extras[0] = new Pair<>("group_id", groupId);
      User cstUser = (User) userInfo.currentValue();
      // Unlike group_id, which stays a real null when no user is set, String.valueOf turns a
      // missing id into the text "null". member_id below behaves the same way.
      String cstId = String.valueOf(cstUser == null ? null : cstUser.getCst_id());
      extras[1] = new Pair<>("fdt_id", cstId);
      User member = (User) userInfo.currentValue();
      String memberId = String.valueOf(member != null ? member.getCustomer_id() : null);
      extras[2] = new Pair<>("member_id", memberId);
      extras[3] = new Pair<>("is_service", Boolean.TRUE);
      Context context = view.getContext();
      Intent intent = a.T(context, "context", context, ChatActivity.class);
      if (!((Object) intent instanceof Activity)) {
         intent.addFlags(268435456);
      }

      Bundle bundle = com.heytap.mcssdk.utils.a.M2(extras);
      a.W(bundle, intent, bundle, context, intent);
      return Unit.INSTANCE;
   }

   public ChatClickListener(QMUILinearLayout layout) {
      super(1);
      this.layout = layout;
   }
}
