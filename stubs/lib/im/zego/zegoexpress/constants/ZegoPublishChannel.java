// Stand-in for im.zego.zegoexpress.constants.ZegoPublishChannel (Zego Express SDK constants)
package im.zego.zegoexpress.constants;

public enum ZegoPublishChannel {
    MAIN(0), AUX(1);
    private final int value;
    ZegoPublishChannel(int value) { this.value = value; }
    public int value() { return value; }
}
