/*
 * Abstract holder for the ZegoUser a message relates to. The no-argument constructor leaves it
 * null, and setZegoUser can replace it at any time.
 */
package com.garvefen.talverio.call.bean;

import im.zego.zegoexpress.entity.ZegoUser;

public abstract class ZegoMessageContent {
    private ZegoUser zegoUser;

    public ZegoMessageContent(ZegoUser zegoUser) {
        this.zegoUser = zegoUser;
    }

    public ZegoMessageContent() {
        this(null);
    }

    public final ZegoUser getZegoUser() {
        return zegoUser;
    }

    public final void setZegoUser(ZegoUser zegoUser) {
        this.zegoUser = zegoUser;
    }
}
