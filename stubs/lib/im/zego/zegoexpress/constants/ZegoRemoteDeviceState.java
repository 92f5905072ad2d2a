// Stand-in for im.zego.zegoexpress.constants.ZegoRemoteDeviceState (Zego Express SDK constants)
package im.zego.zegoexpress.constants;

public enum ZegoRemoteDeviceState {
    OPEN(0), DISABLE(9), MUTE(10);
    private final int value;
    ZegoRemoteDeviceState(int value) { this.value = value; }
    public int value() { return value; }
}
