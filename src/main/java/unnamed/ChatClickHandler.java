/*
 * Handles three clicks of a chat screen's input bar, chosen by kind, all working on the
 * ChatActivity in target and its views looked up by id. Kinds 0 and 1 share one pattern: hide the
 * voice label, show the text field, then either install a new menu fragment (image/camera or
 * emoji) into flMenu and expand it, reopen an installed but collapsed menu, or move focus and the
 * soft keyboard while the menu is open. Kind 2 toggles between voice and text input and, on the
 * way to voice, asks for microphone and storage permission. The activity's menu fragment and its
 * isKeyboardVisible flag are the state carried from one click to the next.
 */
package unnamed;

import com.blankj.utilcode.util.KeyboardUtils;
import kotlin.collections.CollectionsKt;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import com.garvefen.common.R$id;
import com.garvefen.common.R$mipmap;
import com.garvefen.common.act.ChatActivity;
import com.garvefen.common.androidktx.widget.ShapeTextView;
import com.garvefen.common.im.fragment.EmojiFragment;
import com.garvefen.common.im.fragment.ImageCameraFragment;

import app.chat.ui.ChatVoiceToggleFunction;
import app.ui.view.SpHelper;
import app.ui.view.ViewExtKt;
import app.core.PermissionRequester;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Click handlers of the chat input bar: kind 0 toggles the image/camera menu,
 * kind 1 the emoji menu and kind 2 switches between voice and text input.
 */
public final class ChatClickHandler extends Lambda implements Function1 {
    /**
     * Picks the branch; values outside 0 to 2 throw a NullPointerException from throw null.
     */
    public final int kind;
    /**
     * The ChatActivity whose views and fields every branch reads and changes.
     */
    public final Object target;

