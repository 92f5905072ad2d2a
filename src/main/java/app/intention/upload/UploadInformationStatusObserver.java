/*
 * Reacts to the upload submission status. Ordinal 0 opens UploadInfoStateActivity and finishes the
 * upload screen; ordinal 2 marks the activity as submitted; ordinal 1 writes false to that mark;
 * any other ordinal throws NoWhenBranchMatchedException.
 */
package app.intention.upload;

import android.app.Activity;
import android.content.Intent;

import androidx.lifecycle.Observer;

import com.garvefen.common.network.model.Resource;
import com.garvefen.healthmgr.intention.act.UploadInfoStateActivity;
import com.garvefen.healthmgr.intention.act.UploadInformationActivity;

import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.internal.Intrinsics;

public final class UploadInformationStatusObserver implements
    Observer {

  public final UploadInformationActivity activity;

  public UploadInformationStatusObserver(UploadInformationActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onChanged(Object it) {
    Resource resource = (Resource) it;
    int i = UploadInformationActivity.flag;
    UploadInformationActivity this$0 = this.activity;
    Intrinsics.checkNotNullParameter(this$0, "this$0");
    // submitted defaults to false, so both the ordinal 0 and ordinal 1 paths write false; only
    // ordinal 2 writes true.
    boolean z = false;
    int ordinal = resource.getStatus().ordinal();
    if (ordinal == 0) {
      Intent intent = new Intent(this$0, UploadInfoStateActivity.class);
      if (!((Object) intent instanceof Activity)) {
        intent.addFlags(268435456);
      }
      this$0.startActivity(intent);
      // Finishing right after startActivity keeps the upload screen from remaining beneath the
      // state screen.
      this$0.finish();
    } else if (ordinal == 1) {
    } else {
      if (ordinal != 2) {
        throw new NoWhenBranchMatchedException();
      }
      z = true;
    }
    this$0.submitted = z;
  }
}
