package com.garvefen.healthmgr.vm;

import com.garvefen.common.androidktx.livedata.NoStickyLiveData;

/**
 * Posts the chat_sp_group key ("<groupId>_key_group_unread_num_") of a group whose unread count was
 * just stored, so badges can re-read it.
 */
public final class MemberUnreadVm {
    public static final MemberUnreadVm instance = new MemberUnreadVm();
    /**
     * Static, so any screen can observe it without holding an instance.
     */
    public static final NoStickyLiveData<String> groupUnreadKey = new NoStickyLiveData<>();
}
