// Stand-in for the RongCloud IM SDK (IMLib 5.x): core client; connection status listeners (state lives in RongIMClient).
package io.rong.imlib;

public class RongCoreClient {
    public static void addConnectionStatusListener(IRongCoreListener.ConnectionStatusListener listener) {
        RongIMClient.STATUS_LISTENERS.add(listener);
    }
}
