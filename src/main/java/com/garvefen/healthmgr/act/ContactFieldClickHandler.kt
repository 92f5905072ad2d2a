/*
 * Handles clicks on the member profile's fields, with the index given at construction choosing the
 * field. For the avatar it requests camera and storage permissions and hands the result to
 * AvatarPickHandler. For the text fields it opens an edit popup preset with the current user's
 * value and passes the entered text to the matching updater. An index outside 0 to 4 throws only
 * when the view is clicked, not when the handler is built.
 */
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
import com.lxj.xpopup.core.PopupInfo

// index picks the field: 0 contact phone, 1 avatar, 2 e-mail, 3 address, 4 contact name
class ContactFieldClickHandler(
    private val index: Int,
    private val activity: MemberProfileActivity
) : Function1<View, Unit> {

    override fun invoke(view: View) {
        when (index) {
            // The phone field builds its own popup instead of showEditPopup, because it passes
            // true as the third popup argument and also sets isDismissOnTouchOutside.
            0 -> {
                // Wraps the updater as a (String) -> Unit for the popup; a new ContactPhoneUpdater
                // is created for each entry.
                val callback = { it: String -> ContactPhoneUpdater(activity).invoke(it); Unit }
                val config = PopupInfo()
                config.autoOpenSoftInput = true
                config.autoFocusEditText = true
                config.isDismissOnTouchOutside = true
                val popup: BasePopupView = CustomEditTextBottomPopup(
                    activity,
                    activity.user?.contacts_phone_number ?: "",
                    true,
                    callback
                )
                popup.popupInfo = config
                popup.show()
            }

            // The grant result is passed to a new AvatarPickHandler each time the request
            // completes.
            1 -> PermissionRequester.INSTANCE.startRequest(
                activity,
                listOf(
                    "CAMERA",
                    "STORAGE"
                ),
                { granted -> AvatarPickHandler(activity).invoke(granted); Unit }
            )

            // The activity is passed both as the profile activity and as the popup's context.
            2 -> MemberProfileActivity.showEditPopup(
                activity,
                activity,
                activity.user?.customer_mail ?: "",
                { EmailUpdater(activity).invoke(it); Unit }
            )

            3 -> MemberProfileActivity.showEditPopup(
                activity,
                activity,
                activity.user?.address_permanent ?: "",
                { AddressSaveCallback(activity).invoke(it); Unit }
            )

            4 -> MemberProfileActivity.showEditPopup(
                activity,
                activity,
                activity.user?.contacts_name ?: "",
                { ContactSaveCallback(activity).invoke(it); Unit }
            )
            else -> throw NullPointerException()
        }
    }
}
