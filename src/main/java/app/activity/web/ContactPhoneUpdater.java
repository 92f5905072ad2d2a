/*
 * Callback for an edited contact phone number. It shows the string in the slContactPhone row,
 * copies it into the activity's user if one is loaded, and then calls
 * MemberProfileActivity.uploadProfile.
 */
package app.activity.web;

import com.garvefen.common.androidktx.widget.SuperLayout;
import com.garvefen.common.bean.User;
import com.garvefen.healthmgr.R;
import com.garvefen.healthmgr.act.MemberProfileActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ContactPhoneUpdater extends Lambda implements Function1 {
    public final MemberProfileActivity activity;

    public ContactPhoneUpdater(MemberProfileActivity memberProfileActivity) {
        super(1);
        this.activity = memberProfileActivity;
    }

    @Override
    public Object invoke(Object obj) {
        String str = (String) obj;
        // A null string throws here, before the row or the user is changed.
        Intrinsics.checkNotNullParameter(str, "it");
        ((SuperLayout) this.activity.findViewById(R.id.slContactPhone)).setRightText(str);
        User user = this.activity.user;
        if (user != null) {
            user.setContacts_phone_number(str);
        }
        // The upload is called even when user is null, in which case the number was only shown on
        // screen.
        MemberProfileActivity.uploadProfile(this.activity);
        return Unit.INSTANCE;
    }
}
