/*
 * Routes a choice from the upload information screen's attachment popup. Items 0 and 1 both
 * request CAMERA and STORAGE permissions and hand the result to a PhotoPickListener built with
 * that item's number; item 2 opens RecordAudioFragment inside FragmentCommonActivity; any other
 * item does nothing.
 */
package app.intention.upload;

import com.lxj.xpopup.interfaces.OnSelectListener;
import android.app.Activity;

import com.qmuiteam.qmui.arch.QMUIFragmentActivity;
import com.garvefen.common.base.FragmentCommonActivity;
import com.garvefen.healthmgr.intention.act.UploadInformationActivity;
import com.garvefen.healthmgr.record.RecordAudioFragment;

import app.core.PermissionRequester;
import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.CollectionsKt;
import unnamed.PhotoPickListener;

public final class UploadInformationOptionListener implements
    OnSelectListener {

  public final UploadInformationActivity activity;

  public UploadInformationOptionListener(UploadInformationActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onSelect(int item, String text) {
    Activity activity = this.activity;
    int i = UploadInformationActivity.flag;
    Intrinsics.checkNotNullParameter(activity, "this$0");
    if (item == 0) {
      // Items 0 and 1 differ only in the first argument to PhotoPickListener, so that number is
      // what tells the two choices apart.
      PermissionRequester.INSTANCE.startRequest(activity, CollectionsKt.mutableListOf(new String[]{"CAMERA", "STORAGE"}), new PhotoPickListener(0, activity));
    } else if (item == 1) {
      PermissionRequester.INSTANCE.startRequest(activity, CollectionsKt.mutableListOf(new String[]{"CAMERA", "STORAGE"}), new PhotoPickListener(1, activity));
    } else if (item == 2) {
      // Audio recording is opened here without any permission request.
      activity.startActivity(
          QMUIFragmentActivity.intentOf(activity, FragmentCommonActivity.class, RecordAudioFragment.class));
    }
  }
}
