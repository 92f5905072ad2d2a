// Stand-in for im.zego.zegoexpress.entity.ZegoRoomConfig (Zego Express SDK)
package im.zego.zegoexpress.entity;

public class ZegoRoomConfig {
    public int maxMemberCount;
    public boolean isUserStatusNotify;
    public String token = "";
}
