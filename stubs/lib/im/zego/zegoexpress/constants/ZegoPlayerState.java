// Stand-in for im.zego.zegoexpress.constants.ZegoPlayerState (Zego Express SDK constants)
package im.zego.zegoexpress.constants;

public enum ZegoPlayerState {
    NO_PLAY(0), PLAY_REQUESTING(1), PLAYING(2);
    private final int value;
    ZegoPlayerState(int value) { this.value = value; }
    public int value() { return value; }
}
