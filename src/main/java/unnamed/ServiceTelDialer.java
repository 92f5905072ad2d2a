/*
 * Dials the service phone number from AppSession's current config when a view is clicked. DEFAULT
 * and ALTERNATE are shared instances for kinds 0 and 1, which run identical code.
 */
package unnamed;

import com.blankj.utilcode.util.PhoneUtils;
import android.view.View;

import com.garvefen.common.bean.Config;

import app.vm.coroutine.AppSession;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Dials the service phone number from the app config.
 */
public final class ServiceTelDialer extends Lambda implements Function1 {
    public static final ServiceTelDialer DEFAULT = new ServiceTelDialer(0);
    public static final ServiceTelDialer ALTERNATE = new ServiceTelDialer(1);
    public final int kind;

    public ServiceTelDialer(int kind) {
        super(1);
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object obj) {
        // Stays null when no config has been loaded yet.
        String str = null;
        switch (this.kind) {
            case 0:
                Intrinsics.checkNotNullParameter((View) obj, "it");
                AppSession appSession = AppSession.INSTANCE;
                Config config = AppSession.configData.getValue();
                if (config != null) {
                    str = config.getService_tel();
                }
                // With no config, or a config without a number, this throws a NullPointerException
                // and nothing is dialed.
                Intrinsics.checkNotNull(str);
                // The number is read fresh from configData on each click, so a later config change
                // takes effect on the next tap.
                PhoneUtils.dial(str);
                return Unit.INSTANCE;
            case 1:
                Intrinsics.checkNotNullParameter((View) obj, "it");
                AppSession appSession2 = AppSession.INSTANCE;
                Config config2 = AppSession.configData.getValue();
                if (config2 != null) {
                    str = config2.getService_tel();
                }
                Intrinsics.checkNotNull(str);
                PhoneUtils.dial(str);
                return Unit.INSTANCE;
            default:
                // Only kinds 0 and 1 exist; any other kind throws a NullPointerException.
                throw null;
        }
    }
}
