package app.intention.upload;

import app.media.AudioPlayer2;

/**
 * Maps AudioPlayer2.State ordinals to switch case numbers; unmapped ordinals get 0, which matches no
 * case.
 */
public final class ProgressStateMap {
    public static final int[] switchMap;

    static {
        AudioPlayer2.State.values();
        int[] map = new int[7];
        map[2] = 1;
        map[3] = 2;
        map[4] = 3;
        map[6] = 4;
        switchMap = map;
    }
}
