/*
 * Fills the chat user-info page from a loaded User. The activity's isConnectedAccount flag chooses
 * between two layouts. The connected-account layout shows gender, a masked phone number and, if
 * allowed, the send button. The other shows the name with a prefix, the remarks row and the
 * clear-history row. In both layouts the head image depends on the user's gender and portrait, and
 * block_msg finally sets isBlocked and the do-not-disturb switch image.
 */
package app.chat.ui;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.RequestBuilder;

import com.bumptech.glide.Glide;

import com.blankj.utilcode.util.ConvertUtils;

import com.garvefen.common.androidktx.core.ImageViewExtKt;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import com.garvefen.common.App;
import com.garvefen.common.R$id;
import com.garvefen.common.R$mipmap;
import com.garvefen.common.act.ChatUserInfoActivity;
import com.garvefen.common.androidktx.widget.ShapeTextView;
import com.garvefen.common.androidktx.widget.SuperLayout;
import com.garvefen.common.bean.User;
import app.ui.view.ViewExtKt;
import kotlin.jvm.internal.Intrinsics;

public final class UserInfoObserver implements Observer {
    public final ChatUserInfoActivity activity;

    public UserInfoObserver(ChatUserInfoActivity chatUserInfoActivity) {
        this.activity = chatUserInfoActivity;
    }

