package com.garvefen.healthmgr.act

import android.view.View
import app.core.PermissionRequester
import app.activity.web.AddressSaveCallback
import app.activity.web.AvatarPickHandler
import app.activity.web.ContactPhoneUpdater
import app.activity.web.ContactSaveCallback
import app.activity.web.EmailUpdater
import com.lxj.xpopup.core.BasePopupView
import com.garvefen.healthmgr.dialog.CustomEditTextBottomPopup
import s.t.c.d.g

// index picks the field: 0 contact phone, 1 avatar, 2 e-mail, 3 address, 4 contact name
class ContactFieldClickHandler(
    private val index: Int,
    private val activity: MemberProfileActivity
) : Function1<View, Unit> {

    /**
     * Indexes outside 0..4 throw NullPointerException rather than being ignored.
     */
    override fun invoke(view: View) {
        when (index) {
            // The phone field builds its own popup instead of showEditPopup, because it passes
            // true as the third popup argument and also sets config.b.
            0 -> {
                val callback = ContactPhoneUpdater(activity)
                val config = g()
                config.f = true
                config.m = true
                config.b = true
                val popup: BasePopupView = CustomEditTextBottomPopup(
                    activity,
                    activity.user?.contacts_phone_number ?: "",
                    true,
                    callback
                )
                popup.b_3 = config
                popup.t()
            }

            // Camera and storage permissions are requested before the avatar is picked; the
            // handler receives the result.
            1 -> PermissionRequester.startRequest(
                activity,
                listOf(
                    "CAMERA",
                    "STORAGE"
                ),
                AvatarPickHandler(
                    activity
                )
            )

            2 -> MemberProfileActivity.showEditPopup(
                activity,
                activity,
                activity.user?.customer_mail ?: "",
                EmailUpdater(activity)
            )

            3 -> MemberProfileActivity.showEditPopup(
                activity,
                activity,
                activity.user?.address_permanent ?: "",
                AddressSaveCallback(
                    activity,
                )
            )

            4 -> MemberProfileActivity.showEditPopup(
                activity,
                activity,
                activity.user?.contacts_name ?: "",
                ContactSaveCallback(
                    activity,
                )
            )
            else -> throw NullPointerException()
        }
    }
}
