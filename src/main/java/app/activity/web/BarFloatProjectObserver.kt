/*
 * Updates a BarFloatWebActivity's bottom bar from a project detail bean. On the first emission it
 * builds the loading popup, activation controller and service view model, and subscribes the
 * payment, payment-confirmation and doctor-chat observers plus two event-bus keys. Each emission
 * then shows the bottom bar: state 0 offers buying and customer contact, and any other state asks
 * the view model for chat info, which the chat observer handles.
 */
package app.activity.web

import android.widget.FrameLayout
import android.widget.TextView
import androidx.lifecycle.Observer
import app.ui.view.hide
import app.ui.view.show
import com.garvefen.common.androidktx.core.click
import com.garvefen.common.androidktx.core.color
import com.garvefen.common.androidktx.core.dp
import com.garvefen.common.androidktx.core.getVM
import com.garvefen.common.androidktx.core.sizeDrawable
import vipcenter.activation.ActivationController
import com.jeremyliao.liveeventbus.LiveEventBus
import com.lxj.xpopup.XPopup
import com.qmuiteam.qmui.layout.QMUILinearLayout
import com.garvefen.common.androidktx.widget.ShapeTextView
import com.garvefen.common.bean.WebProDetailBean
import com.garvefen.healthmgr.R
import com.garvefen.healthmgr.act.BarFloatWebActivity
import com.garvefen.healthmgr.homeservice.vm.JkServiceViewModel
import com.garvefen.healthmgr.vipcenter.vm.CenterViewModel

class BarFloatProjectObserver(
    private val activity: BarFloatWebActivity
) : Observer<Any> {

    override fun onChanged(project: Any?) {
        val bean = project as WebProDetailBean
        activity.apply {
            // defaultFlag is cleared after setup so later emissions don't stack duplicate
            // observers; the pay-result and chat observers keep the bean from this first emission.
            if (defaultFlag) {
                loadingPopupView = XPopup.Builder(this).dismissOnTouchOutside(false).asLoading()
                powerInterceptor = ActivationController(getVM(CenterViewModel::class.java), getContext(), this)
                jkServiceViewModel = getVM(JkServiceViewModel::class.java)
                jkServiceViewModel.servicePay.observe(this, WxPayObserver(this, 102))
                jkServiceViewModel.wxPayConfirm.observe(this, PayResultObserver(this, bean))
                jkServiceViewModel.projectChatInfo.observe(this, DoctorChatObserver(this, bean))
                LiveEventBus.get<Any>("WxPay").observe(this, WebRefreshObserver(102, this))
                LiveEventBus.get<Any>("payStateReload").observe(this, WebLoadedObserver(this))
                defaultFlag = false
            }
            findViewById<FrameLayout>(R.id.mBottomNav).show()
            if (bean.state == 0) {
                findViewById<QMUILinearLayout>(R.id.mBottomBuy).show()
                findViewById<QMUILinearLayout>(R.id.mBottomChat).hide()

                findViewById<ShapeTextView>(R.id.btnBuy).apply {
                    // With residueNum 0 or below the button turns red with a sold-out label and no
                    // click handler is attached here; with 3 left, a tap runs ServiceClickHandler.
                    if (bean.residueNum > 0) {
                        click { ServiceClickHandler(activity, bean).invoke(it) }
                    } else {
                        setMSolid(color(R.color.tv_f9382b))
                        text = "已售罄"
                    }
                }

                findViewById<TextView>(R.id.btnKf).apply {
                    sizeDrawable(28f.dp, topDrawable = R.drawable.icon_concat)
                    click { ContactServiceClickHandler(activity).invoke(it) }
                }
            } else {
                // Relies on the setup block having assigned jkServiceViewModel, which is why setup
                // runs before this branch.
                jkServiceViewModel.loadProjectChatInfo(bean.id)
            }
        }
    }
}
