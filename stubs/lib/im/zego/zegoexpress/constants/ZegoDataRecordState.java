// Stand-in for im.zego.zegoexpress.constants.ZegoDataRecordState (Zego Express SDK constants)
package im.zego.zegoexpress.constants;

public enum ZegoDataRecordState {
    NO_RECORD(0), RECORDING(1), SUCCESS(2);
    private final int value;
    ZegoDataRecordState(int value) { this.value = value; }
    public int value() { return value; }
}
