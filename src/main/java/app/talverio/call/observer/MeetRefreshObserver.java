/*
 * On every emission it ignores the emitted value and asks MeetNetViewModel to fetch the room named
 * by the TalveRioViewModel's roomId, so any event can trigger a refresh.
 */
package app.talverio.call.observer;

import androidx.lifecycle.Observer;

import com.garvefen.talverio.call.activity.TalveRioActivity;

import kotlin.jvm.internal.Intrinsics;

/** 重新获取当前房间信息 */
public final class MeetRefreshObserver implements Observer {

  public final TalveRioActivity activity;

  public MeetRefreshObserver(TalveRioActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onChanged(Object obj) {
    TalveRioActivity this$0 = activity;
    int i = TalveRioActivity.DEFAULT_INT;
    Intrinsics.checkNotNullParameter(this$0, "this$0");
    this$0.getMeetNetViewModel().fetchRoom(this$0.getTalveRioViewModel().roomId);
  }
}
