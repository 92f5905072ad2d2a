package com.garvefen.talverio.call.activity;

import com.garvefen.common.base.NewBaseActivity;

/**
 * 会议介绍
 */
public final class RoomIntroduceActivity extends NewBaseActivity {
}
