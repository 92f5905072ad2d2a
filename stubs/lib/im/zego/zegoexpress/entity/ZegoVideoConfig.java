// Stand-in for im.zego.zegoexpress.entity.ZegoVideoConfig (Zego Express SDK)
package im.zego.zegoexpress.entity;

import im.zego.zegoexpress.constants.ZegoVideoCodecID;

public class ZegoVideoConfig {
    public int captureWidth = 360, captureHeight = 640, encodeWidth = 360, encodeHeight = 640;
    public ZegoVideoCodecID codecID = ZegoVideoCodecID.DEFAULT;

    public void setCaptureResolution(int width, int height) {
        captureWidth = width;
        captureHeight = height;
    }

    public void setEncodeResolution(int width, int height) {
        encodeWidth = width;
        encodeHeight = height;
    }
}
