// Stand-in for im.zego.zegoexpress.entity.ZegoPublisherConfig (Zego Express SDK)
package im.zego.zegoexpress.entity;

public class ZegoPublisherConfig {
    public String roomID = "";
}
