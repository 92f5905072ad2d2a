/*
 * Confirm handler for deleting one saved common phrase. When the user confirms, it picks the
 * delete endpoint from the screen's service flag. It then launches the delete request through the
 * view model's common-word state, passing the phrase id.
 */
package app.chat.ui;

import com.lxj.xpopup.interfaces.OnConfirmListener;

import com.garvefen.common.act.CommonWordActivity;
import com.garvefen.common.bean.CommonWord;
import com.garvefen.common.vm.DoctorVM;

import app.vm.coroutine.CommonWordRequestKt;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

public final class CommonWordDeleteConfirm
implements OnConfirmListener {
   public final CommonWordActivity commonWordActivity;
   public final CommonWord commonWord;
   @Override
   public final void onConfirm() {
      CommonWordActivity commonWordActivity = this.commonWordActivity;
      CommonWord commonWord = this.commonWord;
      Intrinsics.checkNotNullParameter((Object)commonWordActivity, (String)"this$0");
      Intrinsics.checkNotNullParameter((Object)commonWord, (String)"$t");
      DoctorVM doctorVM = commonWordActivity.getDoctorVM();
      boolean isService = commonWordActivity.isService;
      Integer id = commonWord.getId();
      // A phrase without an id cannot be deleted; Kotlin's null check throws here instead of
      // sending a request.
      Intrinsics.checkNotNull((Object)id);
      int commonWordId = id;
      Ref.ObjectRef path = new Ref.ObjectRef<>();
      path.element = "";
      // service staff and customers delete through different endpoints
      if (isService) {
         path.element = "commonly/sentence/cst/delete";
      } else {
         path.element = "commonly/sentence/delete";
      }
      // The result goes to the view model's commonWords state, which the screen's loading popup
      // and the delete actions observe.
      String deletePath = (String) path.element;
      // The path is copied into a final local because a Java lambda can capture only effectively
      // final values; the coroutine scope argument is unused. Example: a non-service user deleting
      // phrase 42 sends 42 to "commonly/sentence/delete".
      doctorVM.getCommonWords().launchAndSmartPost((Function2<CoroutineScope, Continuation<Object>, Object>) (scope, continuation) ->
              CommonWordRequestKt.deleteCommonWord(deletePath, commonWordId, continuation));
   }

   public CommonWordDeleteConfirm(CommonWordActivity commonWordActivity, CommonWord commonWord) {
      this.commonWordActivity = commonWordActivity;
      this.commonWord = commonWord;
   }
}
