/*
 * Runs the member profile screen. It reads the stored user from the "user_group" preferences once,
 * when the activity object is built. It then wires each profile row to a ContactFieldClickHandler
 * and observes AppSession's user, loading and refresh-state data. uploadProfile sends the user's
 * non-empty fields through saveUserInfo and writes the user back to the same preferences. On
 * destroy it cancels the uploader's work and resets the shared refresh state to Idle, so that
 * state does not keep this screen's last result.
 */
package com.garvefen.healthmgr.act

import android.app.Activity
import android.text.TextUtils
import android.view.Gravity
import androidx.lifecycle.Observer
import app.ui.view.SpHelper
import app.ui.view.onClickWithView
import app.vm.coroutine.saveUserInfo
import com.garvefen.common.androidktx.livedata.StateLiveData
import app.vm.coroutine.AppSession
import app.core.oss.OssUploader
import app.activity.web.LoadingObserver
import app.activity.web.MemberProfileObserver
import app.activity.web.SaveResultObserver
import com.google.gson.Gson
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.impl.LoadingPopupView
import com.garvefen.common.App
import com.garvefen.common.base.TitleBarActivity
import com.garvefen.common.bean.User
import com.garvefen.healthmgr.R
import com.garvefen.healthmgr.dialog.CustomEditTextBottomPopup
import kotlinx.android.synthetic.main.activity_member_profile.*
import com.lxj.xpopup.core.PopupInfo
import java.util.HashMap

class MemberProfileActivity : TitleBarActivity() {
    override fun getContentLayoutId() = R.layout.activity_member_profile


    /**
     * Assigned in initView; any access before initView runs throws.
     */
    lateinit var loadingPopup: LoadingPopupView
    /**
     * Read once at construction. A missing or empty "user" string leaves it null, and the click
     * handlers then fall back to empty text.
     */
    @JvmField val user: User? = SpHelper.getSharedPreferences(this, "user_group").let { preferences ->
        if (preferences.getString("user", null)?.isNotEmpty() == true) {
            preferences.getString("user", null)?.let {
                // UserTypeToken gives Gson the full User type to parse into.
                Gson().fromJson<User>(it, UserTypeToken().type)
            }
        } else {
            null
        }
    }

    override fun initView() {
        super.initView()
        titleBar.setTitle("我的信息")
        hideTitleDivider()

        val config = PopupInfo()
        loadingPopup = LoadingPopupView(this, 0).apply {
            setTitle("正在上传")
            setStyle(LoadingPopupView.Style.Spinner)
            popupInfo = config
        }


        val observer = MemberProfileObserver(this)

        // Both observers are bound to this activity as lifecycle owner, so updates stop once it is
        // destroyed.
        AppSession.userData.observe(this, observer as Observer<User>, true)
        AppSession.loadingData.observe(
            this,
            LoadingObserver(this) as Observer<Boolean>,
            false
        )


        // Row to index mapping is header 1, e-mail 2, address 3, contact name 4 and contact phone
        // 0, matching ContactFieldClickHandler.
        headImg.onClickWithView(ContactFieldClickHandler(1, this))
        // Each value view is capped at two lines, ellipsized at the end and right-aligned, so long
        // values do not grow the row.
        sl_email.valueView.apply {
            maxLines = 2
            ellipsize = TextUtils.TruncateAt.END
            gravity = Gravity.RIGHT
        }
        sl_email.onClickWithView(ContactFieldClickHandler(2, this))
        slAddress.valueView.apply {
            maxLines = 2
            ellipsize = TextUtils.TruncateAt.END
            gravity = Gravity.RIGHT
        }
        slAddress.onClickWithView(ContactFieldClickHandler(3, this))

        slContact.valueView.apply {
            maxLines = 2
            ellipsize = TextUtils.TruncateAt.END
            gravity = Gravity.RIGHT
        }
        slContact.onClickWithView(ContactFieldClickHandler(4, this))

        slContactPhone.valueView.apply {
            maxLines = 2
            ellipsize = TextUtils.TruncateAt.END
            gravity = Gravity.RIGHT
        }
        slContactPhone.onClickWithView(ContactFieldClickHandler(0, this))
    }

    override fun initData() {
        // Results of the refreshData request launched in uploadProfile reach SaveResultObserver
        // through this state.
        AppSession.refreshData.state.observe(this, SaveResultObserver(this))
    }

    override fun onDestroy() {
        // Cancels work on the shared uploader instance when the screen closes.
        OssUploader.companion.getInstance(App.getContext()).cancelAll()
        // Reset before super.onDestroy, so the next observer of the shared state starts from Idle.
        AppSession.refreshData.state.value = StateLiveData.State.Idle

        super.onDestroy()
    }


    companion object {

        const val NO_REQUEST = 0

        /**
         * Shared by the e-mail, address and contact name fields; unlike the phone popup it passes
         * false as the third argument and leaves dismiss-on-outside-touch unset.
         */
        fun showEditPopup(
            activity: MemberProfileActivity,
            context: Activity,
            content: String,
            callback: (content: String) -> Unit
        ) {
            val config = PopupInfo()
            config.autoOpenSoftInput = true
            config.autoFocusEditText = true
            val popup: BasePopupView = CustomEditTextBottomPopup(
                context,
                content,
                false,
                callback
            )
            popup.popupInfo = config
            popup.show()
        }

        /**
         * Builds the request from the current user; with a null user the map is empty and is still
         * posted.
         */
        @JvmStatic fun uploadProfile(activity: MemberProfileActivity) {
            val params = HashMap<String, Any>().apply {

                // "id" is sent only when nowId is non-null.
                activity.user?.nowId?.let {
                    put("id", it)
                }

                // Empty strings are skipped as well as nulls, so a cleared field such as
                // customer_mail "" is simply left out of the map.
                activity.user?.head_portrait?.apply {
                    if (isNotEmpty()) {
                        put("headPortrait", this)
                    }
                }

                activity.user?.customer_mail?.apply {
                    if (isNotEmpty()) {
                        put("customer_mail", this)
                    }
                }

                activity.user?.address_permanent?.apply {
                    if (isNotEmpty()) {
                        put("addressPermanent", this)
                    }
                }

                activity.user?.contacts_name?.apply {
                    if (isNotEmpty()) {
                        put("contactsName", this)
                    }
                }

                activity.user?.contacts_phone_number?.apply {
                    if (isNotEmpty()) {
                        put("contactsPhoneNumber", this)
                    }
                }
            }
            // Nothing here checks the request's result; the local copy below is written whatever
            // the outcome.
            AppSession.refreshData.launchAndSmartPost { saveUserInfo(params) }

            val preferences = SpHelper.getSharedPreferences(
                activity,
                "user_group"
            )
            // Saves the whole user, empty fields included, under the same key the user property
            // reads at construction.
            SpHelper.putObject(preferences, "user", activity.user)
        }
    }

}