    public ChatClickHandler(int kind, Object target) {
        super(1);
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke(Object obj) {
        // Only used by case 2, where it stays non-zero exactly when the voice label is visible;
        // only the zero or non-zero test matters.
        int i = 8;
        switch (this.kind) {
            case 0:
                Intrinsics.checkNotNullParameter((View) obj, "it");
                ShapeTextView shapeTextView = (ShapeTextView) ((ChatActivity) this.target).findViewById(R$id.tvVoice);
                Intrinsics.checkNotNullExpressionValue(shapeTextView, "tvVoice");
                ViewExtKt.hide(shapeTextView);
                EditText editText = (EditText) ((ChatActivity) this.target).findViewById(R$id.etChat);
                Intrinsics.checkNotNullExpressionValue(editText, "etChat");
                ViewExtKt.show(editText);
                // A new ImageCameraFragment is built only when some other fragment, or none, is
                // the current menu; repeated clicks reuse the installed one and fall through to
                // the later branches.
                if (!(((ChatActivity) this.target).getMenuFragment() instanceof ImageCameraFragment)) {
                    ChatActivity chat = (ChatActivity) this.target;
                    Fragment fragment = new ImageCameraFragment();
                    ChatActivity chat2 = (ChatActivity) this.target;
                    Bundle bundle = new Bundle();
                    // Copies the activity's isService flag into the fragment's arguments under
                    // "is_service" before the fragment is attached.
                    bundle.putBoolean("is_service", chat2.isService);
                    fragment.setArguments(bundle);
                    // The fragment is stored on the activity first because replaceFragment is
                    // given it back through getMenuFragment.
                    chat.setMenuFragment(fragment);
                    ChatActivity chat3 = (ChatActivity) this.target;
                    SpHelper.replaceFragment(chat3, R$id.flMenu, chat3.getMenuFragment(), null, 4);
                    // Expands only when flMenu has measured height 0; an already open menu keeps
                    // its height and just shows the new fragment. The animation grows it to
                    // voiceDialogHeight over 200 ms.
                    if (((FrameLayout) ((ChatActivity) this.target).findViewById(R$id.flMenu)).getMeasuredHeight() == 0) {
                        FrameLayout frameLayout = (FrameLayout) ((ChatActivity) this.target).findViewById(R$id.flMenu);
                        Intrinsics.checkNotNullExpressionValue(frameLayout, "flMenu");
                        ViewExtKt.animateHeight(frameLayout, ((ChatActivity) this.target).voiceDialogHeight, 200L, ((ChatActivity) this.target).new MenuAnimationCallback(), null);
                    }
                    ((ChatActivity) this.target).isKeyboardVisible = false;
                } else if (((FrameLayout) ((ChatActivity) this.target).findViewById(R$id.flMenu)).getMeasuredHeight() <= 0) {
                    // Reached when the image/camera menu is already installed but flMenu is
                    // collapsed: it is reopened with the same animation and the fragment is not
                    // replaced.
                    FrameLayout frameLayout2 = (FrameLayout) ((ChatActivity) this.target).findViewById(R$id.flMenu);
                    Intrinsics.checkNotNullExpressionValue(frameLayout2, "flMenu");
                    ViewExtKt.animateHeight(frameLayout2, ((ChatActivity) this.target).voiceDialogHeight, 200L, ((ChatActivity) this.target).new MenuAnimationCallback(), null);
                    ((ChatActivity) this.target).isKeyboardVisible = false;
                } else if (((EditText) ((ChatActivity) this.target).findViewById(R$id.etChat)).hasFocus()) {
                    ((EditText) ((ChatActivity) this.target).findViewById(R$id.etChat)).clearFocus();
                    // Menu open and text field focused: focus is cleared first, then the keyboard
                    // is hidden; this is the only branch of the case that sets isKeyboardVisible
                    // to true.
                    ChatActivity chat2 = (ChatActivity) this.target;
                    chat2.isKeyboardVisible = true;
                    KeyboardUtils.hideSoftInput(chat2);
                } else {
                    ((EditText) ((ChatActivity) this.target).findViewById(R$id.etChat)).requestFocus();
                    // Menu open and field unfocused: focus is requested before showSoftInput,
                    // which is given only the activity.
                    KeyboardUtils.showSoftInput((ChatActivity) this.target);
                    ((ChatActivity) this.target).isKeyboardVisible = false;
                }
                return Unit.INSTANCE;
            case 1:
                Intrinsics.checkNotNullParameter((View) obj, "it");
                ShapeTextView shapeTextView2 = (ShapeTextView) ((ChatActivity) this.target).findViewById(R$id.tvVoice);
                Intrinsics.checkNotNullExpressionValue(shapeTextView2, "tvVoice");
                ViewExtKt.hide(shapeTextView2);
                EditText editText2 = (EditText) ((ChatActivity) this.target).findViewById(R$id.etChat);
                Intrinsics.checkNotNullExpressionValue(editText2, "etChat");
                ViewExtKt.show(editText2);
                // Same four-way choice as kind 0 but tested against EmojiFragment, and each branch
                // also sets the ivEmoji icon: icon_keybord while the emoji menu is shown or the
                // keyboard is hidden, ic_emoji only when the keyboard is brought up.
                if (!(((ChatActivity) this.target).getMenuFragment() instanceof EmojiFragment)) {
                    ((ImageView) ((ChatActivity) this.target).findViewById(R$id.ivEmoji)).setImageResource(R$mipmap.icon_keybord);
                    ((ChatActivity) this.target).setMenuFragment(new EmojiFragment());
                    ChatActivity chat4 = (ChatActivity) this.target;
                    // Unlike ImageCameraFragment in kind 0, EmojiFragment is installed without
                    // arguments.
                    SpHelper.replaceFragment(chat4, R$id.flMenu, chat4.getMenuFragment(), null, 4);
                    if (((FrameLayout) ((ChatActivity) this.target).findViewById(R$id.flMenu)).getMeasuredHeight() == 0) {
                        FrameLayout frameLayout3 = (FrameLayout) ((ChatActivity) this.target).findViewById(R$id.flMenu);
                        Intrinsics.checkNotNullExpressionValue(frameLayout3, "flMenu");
                        ViewExtKt.animateHeight(frameLayout3, ((ChatActivity) this.target).voiceDialogHeight, 200L, ((ChatActivity) this.target).new MenuAnimationCallback(), null);
                    }
                    ((ChatActivity) this.target).isKeyboardVisible = false;
                } else if (((FrameLayout) ((ChatActivity) this.target).findViewById(R$id.flMenu)).getMeasuredHeight() <= 0) {
                    // Emoji menu installed but collapsed: it is reopened and the icon switched to
                    // the keyboard one.
                    FrameLayout frameLayout4 = (FrameLayout) ((ChatActivity) this.target).findViewById(R$id.flMenu);
                    Intrinsics.checkNotNullExpressionValue(frameLayout4, "flMenu");
                    ViewExtKt.animateHeight(frameLayout4, ((ChatActivity) this.target).voiceDialogHeight, 200L, ((ChatActivity) this.target).new MenuAnimationCallback(), null);
                    ChatActivity chat5 = (ChatActivity) this.target;
                    chat5.isKeyboardVisible = false;
                    ((ImageView) chat5.findViewById(R$id.ivEmoji)).setImageResource(R$mipmap.icon_keybord);
                } else if (((EditText) ((ChatActivity) this.target).findViewById(R$id.etChat)).hasFocus()) {
                    ((EditText) ((ChatActivity) this.target).findViewById(R$id.etChat)).clearFocus();
                    // Keyboard hidden over the open emoji menu, so the icon offers the keyboard
                    // again.
                    ChatActivity chat6 = (ChatActivity) this.target;
                    chat6.isKeyboardVisible = true;
                    KeyboardUtils.hideSoftInput(chat6);
                    ((ImageView) ((ChatActivity) this.target).findViewById(R$id.ivEmoji)).setImageResource(R$mipmap.icon_keybord);
                } else {
                    ((EditText) ((ChatActivity) this.target).findViewById(R$id.etChat)).requestFocus();
                    // Keyboard brought up over the open menu; the icon goes back to ic_emoji, the
                    // one branch that sets it.
                    KeyboardUtils.showSoftInput((ChatActivity) this.target);
                    ChatActivity chat7 = (ChatActivity) this.target;
                    chat7.isKeyboardVisible = false;
                    ((ImageView) chat7.findViewById(R$id.ivEmoji)).setImageResource(R$mipmap.ic_emoji);
                }
                return Unit.INSTANCE;
            case 2:
                Intrinsics.checkNotNullParameter((View) obj, "it");
                ShapeTextView shapeTextView3 = (ShapeTextView) ((ChatActivity) this.target).findViewById(R$id.tvVoice);
                Intrinsics.checkNotNullExpressionValue(shapeTextView3, "tvVoice");
                // Visibility 0 is View.VISIBLE, so i keeps 8 only when the voice label is showing.
                // Example: label hidden gives i = 0 and the else branch switches to voice.
                if (!(shapeTextView3.getVisibility() == 0)) {
                    i = 0;
                }
                if (i != 0) {
                    // Voice label showing: switch back to text input and set the voice button icon
                    // to ic_voice.
                    ShapeTextView shapeTextView4 = (ShapeTextView) ((ChatActivity) this.target).findViewById(R$id.tvVoice);
                    Intrinsics.checkNotNullExpressionValue(shapeTextView4, "tvVoice");
                    ViewExtKt.hide(shapeTextView4);
                    EditText editText3 = (EditText) ((ChatActivity) this.target).findViewById(R$id.etChat);
                    Intrinsics.checkNotNullExpressionValue(editText3, "etChat");
                    ViewExtKt.show(editText3);
                    ((ImageView) ((ChatActivity) this.target).findViewById(R$id.btnVoice)).setImageResource(R$mipmap.ic_voice);
                } else {
                    ((ImageView) ((ChatActivity) this.target).findViewById(R$id.btnVoice)).setImageResource(R$mipmap.icon_keybord);
                    // Switching to voice: the keyboard is hidden first, then the text field is
                    // swapped for the voice label, and the button shows the keyboard icon.
                    KeyboardUtils.hideSoftInput((ChatActivity) this.target);
                    ShapeTextView shapeTextView5 = (ShapeTextView) ((ChatActivity) this.target).findViewById(R$id.tvVoice);
                    Intrinsics.checkNotNullExpressionValue(shapeTextView5, "tvVoice");
                    ViewExtKt.show(shapeTextView5);
                    EditText editText4 = (EditText) ((ChatActivity) this.target).findViewById(R$id.etChat);
                    Intrinsics.checkNotNullExpressionValue(editText4, "etChat");
                    ViewExtKt.hide(editText4);
                    // Asks for "MICROPHONE" and "STORAGE"; the result goes to a
                    // ChatVoiceToggleFunction bound to the activity. The views are switched before
                    // this result is known.
                    PermissionRequester.INSTANCE.startRequest((ChatActivity) this.target, CollectionsKt.mutableListOf(new String[]{"MICROPHONE", "STORAGE"}), new ChatVoiceToggleFunction((ChatActivity) this.target));
                }
                return Unit.INSTANCE;
            default:
                throw null;
        }
    }
}
