/*
 * Routes the splash screen once the welcome configuration request finishes. On ERROR or SUCCESS it
 * opens MainActivity with no transition animation, unless activity.welcomeShown is true. Any data
 * URI on the splash intent is carried over to MainActivity. On SUCCESS it also stores the returned
 * config under welcomeConfig in the config_group preferences and passes it as the welcome extra.
 * Other statuses do nothing.
 */
package app.splash.observer;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Parcelable;

import androidx.lifecycle.Observer;

import com.garvefen.common.network.model.Resource;
import com.garvefen.healthmgr.act.MainActivity;
import com.garvefen.healthmgr.splash.act.SplashActivity;

import kotlin.jvm.internal.Intrinsics;

import app.ui.view.SpHelper;

public final class SplashResultObserver implements Observer {
    public final SplashActivity activity;

    public SplashResultObserver(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object obj) {
        SplashActivity activity = this.activity;
        Resource resource = (Resource)obj;
        int state = SplashActivity.STATE_NONE;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        switch(resource.getStatus()) {
            case ERROR:
                if (!activity.welcomeShown) {
                    Intent intent = new Intent(activity, MainActivity.class);
                    // The data is forwarded only when the splash intent and its data are both
                    // non-null. Otherwise MainActivity starts with no data.
                    if (activity.getIntent() != null && activity.getIntent().getData() != null) {
                        intent.setData(activity.getIntent().getData());
                    }

                    activity.startActivity(intent);
                    // Passing 0 for both animations switches screens with no transition.
                    activity.overridePendingTransition(0, 0);
                }
                break;
            case SUCCESS:
                // The config is stored before the welcomeShown check, so it is saved whether or
                // not navigation happens here.
                SharedPreferences sp = SpHelper.getSharedPreferences(activity, "config_group");
                Intrinsics.checkNotNullExpressionValue(sp, "sp(SpkeyConstant.CONFIG_SP_GROUP)");
                SpHelper.putObject(sp, "welcomeConfig", resource.getData());
                if (!activity.welcomeShown) {
                    Intent intent = new Intent(activity, MainActivity.class);
                    if (activity.getIntent() != null && activity.getIntent().getData() != null) {
                        intent.setData(activity.getIntent().getData());
                    }

                    // The cast requires the data to be Parcelable. Null data is put as a null
                    // extra.
                    intent.putExtra("welcome", (Parcelable)resource.getData());
                    activity.startActivity(intent);
                    activity.overridePendingTransition(0, 0);
                }
        }

    }
}
