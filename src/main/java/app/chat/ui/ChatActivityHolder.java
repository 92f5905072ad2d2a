package app.chat.ui;

import app.display.KeyboardListener;
import com.garvefen.common.act.ChatActivity;

/**
 * Holds the chat activity as a KeyboardListener; no callbacks are overridden.
 */
public final class ChatActivityHolder implements KeyboardListener {
    public final ChatActivity activity;

    public ChatActivityHolder(ChatActivity activity) {
        this.activity = activity;
    }
}
