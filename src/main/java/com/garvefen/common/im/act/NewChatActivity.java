/*
 * A chat activity that adds no members and takes all of its behaviour from NewBaseActivity.
 */
package com.garvefen.common.im.act;

import com.garvefen.common.base.NewBaseActivity;

public final class NewChatActivity extends NewBaseActivity {
}
