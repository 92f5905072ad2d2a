// Stand-in for im.zego.zegoexpress.callback.IZegoMediaPlayerSeekToCallback (Zego Express SDK)
package im.zego.zegoexpress.callback;

public interface IZegoMediaPlayerSeekToCallback {
    void onSeekToTimeCallback(int errorCode);
}
