// Stand-in for im.zego.zegoexpress.constants.ZegoVideoCodecID (Zego Express SDK constants)
package im.zego.zegoexpress.constants;

public enum ZegoVideoCodecID {
    DEFAULT(0), SVC(1), VP8(2), H265(3), H264_DUAL_STREAM(4);
    private final int value;
    ZegoVideoCodecID(int value) { this.value = value; }
    public int value() { return value; }
}
