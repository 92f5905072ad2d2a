// Stand-in for im.zego.zegoexpress.entity.ZegoMediaPlayerResource (Zego Express SDK)
package im.zego.zegoexpress.entity;

public class ZegoMediaPlayerResource {
    public String filePath = "";
    public long startPosition;
}
