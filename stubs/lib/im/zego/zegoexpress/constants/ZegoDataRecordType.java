// Stand-in for im.zego.zegoexpress.constants.ZegoDataRecordType (Zego Express SDK constants)
package im.zego.zegoexpress.constants;

public enum ZegoDataRecordType {
    DEFAULT(0), ONLY_AUDIO(1), ONLY_VIDEO(2), AUDIO_AND_VIDEO(3);
    private final int value;
    ZegoDataRecordType(int value) { this.value = value; }
    public int value() { return value; }
}
