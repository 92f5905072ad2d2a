// Stand-in for im.zego.zegoexpress.entity.ZegoSoundLevelConfig (Zego Express SDK)
package im.zego.zegoexpress.entity;

public class ZegoSoundLevelConfig {
    public int millisecond = 100;
    public boolean enableVAD;
}
