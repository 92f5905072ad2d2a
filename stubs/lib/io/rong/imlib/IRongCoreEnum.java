// Stand-in for the RongCloud IM SDK (IMLib 5.x): core error codes, same values as RongIMClient.ErrorCode.
package io.rong.imlib;

public interface IRongCoreEnum {
    enum CoreErrorCode {
        UNKNOWN(-1), RC_NET_CHANNEL_INVALID(30001), PARAMETER_ERROR(33003);

        private final int value;

        CoreErrorCode(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }
}
