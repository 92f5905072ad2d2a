package app.chat.ui;

import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.KeyboardUtils;
import com.garvefen.common.R;
import com.garvefen.common.act.ChatActivity;

import app.ui.view.ViewExtKt;

/**
 * Keyboard listener of the chat activity: the keyboard replaces an open menu panel, unless the app
 * itself closed the keyboard for the panel.
 */
public final class ChatActivityHolder implements KeyboardUtils.OnSoftInputChangedListener {
    public final ChatActivity activity;

    public ChatActivityHolder(ChatActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSoftInputChanged(int height) {
        if (height > 0 && !activity.isKeyboardVisible) {
            FrameLayout flMenu = (FrameLayout) activity.findViewById(R.id.flMenu);
            if (flMenu.getMeasuredHeight() > 0) {
                ViewExtKt.animateHeight(flMenu, 0, 200L, null, null);
            }
            ((RecyclerView) activity.findViewById(R.id.recyclerView)).postDelayed(new ChatScrollToEndRunnable(activity), 100L);
        }
        activity.isKeyboardVisible = false;
    }
}
