// Stand-in for im.zego.zegoexpress.callback.IZegoIMSendCustomCommandCallback (Zego Express SDK)
package im.zego.zegoexpress.callback;

public interface IZegoIMSendCustomCommandCallback {
    void onIMSendCustomCommandResult(int errorCode);
}
