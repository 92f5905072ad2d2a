package com.garvefen.talverio.call.activity;

import com.garvefen.common.base.NewBaseActivity;

/**
 * 会议历史
 */
public final class MeetHistoryActivity extends NewBaseActivity {
}
