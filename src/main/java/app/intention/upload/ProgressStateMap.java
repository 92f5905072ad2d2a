package app.intention.upload;

import app.media.PlayerState;

/**
 * Maps PlayerState ordinals to switch case numbers; unmapped ordinals get 0, which matches no
 * case.
 */
public final class ProgressStateMap {
    public static final int[] switchMap;

    static {
        PlayerState.values();
        int[] map = new int[7];
        map[2] = 1;
        map[3] = 2;
        map[4] = 3;
        map[6] = 4;
        switchMap = map;
    }
}
