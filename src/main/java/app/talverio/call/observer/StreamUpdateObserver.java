/*
 * Applies a stream update emitted as a TalveRioStream. A tag of zero or more is an index into the
 * meeting adapter: that item's cam, mic and member are copied from the update and the item is
 * rebound. A negative tag, such as the -1 used for the local entry, goes to bindLocalStream
 * instead. Both paths log the tag and member, then pass the resulting stream to the dialog
 * manager's updateDeviceAction.
 */
package app.talverio.call.observer;

import androidx.lifecycle.Observer;

import com.garvefen.talverio.call.activity.TalveRioActivity;
import com.garvefen.talverio.call.bean.TalveRioStream;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.LogUtils;
import app.support.UiHelper;

import kotlin.jvm.internal.Intrinsics;

public final class StreamUpdateObserver implements Observer {

  public final TalveRioActivity activity;

  public StreamUpdateObserver(TalveRioActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onChanged(Object obj) {
    TalveRioActivity this$0 = activity;
    TalveRioStream value = (TalveRioStream) obj;
    int i = TalveRioActivity.DEFAULT_INT;
    Intrinsics.checkNotNullParameter(this$0, "this$0");
    if (value.getTag() >= 0) {
      StringBuilder newBuilderFromString =
          UiHelper.newBuilderFromString("更新的位置为").append(value.getTag()).append(",角色名称");
      newBuilderFromString.append(GsonUtils.toJson(value.getMember()));
      LogUtils.d(newBuilderFromString
          .toString());
      // The tag must be a valid index into the adapter data, or get throws. The existing item is
      // changed in place, so its share state and stream ID are kept; only cam, mic and member are
      // replaced.
      TalveRioStream talveRioStream = this$0.getMeetAdapter().getData().get(value.getTag());
      talveRioStream.getZegoDevice().setCam(value.getZegoDevice().getCam());
      talveRioStream.getZegoDevice().setMic(value.getZegoDevice().getMic());
      talveRioStream.setMember(value.getMember());
      this$0.getMeetAdapter().setData(value.getTag(), talveRioStream);
      this$0.getDialogManagerCenter().updateDeviceAction(talveRioStream);
      return;
    }
    StringBuilder newBuilderFromString2 =
        UiHelper.newBuilderFromString("更新的位置为").append(value.getTag()).append(",角色名称");
    newBuilderFromString2.append(GsonUtils.toJson(value.getMember()));
    LogUtils.d(newBuilderFromString2
        .toString());
    Intrinsics.checkNotNullExpressionValue(value, "it");
    // The update object itself is bound, not copied into an adapter item, and the dialog manager
    // receives that same object.
    this$0.bindLocalStream(value);
    this$0.getDialogManagerCenter().updateDeviceAction(value);
  }
}
