/*
 * Runs one countdown step for the meet introduction screen: once the time left before the room's
 * start falls under the enter window, it marks the room enterable and refreshes the button;
 * otherwise it calls the fragment's tick() again.
 */
package app.meet.introduce;

import com.garvefen.talverio.call.fragment.MeetIntroduceFragment;

import kotlin.jvm.internal.Intrinsics;

public final class CountdownRunnable implements Runnable {
    public final MeetIntroduceFragment fragment;

    @Override
    public final void run() {
        MeetIntroduceFragment meetIntroduceFragment = this.fragment;
        int i = MeetIntroduceFragment.INITIAL_VALUE;
        Intrinsics.checkNotNullParameter(meetIntroduceFragment, "this$0");
        // Example: a 10-minute window is 600000 ms, so 500000 ms left switches to status 1.
        if (meetIntroduceFragment.baseTime - meetIntroduceFragment.elapsedTime < ((long) (meetIntroduceFragment.enterWindowMinutes * 60 * 1000))) {
            meetIntroduceFragment.status = 1;
            meetIntroduceFragment.updateEnterButton(1, null, 0);
            return;
        }
        meetIntroduceFragment.tick();
    }

    public CountdownRunnable(MeetIntroduceFragment meetIntroduceFragment) {
        this.fragment = meetIntroduceFragment;
    }
}
