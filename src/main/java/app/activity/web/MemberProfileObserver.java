/*
 * Observer that fills the member profile screen from a User: portrait, name, gender, birthday, ID
 * and phone numbers, email, address and contact fields. A null user is handled throughout. The
 * name, gender and birthday rows then read "null", because String.valueOf turns null into that
 * text, while the other rows fall back to empty strings. Only the ID and phone numbers are masked
 * with asterisks; the other values are shown as stored.
 */
package app.activity.web;

import androidx.lifecycle.Observer;

import com.garvefen.common.androidktx.core.ImageViewExtKt;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView2;
import com.garvefen.common.androidktx.widget.SuperLayout;
import com.garvefen.common.bean.User;
import com.garvefen.healthmgr.R;
import com.garvefen.healthmgr.act.MemberProfileActivity;

import kotlin.jvm.internal.Intrinsics;

public final class MemberProfileObserver implements Observer {
    public final MemberProfileActivity activity;

    public MemberProfileObserver(MemberProfileActivity memberProfileActivity) {
        this.activity = memberProfileActivity;
    }

    @Override
    public final void onChanged(Object obj) {
        User user = (User) obj;
        Intrinsics.checkNotNullParameter(this.activity, "this$0");
        QMUIRadiusImageView2 imageView = (QMUIRadiusImageView2) this.activity.findViewById(R.id.iv_head_img);
        Intrinsics.checkNotNullExpressionValue(imageView, "iv_head_img");
        // The portrait is loaded into iv_head_img from the user's head portrait, which is null
        // when there is no user.
        ImageViewExtKt.load(imageView, user == null ? null : user.getHead_portrait(), 0, 0, true, false, 0, false, false);
        ((SuperLayout) this.activity.findViewById(R.id.slName)).setRightText(String.valueOf(user == null ? null : user.getCustomer_name()));
        ((SuperLayout) this.activity.findViewById(R.id.slGender)).setRightText(String.valueOf(user == null ? null : user.getDisplayGender()));
        ((SuperLayout) this.activity.findViewById(R.id.slBirth)).setRightText(String.valueOf(user == null ? null : user.getDisplayBirthday()));
        // A null ID becomes empty, and an empty ID skips masking.
        String id_number = user == null ? null : user.getId_number();
        if (id_number == null) {
            id_number = "";
        }
        // Mask the ID number, keeping only its first and last characters
        if (id_number.length() > 0) {
            // IDs of six characters or fewer are shown unmasked. From 7 to 10 characters, the
            // first four are kept and fourteen asterisks are added. Longer IDs keep the first four
            // and last four around ten asterisks. Both masked forms are 18 characters long, so an
            // 18-character ID keeps its length and a 9-character one grows to 18.
            if (id_number.length() > 6) {
                if (id_number.length() > 10) {
                    String substring = id_number.substring(0, 4);
                    Intrinsics.checkNotNullExpressionValue(substring, "this as java.lang.String…ing(startIndex, endIndex)");
                    String substring2 = id_number.substring(id_number.length() - 4, id_number.length());
                    Intrinsics.checkNotNullExpressionValue(substring2, "this as java.lang.String…ing(startIndex, endIndex)");
                    id_number = substring + "**********" + substring2;
                } else {
                    id_number = Intrinsics.stringPlus(id_number.substring(0, 4), "**************");
                }
            }
        }
        ((SuperLayout) this.activity.findViewById(R.id.slId)).setRightText(id_number);
        // A null phone number becomes empty, and an empty number skips masking.
        String tel_number = user == null ? null : user.getTel_number();
        if (tel_number == null) {
            tel_number = "";
        }
        // Mask the middle digits of the phone number
        if (tel_number.length() > 0) {
            // Numbers of three characters or fewer are shown unmasked. From 4 to 7 characters, the
            // first three are kept and four asterisks are added.
            if (tel_number.length() > 3) {
                if (tel_number.length() > 7) {
                    String substring3 = tel_number.substring(0, 3);
                    Intrinsics.checkNotNullExpressionValue(substring3, "this as java.lang.String…ing(startIndex, endIndex)");
                    // For longer numbers, characters at indexes 3 to 6 are replaced by four
                    // asterisks, so an 11-digit number keeps its first three and last four digits.
                    String substring4 = tel_number.substring(7, tel_number.length());
                    Intrinsics.checkNotNullExpressionValue(substring4, "this as java.lang.String…ing(startIndex, endIndex)");
                    tel_number = substring3 + "****" + substring4;
                } else {
                    tel_number = Intrinsics.stringPlus(tel_number.substring(0, 3), "****");
                }
            }
        }
        ((SuperLayout) this.activity.findViewById(R.id.slPhone)).setRightText(tel_number);
        // The email, address, contact name and contact phone rows show their stored values
        // unmasked, with null shown as empty.
        String customer_mail = user == null ? null : user.getCustomer_mail();
        if (customer_mail == null) {
            customer_mail = "";
        }
        ((SuperLayout) this.activity.findViewById(R.id.sl_email)).setRightText(customer_mail);
        String address_permanent = user == null ? null : user.getAddress_permanent();
        if (address_permanent == null) {
            address_permanent = "";
        }
        ((SuperLayout) this.activity.findViewById(R.id.slAddress)).setRightText(address_permanent);
        String contacts_name = user == null ? null : user.getContacts_name();
        if (contacts_name == null) {
            contacts_name = "";
        }
        ((SuperLayout) this.activity.findViewById(R.id.slContact)).setRightText(contacts_name);
        String contacts_phone_number = user == null ? null : user.getContacts_phone_number();
        if (contacts_phone_number == null) {
            contacts_phone_number = "";
        }
        ((SuperLayout) this.activity.findViewById(R.id.slContactPhone)).setRightText(contacts_phone_number);
    }
}
