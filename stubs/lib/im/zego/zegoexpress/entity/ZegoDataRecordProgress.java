// Stand-in for im.zego.zegoexpress.entity.ZegoDataRecordProgress (Zego Express SDK)
package im.zego.zegoexpress.entity;

public class ZegoDataRecordProgress {
    public long duration;
    public long currentFileSize;
}
