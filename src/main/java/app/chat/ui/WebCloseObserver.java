/*
 * Closes the web page screen whenever the observed value changes. The value itself is ignored, so
 * any emission, including null, finishes the activity.
 */
package app.chat.ui;

import androidx.lifecycle.Observer;

import com.garvefen.common.act.WebNewActivity;

public final class WebCloseObserver implements Observer {
    /**
     * Screen to finish; set once in the constructor.
     */
    public final WebNewActivity activity;

    public WebCloseObserver(WebNewActivity webNewActivity) {
        this.activity = webNewActivity;
    }

    @Override
    public final void onChanged(Object obj) {
        final WebNewActivity webNewActivity = this.activity;
        WebNewActivity.Companion companion = WebNewActivity.Companion;
        webNewActivity.finish();
    }
}
