// Stand-in for im.zego.zegoexpress.callback.IZegoDestroyCompletionCallback (Zego Express SDK)
package im.zego.zegoexpress.callback;

public interface IZegoDestroyCompletionCallback {
    void onDestroyCompletion();
}
