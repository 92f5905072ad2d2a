// Stand-in for im.zego.zegoexpress.callback.IZegoPublisherSetStreamExtraInfoCallback (Zego Express SDK)
package im.zego.zegoexpress.callback;

public interface IZegoPublisherSetStreamExtraInfoCallback {
    void onPublisherSetStreamExtraInfoResult(int errorCode);
}
