/*
 * Click handler that opens FdtActivity for the current user's fdt id, which it reads from
 * AppSession's user LiveData. The extras hold that id and a type of 1. When there is no user or no
 * fdt id, it asks AppSession to update the user instead of opening anything.
 */
package app.homeservice.ui;

import android.os.Bundle;
import android.view.View;

import com.garvefen.common.act.FdtActivity;
import com.garvefen.common.androidktx.livedata.NoStickyLiveData;
import com.garvefen.common.bean.User;

import app.vm.coroutine.AppSession;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class FdtEntryClickListener extends Lambda<Unit> implements Function1<View, Unit> {
    public static final FdtEntryClickListener INSTANCE = new FdtEntryClickListener();

    public FdtEntryClickListener() {
        super(1);
    }

    @Override // kotlin.jvm.functions.Function1
    public Unit invoke(View view) {
        AppSession appSession = AppSession.INSTANCE;
        NoStickyLiveData noStickyLiveData = AppSession.userData;
        if (noStickyLiveData.getValue() != null) {
            User user = (User) noStickyLiveData.getValue();
            String str = null;
            if ((user == null ? null : user.getFdtId()) != null) {
                Bundle bundle = new Bundle();
                // The LiveData value is read again rather than reused, so str holds whatever the
                // latest value gives, and String.valueOf would store the text "null" if it were
                // null.
                User user2 = (User) noStickyLiveData.getValue();
                if (user2 != null) {
                    str = user2.getFdtId();
                }
                bundle.putString("fdt_id", String.valueOf(str));
                bundle.putInt("type", 1);
                FdtActivity.start(bundle);
                return Unit.INSTANCE;
            }
            appSession.updateUser();
            return Unit.INSTANCE;
        }
        appSession.updateUser();
        return Unit.INSTANCE;
    }
}
