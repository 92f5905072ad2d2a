// Stand-in for the RongCloud IM SDK (IMLib 5.x): connection status listener.
package io.rong.imlib;

public interface IRongCoreListener {
    interface ConnectionStatusListener {
        void onChanged(ConnectionStatus status);

        enum ConnectionStatus {
            /**
             * The SDK has more, e.g. KICKED_OFFLINE_BY_OTHER_CLIENT.
             */
            NETWORK_UNAVAILABLE(-1), CONNECTED(0), CONNECTING(1), UNCONNECTED(2), TOKEN_INCORRECT(4), SIGN_OUT(12), TIMEOUT(14);

            private final int value;

            ConnectionStatus(int value) {
                this.value = value;
            }

            public int getValue() {
                return value;
            }
        }
    }
}
