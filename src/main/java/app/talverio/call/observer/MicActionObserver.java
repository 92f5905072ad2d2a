/*
 * Rewrites the bottom bar's mute button whenever the observed value changes. The emitted Boolean
 * is not read; the title and icon come from the view model's micMuted flag, so that flag must
 * already hold the new state when the value is posted.
 */
package app.talverio.call.observer;

import androidx.lifecycle.Observer;

import com.garvefen.talverio.R;
import com.garvefen.talverio.call.activity.TalveRioActivity;
import com.garvefen.talverio.call.bean.BottomAction;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

/**
 * 静音状态变化时，按当前的静音状态更新底部静音按钮的标题和图标。
 */
public final class MicActionObserver implements Observer {

  public final TalveRioActivity activity;

  public MicActionObserver(TalveRioActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onChanged(Object obj) {
    Boolean it = (Boolean) obj;
    TalveRioActivity this$0 = activity;
    int i = TalveRioActivity.DEFAULT_INT;
    Intrinsics.checkNotNullParameter(this$0, "this$0");
    Iterable items = this$0.getBottomAdapter().getData();
    int i2 = 0;
    // Every item of type 0 is rewritten, not only the first. Each one is written back through
    // setData at its own index, so the adapter refreshes that position.
    for (Object obj2 : items) {
      int i3 = i2 + 1;
      // The index can only go negative after wrapping past Integer.MAX_VALUE, which the Kotlin
      // runtime reports as an index overflow.
      if (i2 < 0) {
        CollectionsKt.throwIndexOverflow();
        throw null;
      }
      BottomAction bottomAction = (BottomAction) obj2;
      if (bottomAction.getType() == 0) {
        // micMuted true gives "取消静音" with the closed-mic icon; false gives "静音" with the open-mic
        // icon.
        bottomAction.setTitle(this$0.getTalveRioViewModel().micMuted ? "取消静音" : "静音");
        bottomAction.setResId(
            this$0.getTalveRioViewModel().micMuted ? R.drawable.room_icon_mic_close
                : R.drawable.room_icon_mic_open);
        this$0.getBottomAdapter().setData(i2, bottomAction);
      }
      i2 = i3;
    }
  }
}
