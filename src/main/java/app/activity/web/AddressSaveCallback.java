/*
 * Kotlin one-argument callback for MemberProfileActivity: the entered address is written into the
 * slAddress row's right-hand text, copied onto the activity's user when one is loaded, and then
 * the activity is asked to upload the profile.
 */
package app.activity.web;

import com.garvefen.common.androidktx.widget.SuperLayout;
import com.garvefen.common.bean.User;
import com.garvefen.healthmgr.R$id;
import com.garvefen.healthmgr.act.MemberProfileActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Shows the entered address, stores it on the user and saves the profile.
 */
public final class AddressSaveCallback extends Lambda implements Function1 {
   public final MemberProfileActivity activity;

   public AddressSaveCallback(MemberProfileActivity activity) {
      // super(1) gives Kotlin's Lambda base the arity of a Function1.
      super(1);
      this.activity = activity;
   }

   @Override
   public Object invoke(Object value) {
      String address = (String)value;
      // A null argument throws Kotlin's null-parameter exception before any view changes.
      Intrinsics.checkNotNullParameter(address, "it");
      SuperLayout layout = (SuperLayout)this.activity.findViewById(R$id.slAddress);
      Intrinsics.checkNotNullExpressionValue(layout, "slAddress");
      layout.setRightText(address);
      User user = this.activity.user;
      // With no user loaded, the address still shows on screen and the upload still runs, but no
      // user object receives the value.
      if (user != null) {
         user.setAddress_permanent(address);
      }

      // Runs after the field is set, so the uploaded profile carries the new address.
      MemberProfileActivity.uploadProfile(this.activity);
      return Unit.INSTANCE;
   }
}
