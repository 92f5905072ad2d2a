/*
 * Watches config code loads for the doctor screen and hands the doctor-title list to the activity.
 */
package app.chat.ui;

import androidx.lifecycle.Observer;

import com.garvefen.common.act.FdtActivity;
import com.garvefen.common.bean.ConfigCode;

/**
 * Fills the doctor-title filter once the config codes have loaded.
 */
public final class ConfigCodeObserver implements Observer<ConfigCode> {
    public final FdtActivity activity;

    public ConfigCodeObserver(FdtActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(ConfigCode code) {
        // A null code, or a missing or empty title list, leaves the filter as it is.
        if (code != null && code.getDOCTOR_TITLE() != null && !code.getDOCTOR_TITLE().isEmpty()) {
            activity.showTitleList(code.getDOCTOR_TITLE());
        }
    }
}
