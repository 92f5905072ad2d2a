/*
 * Observes a reservation-detail Resource for the appointment detail screen and, when the status
 * helper returns 0 and data is present, copies the reservation's fields into the fragment's views.
 * The commodity name goes to both the title bar and the item title. The state message and state
 * title fill the two status lines, and the appointment date is formatted by UiExt before display.
 * The appointment state then picks a status icon and a pair of tag resources, which are handed to
 * UiExt.showAppointState together with the state name.
 */
package app.homeservice.ui;

import app.support.UiExt;
import com.garvefen.common.androidktx.core.ImageViewExtKt;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import com.garvefen.common.androidktx.widget.TitleBar;
import com.garvefen.common.network.model.Resource;
import com.garvefen.healthmgr.R;
import com.garvefen.healthmgr.homeservice.bean.ReservationDetailBean;
import com.garvefen.healthmgr.homeservice.fragment.AppointDetailNewFragment;

import app.support.UiHelper;

/**
 * Holds only the fragment whose views it writes. Each view is looked up again through getView() at
 * every step, so the observer keeps no view references between emissions.
 */
public final class AppointDetailStatusObserver2 implements Observer {
    public final AppointDetailNewFragment fragment;

    public AppointDetailStatusObserver2(AppointDetailNewFragment appointDetailNewFragment) {
        this.fragment = appointDetailNewFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        AppointDetailNewFragment appointDetailNewFragment = this.fragment;
        Resource resource = (Resource) obj;
        // Nothing is drawn unless the helper reports 0 for this resource. Any other result, or a
        // matching result with null data, leaves the screen as it was.
        if (UiHelper.getAppointStatusOrdinal(appointDetailNewFragment, "this$0", resource) == 0) {
            ReservationDetailBean reservationDetailBean = (ReservationDetailBean) resource.getData();
            if (reservationDetailBean != null) {
                View view = this.fragment.getView();
                ((TitleBar) (view == null ? null : view.findViewById(R.id.title_bar))).setTitle(reservationDetailBean.getCommodityName());
                view = this.fragment.getView();
                ((TextView) (view == null ? null : view.findViewById(R.id.tv_status_title))).setText(reservationDetailBean.getAppointStateMsg());
                view = this.fragment.getView();
                ((TextView) (view == null ? null : view.findViewById(R.id.tv_status_sub))).setText(reservationDetailBean.getAppointStateTitle());
                view = this.fragment.getView();
                // The thumbnail URL is passed to the shared image-loading extension with fixed
                // values for the remaining arguments.
                ImageViewExtKt.load((ImageView) (view == null ? null : view.findViewById(R.id.im_thumb)), reservationDetailBean.getThumbnail(), 0, 0, false, false, 0, false, false);
                view = this.fragment.getView();
                ((TextView) (view == null ? null : view.findViewById(R.id.item_title))).setText(reservationDetailBean.getCommodityName());
                view = this.fragment.getView();
                ((TextView) (view == null ? null : view.findViewById(R.id.item_time))).setText(UiExt.appointTimeText(reservationDetailBean.getAppointDate()));
                // Read once before the switch, the state name is the text that every branch hands
                // to showAppointState.
                String appointStateName = reservationDetailBean.getAppointStateName();
                // Status icon and tag colours depend on the appointment state
                switch (reservationDetailBean.getAppointState()) {
                    // States 1 to 4 and any unlisted value use one shared tag pair, while 0, 5 and
                    // 99 each get their own. Every state except 99 ends with the same status icon.
                    case 0:
                        view = this.fragment.getView();
                        ((ImageView) (view == null ? null : view.findViewById(R.id.im_record_status))).setImageResource(2131231072);
                        AppointDetailNewFragment appointDetailNewFragment2 = this.fragment;
                        UiExt.showAppointState(appointDetailNewFragment2, 2131100037, 2131100035, appointStateName);
                        break;
                    case 1:
                        view = this.fragment.getView();
                        ((ImageView) (view == null ? null : view.findViewById(R.id.im_record_status))).setImageResource(2131231072);
                        AppointDetailNewFragment appointDetailNewFragment3 = this.fragment;
                        UiExt.showAppointState(appointDetailNewFragment3, 2131099899, 2131099884, appointStateName);
                        break;
                    case 2:
                        view = this.fragment.getView();
                        ((ImageView) (view == null ? null : view.findViewById(R.id.im_record_status))).setImageResource(reservationDetailBean.getAppointState() == 0 ? 2131231239 : 2131231072);
                        AppointDetailNewFragment appointDetailNewFragment4 = this.fragment;
                        UiExt.showAppointState(appointDetailNewFragment4, 2131099899, 2131099884, appointStateName);
                        break;
                    case 3:
                        view = this.fragment.getView();
                        ((ImageView) (view == null ? null : view.findViewById(R.id.im_record_status))).setImageResource(reservationDetailBean.getAppointState() == 0 ? 2131231239 : 2131231072);
                        AppointDetailNewFragment appointDetailNewFragment5 = this.fragment;
                        UiExt.showAppointState(appointDetailNewFragment5, 2131099899, 2131099884, appointStateName);
                        break;
                    case 4:
                        view = this.fragment.getView();
                        ((ImageView) (view == null ? null : view.findViewById(R.id.im_record_status))).setImageResource(reservationDetailBean.getAppointState() == 0 ? 2131231239 : 2131231072);
                        AppointDetailNewFragment appointDetailNewFragment6 = this.fragment;
                        UiExt.showAppointState(appointDetailNewFragment6, 2131099899, 2131099884, appointStateName);
                        break;
                    case 5:
                        view = this.fragment.getView();
                        ((ImageView) (view == null ? null : view.findViewById(R.id.im_record_status))).setImageResource(2131231072);
                        AppointDetailNewFragment appointDetailNewFragment7 = this.fragment;
                        UiExt.showAppointState(appointDetailNewFragment7, 2131099731, 2131099788, appointStateName);
                        break;
                    // Only state 99 sets a different status icon and its own tag pair.
                    case 99:
                        view = this.fragment.getView();
                        ((ImageView) (view == null ? null : view.findViewById(R.id.im_record_status))).setImageResource(2131231264);
                        AppointDetailNewFragment appointDetailNewFragment8 = this.fragment;
                        UiExt.showAppointState(appointDetailNewFragment8, 2131099784, 2131099759, appointStateName);
                        break;
                    // Unknown states, for example a state of 7, fall back to the same icon and tag
                    // pair as states 1 to 4.
                    default:
                        view = this.fragment.getView();
                        ((ImageView) (view == null ? null : view.findViewById(R.id.im_record_status))).setImageResource(2131231072);
                        AppointDetailNewFragment appointDetailNewFragment9 = this.fragment;
                        UiExt.showAppointState(appointDetailNewFragment9, 2131099899, 2131099884, appointStateName);
                        break;
                }
            }
        }
    }
}
