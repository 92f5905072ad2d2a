// Stand-in for im.zego.zegoexpress.callback.IZegoMediaPlayerLoadResourceCallback (Zego Express SDK)
package im.zego.zegoexpress.callback;

public interface IZegoMediaPlayerLoadResourceCallback {
    void onLoadResourceCallback(int errorCode);
}
