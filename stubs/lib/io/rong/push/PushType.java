// Stand-in for RongCloud's RongPush: the push channels.
package io.rong.push;

public enum PushType { RONG, HUAWEI, XIAOMI, OPPO }
