/*
 * Each click updates two things from one flag: the title bar's second right image and the
 * doctorBody layout. Because both follow the same value, the icon always matches whether the panel
 * is showing.
 */
package app.chat.ui;

import com.blankj.utilcode.util.ConvertUtils;

import android.view.View;
import android.widget.RelativeLayout;

import com.garvefen.common.R;
import com.garvefen.common.act.ChatActivity;

import app.ui.view.ViewExtKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Ref;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Click action that switches the doctor panel between shown and hidden. The state lives in a
 * shared Ref.BooleanRef, so every click flips it from its last value.
 */
public final class DoctorBodyToggleAction
extends Lambda
implements Function1 {
   public final ChatActivity chatActivity;
   public final Ref.BooleanRef doctorBodyToggled;
   @Override
   public Object invoke(Object object) {
      this.invoke((View)object);
      return Unit.INSTANCE;
   }

   public void invoke(View view) {
      Intrinsics.checkNotNullParameter((Object)view, (String)"it");
      // XOR with true inverts the flag. Example: starting from false, the first click makes it
      // true and shows the panel with icon_person_x; the next click makes it false and hides it
      // with icon_person.
      this.doctorBodyToggled.element ^= true;
      if (this.doctorBodyToggled.element) {
         // dp2px turns 10dp into pixels for the current density before it is passed with the
         // image.
         this.chatActivity.getTitleBar().setRightImage2(R.drawable.icon_person_x, ConvertUtils.dp2px(10.0f));
         RelativeLayout relativeLayout = (RelativeLayout)this.chatActivity.findViewById(R.id.doctorBody);
         Intrinsics.checkNotNullExpressionValue((Object)relativeLayout, (String)"doctorBody");
         ViewExtKt.show((View)relativeLayout);
      } else {
         this.chatActivity.getTitleBar().setRightImage2(R.drawable.icon_person, ConvertUtils.dp2px(10.0f));
         RelativeLayout relativeLayout = (RelativeLayout)this.chatActivity.findViewById(R.id.doctorBody);
         Intrinsics.checkNotNullExpressionValue((Object)relativeLayout, (String)"doctorBody");
         ViewExtKt.hide((View)relativeLayout);
      }
   }

   /**
    * The starting value comes from the caller's BooleanRef, and the first click inverts that
    * value.
    */
   public DoctorBodyToggleAction(Ref.BooleanRef booleanRef, ChatActivity chatActivity) {
      super(1);
      this.doctorBodyToggled = booleanRef;
      this.chatActivity = chatActivity;
   }
}
