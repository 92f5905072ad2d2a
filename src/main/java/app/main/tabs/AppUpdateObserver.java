/*
 * Reacts to each update-info value by comparing the built-in version "4.3.0" with the server
 * version and recording the result as is_update in the system_group preferences. When an update
 * exists, it decides whether the update is forced. A forced update goes straight into DialogQueue
 * as an UpdateDialogInterceptor holding a weak reference to the activity. Any other update hands
 * an UpdateDialogAction to CommonExtKt.doOnceInDay. A RuntimeException along the way, such as a
 * null value or a version that is not only digits and dots, is caught and logged instead of
 * thrown.
 */
package app.main.tabs;

import android.content.SharedPreferences;
import android.text.TextUtils;

import androidx.lifecycle.Observer;

import com.garvefen.common.androidktx.core.CommonExtKt;
import com.garvefen.common.bean.UpdateInfo;
import com.garvefen.healthmgr.main.fragment.MainFragment;

import java.lang.ref.WeakReference;
import java.util.Collection;
import java.util.Iterator;

import com.blankj.utilcode.util.LogUtils;
import app.ui.view.SpHelper;
import dialog.queue.DialogQueue;
import dialog.status.UpdateDialogInterceptor;
import kotlin.jvm.internal.Intrinsics;

public final class AppUpdateObserver implements Observer {
  public final MainFragment mainFragment;

  public AppUpdateObserver(final MainFragment mainFragment) {
    this.mainFragment = mainFragment;
  }

  @Override
  public final void onChanged(final Object obj) {
    final MainFragment mainFragment = this.mainFragment;
    final UpdateInfo updateInfo = (UpdateInfo) obj;
    boolean isListEmpty = false;
    int w = MainFragment.w;
    Intrinsics.checkNotNullParameter(mainFragment, "this$0");

    try {
      // Versions become integers by dropping the dots. "4.3.0" gives 430 and a server "4.3.1"
      // gives 431, so 430 < 431 marks an update, while an equal server version gives isUpdate
      // false and nothing else happens.
      String localVersion = "4.3.0".replace(".", "");
      int localVersionCode = Integer.parseInt(localVersion);
      Intrinsics.checkNotNull(updateInfo);
      String serviceVersion = updateInfo.getVersion();
      Intrinsics.checkNotNull(serviceVersion);
      String serviceVersionString = serviceVersion.replace(".", "");
      int serviceVersionCode = Integer.parseInt(serviceVersionString);
      boolean isUpdate;
      if (localVersionCode < serviceVersionCode) {
        isUpdate = true;
      } else {
        isUpdate = false;
      }

      SharedPreferences sp = SpHelper.getSharedPreferences(mainFragment, "system_group");
      Intrinsics.checkNotNullExpressionValue(sp, "sp(SpkeyConstant.SystemGroup)");
      // This is written before the force check, so is_update holds the latest comparison even when
      // a later step throws.
      SpHelper.putBoolean(sp, "is_update", isUpdate);
      boolean isForceUpdate = false;
      if (isUpdate) {
        Collection forceUpdateList = updateInfo.getForceUpdateVersionsList();
        if (forceUpdateList != null && !forceUpdateList.isEmpty()) {
          isListEmpty = false;
        } else {
          isListEmpty = true;
        }

        // 当前版本在强制更新列表中即为强制更新
        if (!isListEmpty) {
          Iterable forceUpdateVersions = updateInfo.getForceUpdateVersionsList();
          isForceUpdate = false;
          if (forceUpdateVersions != null) {
            final Iterator iterator = forceUpdateVersions.iterator();

            // The loop does not stop at a match: isForceUpdate ends true if any entry equals
            // "4.3.0". A null or empty list never reaches this loop and leaves it false.
            while(iterator.hasNext()) {
              if (TextUtils.equals("4.3.0", (String) iterator.next())) {
                isForceUpdate = true;
              }
            }
          }
        } else {
          isForceUpdate = false;
        }

        if (isForceUpdate) {
          WeakReference context = new WeakReference(mainFragment.getActivity());
          DialogQueue queue = DialogQueue.INSTANCE;
          DialogQueue.enqueue(new UpdateDialogInterceptor(context, true, updateInfo));
        } else {
          CommonExtKt.doOnceInDay(mainFragment, new UpdateDialogAction(mainFragment, updateInfo));
        }
      }
    } catch (final RuntimeException exception) {
      LogUtils.e(Intrinsics.stringPlus("版本更新失败：", exception.getLocalizedMessage()));
    }

  }
}
