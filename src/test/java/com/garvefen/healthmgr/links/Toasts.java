package com.garvefen.healthmgr.links;

import android.widget.TextView;
import android.widget.Toast;
import com.garvefen.healthmgr.Ui;
import org.robolectric.shadows.ShadowToast;

final class Toasts {
    private Toasts() {
    }

    /** The latest toast's text (the app's toasts put it in their own view). */
    static String latest() {
        Toast t = ShadowToast.getLatestToast();
        // Prefers the TextView inside the toast's own view and falls back to the shadow's text
        // only when there is none.
        if (t == null) return null;
        TextView v = t.getView() == null ? null : Ui.find(t.getView(), TextView.class);
        return v != null ? v.getText().toString() : ShadowToast.getTextOfLatestToast();
    }
}
