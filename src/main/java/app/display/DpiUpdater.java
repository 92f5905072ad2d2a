/*
 * Runnable that passes the system resources and the display's horizontal dpi to an external helper
 * call.
 */
package app.display;

import android.content.res.Resources;

public class DpiUpdater implements Runnable {

    @Override public void run() {
        l1.a.a.a.a.q(Resources.getSystem(), Resources.getSystem().getDisplayMetrics().xdpi);
    }
}
