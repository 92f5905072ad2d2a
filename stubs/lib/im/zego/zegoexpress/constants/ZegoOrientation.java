// Stand-in for im.zego.zegoexpress.constants.ZegoOrientation (Zego Express SDK constants)
package im.zego.zegoexpress.constants;

public enum ZegoOrientation {
    ORIENTATION_0(0), ORIENTATION_90(1), ORIENTATION_180(2), ORIENTATION_270(3);
    private final int value;
    ZegoOrientation(int value) { this.value = value; }
    public int value() { return value; }
}
