/*
 * Observer for strings that ignores every value it receives, exposed as one shared INSTANCE.
 */
package app.chat.ui;

import androidx.lifecycle.Observer;

public final class RemarksTextObserver implements Observer<String> {
    public static final RemarksTextObserver INSTANCE = new RemarksTextObserver();

    @Override
    public final void onChanged(String it) {
    }
}
