/*
 * Applies a time picked in SelectTimeDialog to the ReserveFragment. The timestamp and its display
 * text are stored on the fragment, the text is shown in tv_appoint_time, and the button background
 * is refreshed.
 */
package app.homeservice.ui;

import com.garvefen.common.androidktx.widget.ShapeTextView;
import com.garvefen.healthmgr.R;
import com.garvefen.healthmgr.homeservice.dialog.SelectTimeDialog;
import com.garvefen.healthmgr.homeservice.fragment.ReserveFragment;

import kotlin.jvm.internal.Intrinsics;

public final class TimeSelectListener implements SelectTimeDialog.OnTimeConfirmListener {

   public final ReserveFragment fragment;


   public TimeSelectListener(ReserveFragment fragment) {

      this.fragment = fragment;
   }

   @Override
   public void onConfirm(long time, String timeShow) {
      Intrinsics.checkNotNullParameter(timeShow, "timeShow");
      // The fragment's view is dereferenced directly below, so this callback must fire while the
      // view exists.
      fragment.appointTime = time;
      fragment.content = timeShow;
      ((ShapeTextView) fragment.getView().findViewById(R.id.tv_appoint_time)).setText(timeShow);
      fragment.updateButtonBackground();
   }
}
