/*
 * Shows the chat screen's more-options menu when its button is tapped. An AttachListPopupView
 * anchored to the tapped view lists two entries, each with its icon, and hands the choice to
 * ChatMenuSelectListener. Because the popup is destroyed on dismiss, each tap builds a new one.
 */
package app.chat.ui;

import com.lxj.xpopup.core.PopupInfo;

import android.view.View;

import com.lxj.xpopup.impl.AttachListPopupView;
import com.garvefen.common.R$mipmap;
import com.garvefen.common.act.ChatActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class MoreMenuClick extends Lambda implements Function1 {
    public final ChatActivity $activity;

    public MoreMenuClick(ChatActivity chatActivity) {
        super(1);
        this.$activity = chatActivity;
    }

    @Override
    public Object invoke(Object obj) {
        View view = (View) obj;
        ChatActivity chatActivity = this.$activity;
        PopupInfo popupInfo = new PopupInfo();
        // Destroying on dismiss means no popup instance is kept between taps.
        popupInfo.isDestroyOnDismiss = true;
        // Anchor the menu to the clicked view
        popupInfo.atView = view;
        String[] strArr = new String[]{"健康顾问团队", "清空聊天记录"};
        // Labels and icons pair by index, so both arrays must keep the same length and order.
        int[] iArr = new int[]{R$mipmap.ic_enter_fdt, R$mipmap.ic_clear_msg};
        ChatMenuSelectListener moreMenuListener = new ChatMenuSelectListener(chatActivity);
        AttachListPopupView popupView = new AttachListPopupView(chatActivity, 0, 0);
        popupView.data = strArr;
        popupView.iconIds = iArr;
        popupView.contentGravity = 17;
        // The listener captures the chat activity, so the chosen action runs against this screen.
        popupView.selectListener = moreMenuListener;
        popupView.popupInfo = popupInfo;
        popupView.show();
        return Unit.INSTANCE;
    }
}
