package app.vm.coroutine;

/**
 * Playback state of the voice player.
 */
public enum PlayState {
    Idle,//未播放
    Playing//播放中
}
