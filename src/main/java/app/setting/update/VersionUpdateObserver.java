/*
 * Handles a fetched update record on the settings screen. It works out whether the server version
 * is newer than 4.3.0, stores that flag under is_update in the system_group preferences, and shows
 * or hides the tv_red badge. Only a manual check goes further: it opens an UpdatePopup, built
 * differently when 4.3.0 is listed as a forced version, or shows a toast when nothing is newer.
 * Any RuntimeException on the way is caught and logged.
 */
package app.setting.update;

import android.content.SharedPreferences;
import android.text.TextUtils;

import androidx.lifecycle.Observer;

import com.blankj.utilcode.util.LogUtils;
import com.garvefen.common.androidktx.core.CommonExtKt;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.core.PopupInfo;
import com.garvefen.common.androidktx.widget.ShapeTextView;
import com.garvefen.common.bean.UpdateInfo;
import com.garvefen.common.widget.UpdatePopup;
import com.garvefen.healthmgr.R$id;
import com.garvefen.healthmgr.set.activity.SetActivity;

import java.util.Iterator;
import java.util.List;

import app.ui.view.SpHelper;
import app.ui.view.ViewExtKt;
import kotlin.text.StringsKt;

public final class VersionUpdateObserver implements Observer<UpdateInfo> {
    public final SetActivity activity;

    public VersionUpdateObserver(SetActivity setActivity) {
        this.activity = setActivity;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(UpdateInfo updateInfo) {
        SetActivity setActivity = this.activity;
        UpdateInfo updateInfo2 = updateInfo;
        try {
            // versions are compared as numbers with the dots removed
            boolean z = Integer.parseInt(StringsKt.replace("4.3.0", ".", "", false)) < Integer.parseInt(StringsKt.replace(updateInfo2.getVersion(), ".", "", false));
            SharedPreferences preferences = SpHelper.getSharedPreferences(setActivity, "system_group");
            // The flag is saved on every emission, manual or not, before any UI work.
            SpHelper.putBoolean(preferences, "is_update", z);
            boolean z2 = false;
            if (setActivity.manualCheck) {
                boolean z3 = true;
                if (z) {
                    ShapeTextView textView = (ShapeTextView) setActivity.findViewById(R$id.tv_red);
                    ViewExtKt.show(textView);
                    List<String> forceUpdateVersionsList = updateInfo2.getForceUpdateVersionsList();
                    // z3 stays true only when the force list is non-null and has entries.
                    if (forceUpdateVersionsList == null || forceUpdateVersionsList.isEmpty()) {
                        z3 = false;
                    }
                    if (z3) {
                        List<String> forceUpdateVersionsList2 = updateInfo2.getForceUpdateVersionsList();
                        if (forceUpdateVersionsList2 != null) {
                            Iterator<String> it = forceUpdateVersionsList2.iterator();
                            // The loop checks every entry, and any single match with 4.3.0 sets
                            // z2.
                            while (it.hasNext()) {
                                if (TextUtils.equals("4.3.0", it.next())) {
                                    z2 = true;
                                }
                            }
                        }
                        if (z2) {
                            PopupInfo popupConfig = new PopupInfo();
                            // Neither popup can be dismissed by tapping outside it or pressing
                            // back.
                            popupConfig.isDismissOnTouchOutside = popupConfig.isDismissOnBackPressed = Boolean.FALSE;
                            // This popup is built with true, while the one below uses false, and
                            // that flag is the only difference between the two.
                            BasePopupView popupView = new UpdatePopup(setActivity, true, updateInfo2);
                            popupView.popupInfo = popupConfig;
                            popupView.show();
                            return;
                        }
                    }
                    PopupInfo popupConfig2 = new PopupInfo();
                    popupConfig2.isDismissOnTouchOutside = popupConfig2.isDismissOnBackPressed = Boolean.FALSE;
                    BasePopupView popupView2 = new UpdatePopup(setActivity, false, updateInfo2);
                    popupView2.popupInfo = popupConfig2;
                    popupView2.show();
                    return;
                }
                ShapeTextView textView2 = (ShapeTextView) setActivity.findViewById(R$id.tv_red);
                ViewExtKt.hide(textView2);
                // A manual check that finds nothing newer hides the badge and tells the user
                // through a toast.
                CommonExtKt.toast(setActivity, "当前已是最新版本");
            } else if (z) {
                ShapeTextView textView3 = (ShapeTextView) setActivity.findViewById(R$id.tv_red);
                ViewExtKt.show(textView3);
            } else {
                ShapeTextView textView4 = (ShapeTextView) setActivity.findViewById(R$id.tv_red);
                ViewExtKt.hide(textView4);
            }
        } catch (RuntimeException e) {
            // Parse and other runtime failures end here, so steps after the failing call do not
            // run.
            LogUtils.d("版本更新失败：" + e.getLocalizedMessage());
        }
    }
}
