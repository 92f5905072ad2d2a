/*
 * Holder whose constructor accepts a context but keeps no state.
 */
package app.call.control;

import android.content.Context;

public final class CallContextHelper {

    /**
     * The context argument is ignored.
     */
    public CallContextHelper(Context context) {
    }

}
