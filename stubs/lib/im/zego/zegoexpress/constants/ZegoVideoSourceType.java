// Stand-in for im.zego.zegoexpress.constants.ZegoVideoSourceType (Zego Express SDK constants)
package im.zego.zegoexpress.constants;

public enum ZegoVideoSourceType {
    ZEGO_VIDEO_SOURCE_NONE(0), ZEGO_VIDEO_SOURCE_CAMERA(1), ZEGO_VIDEO_SOURCE_SCREEN_CAPTURE(3);
    private final int value;
    ZegoVideoSourceType(int value) { this.value = value; }
    public int value() { return value; }
}
