// Stand-in for RongCloud's RongPush: which vendor push channels are enabled, with their keys.
package io.rong.push.pushconfig;

public class PushConfig {
    private final boolean hwPush;
    private final String miAppId, miAppKey, oppoAppKey, oppoAppSecret;

    private PushConfig(Builder b) {
        hwPush = b.hwPush;
        miAppId = b.miAppId;
        miAppKey = b.miAppKey;
        oppoAppKey = b.oppoAppKey;
        oppoAppSecret = b.oppoAppSecret;
    }

    @Override
    public String toString() {
        return "PushConfig{hw=" + hwPush + ", mi=" + miAppId + "/" + miAppKey + ", oppo=" + oppoAppKey + "/" + oppoAppSecret + "}";
    }

    public static class Builder {
        private boolean hwPush;
        private String miAppId, miAppKey, oppoAppKey, oppoAppSecret;

        public Builder enableHWPush(boolean enable) {
            hwPush = enable;
            return this;
        }

        public Builder enableMiPush(String appId, String appKey) {
            miAppId = appId;
            miAppKey = appKey;
            return this;
        }

        public Builder enableOppoPush(String appKey, String appSecret) {
            oppoAppKey = appKey;
            oppoAppSecret = appSecret;
            return this;
        }

        public PushConfig build() {
            return new PushConfig(this);
        }
    }
}