    @Override
    public final void onChanged(Object o) {
        // Scratch text reused for phone-number pieces and for the remarks value.
        String part;
        final ChatUserInfoActivity chatUserInfoActivity = this.activity;
        User user = (User) o;
        // The loaded user replaces the loading state of the page.
        chatUserInfoActivity.stateLayout.showContent();
        // Starts empty; in the other branch it is the text shown when remarks are null.
        String str = "";
        int icon;
        if (chatUserInfoActivity.isConnectedAccount) {
            // icon starts as icon_new_wm and is replaced by icon_new_man unless gender is exactly
            // 2. For example, gender null or 1 gives icon_new_man.
            icon = R$mipmap.icon_new_wm;
            Integer gender = user.getGender();
            if (gender == null || gender.intValue() != 2) {
                icon = R$mipmap.icon_new_man;
            }
            String head_portrait = user.getHead_portrait();
            // True for a null or empty portrait URL, false otherwise.
            boolean noPortrait = true;
            if (!(head_portrait == null || head_portrait.length() == 0)) {
                noPortrait = false;
            }
            if (!noPortrait) {
                RequestBuilder<Drawable> request = Glide.with(App.getAppContext()).load(user.getHead_portrait());
                // A non-empty portrait is loaded by Glide with the app context into
                // ChatHeadImageTarget, which also receives the gender icon.
                request.into(new ChatHeadImageTarget(chatUserInfoActivity, user, icon));
            } else {
                ImageView imageView = (ImageView) chatUserInfoActivity.findViewById(R$id.iv_user_head_img);
                // Without a portrait the gender icon is loaded straight into the head image view.
                ImageViewExtKt.load(imageView, icon, 0, 0, false, false, ConvertUtils.dp2px(8.0f), false, false);
            }
            ((TextView) chatUserInfoActivity.findViewById(R$id.tv_user_name)).setText(user.getCustomer_name());
            SuperLayout superLayout = (SuperLayout) chatUserInfoActivity.findViewById(R$id.sl_remarks);
            // This layout hides the remarks and clear rows and shows the gender and phone rows
            // instead.
            ViewExtKt.hide(superLayout);
            SuperLayout superLayout2 = (SuperLayout) chatUserInfoActivity.findViewById(R$id.sl_clear);
            ViewExtKt.hide(superLayout2);
            SuperLayout superLayout3 = (SuperLayout) chatUserInfoActivity.findViewById(R$id.sl_gender);
            ViewExtKt.show(superLayout3);
            Integer gender2 = user.getGender();
            // Gender 1 and 2 set the row's right text; any other value, including null, leaves the
            // text the row already had.
            if (gender2 != null && gender2.intValue() == 1) {
                SuperLayout superLayout4 = (SuperLayout) chatUserInfoActivity.findViewById(R$id.sl_gender);
                superLayout4.setRightText("男");
            } else {
                gender2 = user.getGender();
                if (gender2 != null && gender2.intValue() == 2) {
                    SuperLayout superLayout5 = (SuperLayout) chatUserInfoActivity.findViewById(R$id.sl_gender);
                    superLayout5.setRightText("女");
                }
            }
            SuperLayout superLayout6 = (SuperLayout) chatUserInfoActivity.findViewById(R$id.sl_phone);
            ViewExtKt.show(superLayout6);
            // A null phone number becomes empty, and an empty number leaves the phone row's text
            // unchanged.
            str = user.getTel_number();
            if (str == null) {
                str = "";
            }
            if (str.length() > 0) {
                // Mask the middle digits of the phone number
                if (str.length() > 3) {
                    StringBuilder stringBuilder;
                    // Longer than seven characters keeps the first three and the tail from index
                    // 7, so 13812345678 becomes 138xxxx5678. Four to seven characters keep only
                    // the first three plus xxxx, so 12345 becomes 123xxxx. Three or fewer are
                    // shown as they are.
                    if (str.length() > 7) {
                        stringBuilder = new StringBuilder();
                        part = String.valueOf(str.substring(0, 3));
                        stringBuilder.append(part);
                        stringBuilder.append("xxxx");
                        part = str.substring(7, str.length());
                        stringBuilder.append(part);
                        str = stringBuilder.toString();
                    } else {
                        stringBuilder = new StringBuilder();
                        part = String.valueOf(str.substring(0, 3));
                        stringBuilder.append(part);
                        part = "xxxx";
                        stringBuilder.append(part);
                        str = stringBuilder.toString();
                    }
                }
                SuperLayout superLayout7 = (SuperLayout) chatUserInfoActivity.findViewById(R$id.sl_phone);
                superLayout7.setRightText(str);
            }
            // The send button follows show_send on every update: shown when true, hidden
            // otherwise.
            if (user.getShow_send()) {
                ShapeTextView shapeTextView = (ShapeTextView) chatUserInfoActivity.findViewById(R$id.tv_show_send);
                ViewExtKt.show(shapeTextView);
            } else {
                ShapeTextView shapeTextView2 = (ShapeTextView) chatUserInfoActivity.findViewById(R$id.tv_show_send);
                ViewExtKt.hide(shapeTextView2);
            }
        } else {
            int headIcon;
            // icon_man is used unless gender is exactly 2, which picks icon_wm.
            icon = R$mipmap.icon_man;
            Integer gender3 = user.getGender();
            if (gender3 != null && gender3.intValue() == 2) {
                headIcon = R$mipmap.icon_wm;
            } else {
                headIcon = icon;
            }
            ImageView imageView2 = (ImageView) chatUserInfoActivity.findViewById(R$id.iv_user_head_img);
            // The portrait URL goes to the loader even when null or empty, unlike the other
            // branch, which checks it first; headIcon is passed alongside it.
            ImageViewExtKt.load(imageView2, user.getHead_portrait(), 0, headIcon, true, false, 0, false, false);
            ((TextView) chatUserInfoActivity.findViewById(R$id.tv_user_name)).setText(Intrinsics.stringPlus("姓名:", user.getCustomer_name()));
            SuperLayout superLayout8 = (SuperLayout) chatUserInfoActivity.findViewById(R$id.sl_gender);
            ViewExtKt.hide(superLayout8);
            SuperLayout superLayout9 = (SuperLayout) chatUserInfoActivity.findViewById(R$id.sl_phone);
            ViewExtKt.hide(superLayout9);
            SuperLayout superLayout10 = (SuperLayout) chatUserInfoActivity.findViewById(R$id.sl_clear);
            ViewExtKt.show(superLayout10);
            SuperLayout superLayout11 = (SuperLayout) chatUserInfoActivity.findViewById(R$id.sl_remarks);
            ViewExtKt.show(superLayout11);
            SuperLayout superLayout12 = (SuperLayout) chatUserInfoActivity.findViewById(R$id.sl_remarks);
            part = user.getRemarks();
            // Null remarks show str, which is still empty in this branch.
            superLayout12.setRightText(part == null ? str : part);
        }
        // Block states "1" and "3" switch do-not-disturb on
        if (TextUtils.equals("1", user == null ? null : user.getBlock_msg()) || TextUtils.equals("3", user == null ? null : user.getBlock_msg())) {
            // isBlocked is kept in step with the switch image on every update.
            chatUserInfoActivity.isBlocked = true;
            SuperLayout superLayout13 = (SuperLayout) chatUserInfoActivity.findViewById(R$id.sl_dnd);
            superLayout13.setRightImage(R$mipmap.icon_switch_on);
            return;
        }
        // Any other block_msg value, including null, turns the switch off.
        chatUserInfoActivity.isBlocked = false;
        SuperLayout superLayout14 = (SuperLayout) chatUserInfoActivity.findViewById(R$id.sl_dnd);
        superLayout14.setRightImage(R$mipmap.icon_switch_off);
    }
}
