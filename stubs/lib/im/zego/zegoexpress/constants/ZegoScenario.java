// Stand-in for im.zego.zegoexpress.constants.ZegoScenario (Zego Express SDK constants)
package im.zego.zegoexpress.constants;

public enum ZegoScenario {
    DEFAULT(3), STANDARD_VOICE_CALL(10);
    private final int value;
    ZegoScenario(int value) { this.value = value; }
    public int value() { return value; }
}
