package app.chat.ui;

import android.view.View;
import android.widget.RelativeLayout;

import com.garvefen.common.R;
import com.garvefen.common.act.ChatActivity;

import app.ui.view.ViewExtKt;
import app.util.AdaptUtils;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import n1.t.b.BooleanRef;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Click action that switches the doctor panel between shown and hidden. The state lives in a
 * shared BooleanRef, so every click flips it from its last value.
 */
public final class DoctorBodyToggleAction
extends Lambda
implements Function1 {
   public final ChatActivity chatActivity;
   public final BooleanRef doctorBodyToggled;
   @Override
   public Object invoke(Object object) {
      this.invoke((View)object);
      return Unit.INSTANCE;
   }

   public void invoke(View view) {
      Intrinsics.checkNotNullParameter((Object)view, (String)"it");
      // The flag flips first, so the branch below reflects the new state. True means the panel is
      // now open.
      this.doctorBodyToggled.a ^= true;
      if (this.doctorBodyToggled.a) {
         // The crossed-person icon tells the user that the next tap closes the panel.
         this.chatActivity.getTitleBar().setRightIcon(R.drawable.icon_person_x, AdaptUtils.dp2pxF(10.0f));
         RelativeLayout relativeLayout = (RelativeLayout)this.chatActivity.findViewById(R.id.doctorBody);
         Intrinsics.checkNotNullExpressionValue((Object)relativeLayout, (String)"doctorBody");
         ViewExtKt.show((View)relativeLayout);
      } else {
         // The plain icon goes back on when the panel is closed.
         this.chatActivity.getTitleBar().setRightIcon(R.drawable.icon_person, AdaptUtils.dp2pxF(10.0f));
         RelativeLayout relativeLayout = (RelativeLayout)this.chatActivity.findViewById(R.id.doctorBody);
         Intrinsics.checkNotNullExpressionValue((Object)relativeLayout, (String)"doctorBody");
         ViewExtKt.hide((View)relativeLayout);
      }
   }

   public DoctorBodyToggleAction(BooleanRef booleanRef, ChatActivity chatActivity) {
      super(1);
      this.doctorBodyToggled = booleanRef;
      this.chatActivity = chatActivity;
   }
}
