// Stand-in for im.zego.zegoexpress.constants.ZegoTrafficControlMinVideoBitrateMode (Zego Express SDK constants)
package im.zego.zegoexpress.constants;

public enum ZegoTrafficControlMinVideoBitrateMode {
    NO_VIDEO(0), ULTRA_LOW_FPS(1);
    private final int value;
    ZegoTrafficControlMinVideoBitrateMode(int value) { this.value = value; }
    public int value() { return value; }
}
