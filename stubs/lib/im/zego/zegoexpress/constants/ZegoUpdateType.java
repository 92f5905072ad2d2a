// Stand-in for im.zego.zegoexpress.constants.ZegoUpdateType (Zego Express SDK constants)
package im.zego.zegoexpress.constants;

public enum ZegoUpdateType {
    ADD(0), DELETE(1);
    private final int value;
    ZegoUpdateType(int value) { this.value = value; }
    public int value() { return value; }
}
