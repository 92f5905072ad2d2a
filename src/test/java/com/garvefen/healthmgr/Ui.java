package com.garvefen.healthmgr;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import java.time.Duration;
import java.util.function.BooleanSupplier;

/** What the tests do as a user would: clicks past the app's click guard, waits for answers, finds views. */
public final class Ui {
    private Ui() {
    }

    /** A click, then the app's 350 ms click guard runs out. */
    public static void click(View v) {
        v.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
    }

    /** Idles the main looper until done holds (network and image loads answer on other threads), at most seconds. */
    public static boolean await(int seconds, BooleanSupplier done) {
        for (int i = 0; i < seconds * 20; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (done.getAsBoolean()) return true;
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        return false;
    }

    /** The first view of that type in v's tree, or null. */
    public static <T> T find(View v, Class<T> type) {
        if (type.isInstance(v)) return type.cast(v);
        if (v instanceof ViewGroup g) for (int i = 0; i < g.getChildCount(); i++) {
            T t = find(g.getChildAt(i), type);
            if (t != null) return t;
        }
        return null;
    }
}
