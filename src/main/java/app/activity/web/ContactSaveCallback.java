/*
 * Kotlin one-argument callback for MemberProfileActivity: the entered contact name is shown in the
 * slContact row's right-hand text, stored on the activity's user when one is loaded, and then the
 * profile is uploaded.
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
 * Shows the entered contact name, stores it on the user and saves the profile.
 */
public final class ContactSaveCallback extends Lambda implements Function1 {
   public final MemberProfileActivity activity;

   public ContactSaveCallback(MemberProfileActivity activity) {
      // super(1) gives Kotlin's Lambda base the arity of a Function1.
      super(1);
      this.activity = activity;
   }

   @Override
   public Object invoke(Object value) {
      String contactName = (String)value;
      // A null argument throws Kotlin's null-parameter exception before the view is touched.
      Intrinsics.checkNotNullParameter(contactName, "it");
      SuperLayout layout = (SuperLayout)this.activity.findViewById(R$id.slContact);
      Intrinsics.checkNotNullExpressionValue(layout, "slContact");
      layout.setRightText(contactName);
      User user = this.activity.user;
      // With no user loaded, the name is only displayed, yet the upload below still runs.
      if (user != null) {
         user.setContacts_name(contactName);
      }

      // Called after the setter, so the uploaded profile includes the new contact name.
      MemberProfileActivity.uploadProfile(this.activity);
      return Unit.INSTANCE;
   }
}
