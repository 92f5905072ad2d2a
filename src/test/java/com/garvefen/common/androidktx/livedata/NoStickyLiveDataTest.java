/*
 * Checks NoStickyLiveData under Robolectric, with a real activity as the lifecycle owner. One test
 * adds a plain and a sticky observer after a value was set. The other stops, restarts and destroys
 * the owner while setting values. The main looper is idled wherever a posted value or a
 * registration must be delivered before asserting.
 */
package com.garvefen.common.androidktx.livedata;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import androidx.appcompat.app.AppCompatActivity;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** The app's event live data: observers see only values set after they subscribe, unless they ask for the sticky one. */
@RunWith(RobolectricTestRunner.class)
public class NoStickyLiveDataTest {

    @Test
    public void lateObserverSeesOnlyNewValuesUnlessSticky() {
        ActivityController<AppCompatActivity> c = Robolectric.buildActivity(AppCompatActivity.class).setup();
        NoStickyLiveData<String> data = new NoStickyLiveData<>();
        // Set before any observer exists, so only the sticky observer should see it.
        data.setValue("before");
        List<String> plain = new ArrayList<>();
        List<String> sticky = new ArrayList<>();
        data.observe(c.get(), plain::add);
        data.observe(c.get(), sticky::add, true);
        shadowOf(Looper.getMainLooper()).idle();
        data.postValue("after");
        // postValue only queues the value on the main looper; without this idle neither list would
        // hold "after".
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("after"), plain);
        assertEquals(List.of("before", "after"), sticky);
        // getValue gives the latest value, whatever each observer received.
        assertEquals("after", data.getValue());
    }

    @Test
    public void stoppedOwnerGetsTheLatestValueWhenStartedAndNoneAfterDestroy() {
        ActivityController<AppCompatActivity> c = Robolectric.buildActivity(AppCompatActivity.class).setup();
        NoStickyLiveData<Integer> data = new NoStickyLiveData<>();
        List<Integer> seen = new ArrayList<>();
        data.observe(c.get(), seen::add);
        c.pause().stop();
        // Two values arrive while stopped; neither is delivered now, and on restart only 2 is.
        data.setValue(1);
        data.setValue(2);
        assertEquals(List.of(), seen);
        c.start().resume();
        assertEquals(List.of(2), seen);
        c.pause().stop().destroy();
        // The observer is gone after destroy, so 3 never reaches it.
        data.setValue(3);
        assertEquals(List.of(2), seen);
    }
}
