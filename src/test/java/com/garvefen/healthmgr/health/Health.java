package com.garvefen.healthmgr.health;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.garvefen.healthmgr.Ui;
import java.time.Duration;
import org.robolectric.Robolectric;

/** What the health tests do on screens: find a text, its clickable row, a list row, the next screen. */
final class Health {
    /**
     * No instances; only static helpers.
     */
    private Health() {
    }

    /** The first TextView in v's tree that shows text, or null. */
    static TextView withText(View v, String text) {
        // The search is depth-first, and a parent is checked before its children. text must not be
        // null.
        if (v instanceof TextView t && text.equals(String.valueOf(t.getText()))) return t;
        if (v instanceof ViewGroup g) for (int i = 0; i < g.getChildCount(); i++) {
            TextView t = withText(g.getChildAt(i), text);
            if (t != null) return t;
        }
        return null;
    }

    /** v or the nearest parent that takes clicks. */
    static View clickable(View v) {
        while (!v.hasOnClickListeners()) v = (View) v.getParent();
        return v;
    }

    /** The view of the list's row at that adapter position, scrolled into view. */
    static View row(RecyclerView list, int position) {
        // Scrolling alone does not create the holder. The looper is idled 100 ms and the list laid
        // out before the lookup.
        list.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        Ui.laidOut(list, 4000);
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        // On failure the message gives the position, the adapter's item count and how many rows
        // are laid out.
        assertNotNull("row " + position + " shown of " + list.getAdapter().getItemCount() + " (" + list.getChildCount() + " laid out)", holder);
        return holder.itemView;
    }

    /** The screen from started next, which must be of type cls, started as the app starts it. */
    static <T extends Activity> T next(Activity from, Class<T> cls) {
        // The intent is removed from the queue, and the screen is built through setup, so it runs
        // to resumed.
        Intent next = shadowOf(from).getNextStartedActivity();
        assertNotNull("a screen started from " + from.getClass().getSimpleName(), next);
        assertEquals(cls.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(cls, next).setup().get();
    }
}
