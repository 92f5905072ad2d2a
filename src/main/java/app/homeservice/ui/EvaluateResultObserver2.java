/*
 * Observes the reservation detail for the evaluation screen and, when the status ordinal is 0 and
 * data is present, fills the thumbnail, appointment time and title and styles the state tag. It
 * then starts loading the evaluation result. That request is chained here, so it runs only after
 * the reservation detail has arrived, and each later matching emission sets a fresh loader as the
 * view model's evaluateResult source. The fragment's evaluateType is updated from the
 * reservation's evaluate flag before any view is touched.
 */
package app.homeservice.ui;

import app.support.UiExt;
import com.garvefen.common.androidktx.core.ImageViewExtKt;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import com.garvefen.common.livedata.SingleSourceLiveData;
import com.garvefen.common.network.model.Resource;
import com.garvefen.healthmgr.R;
import com.garvefen.healthmgr.homeservice.bean.EvaluateResultBean;
import com.garvefen.healthmgr.homeservice.bean.ReservationDetailBean;
import com.garvefen.healthmgr.homeservice.fragment.EvaluateFragment;
import com.garvefen.healthmgr.homeservice.vm.JkServiceViewModel;

import app.data.livedata.EvaluateResultLoader;
import app.data.livedata.ServiceRepository;

import java.util.Objects;

public final class EvaluateResultObserver2 implements Observer {
    public final EvaluateFragment fragment;

    public EvaluateResultObserver2(EvaluateFragment evaluateFragment) {
        this.fragment = evaluateFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        EvaluateFragment evaluateFragment = this.fragment;
        Resource resource = (Resource) obj;
        // Only the status enum's first constant proceeds. Other statuses and null data are
        // ignored, so in those cases the evaluation result is not requested either.
        if (resource.getStatus().ordinal() == 0) {
            ReservationDetailBean reservationDetailBean = (ReservationDetailBean) resource.getData();
            if (reservationDetailBean != null) {
                // Set before the views are filled and before the evaluation result request starts.
                evaluateFragment.evaluateType = reservationDetailBean.getEvaluateFlag();
                View view = evaluateFragment.getView();
                ImageViewExtKt.load((ImageView) (view == null ? null : view.findViewById(R.id.im_thumb)), reservationDetailBean.getThumbnail(), 0, 0, false, false, 0, false, false);
                view = evaluateFragment.getView();
                ((TextView) (view == null ? null : view.findViewById(R.id.item_time))).setText(UiExt.appointTimeText(reservationDetailBean.getAppointDate()));
                view = evaluateFragment.getView();
                ((TextView) (view == null ? null : view.findViewById(R.id.item_title))).setText(reservationDetailBean.getCommodityName());
                // Tag colours depend on the appointment state
                switch (reservationDetailBean.getAppointState()) {
                    // States 1 to 4 and any unlisted value share one resource pair, while 0, 5 and
                    // 99 each get their own. When the fragment has no view, the tag view is passed
                    // to setTagStyle as null.
                    case 0:
                        String appointStateName = reservationDetailBean.getAppointStateName();
                        view = evaluateFragment.getView();
                        TextView textView = view != null ? (TextView) view.findViewById(R.id.item_appoint_status) : null;
                        evaluateFragment.setTagStyle(2131100037, 2131100035, appointStateName, textView);
                        break;
                    case 1:
                        String appointStateName2 = reservationDetailBean.getAppointStateName();
                        view = evaluateFragment.getView();
                        TextView textView2 = view != null ? (TextView) view.findViewById(R.id.item_appoint_status) : null;
                        evaluateFragment.setTagStyle(2131099899, 2131099884, appointStateName2, textView2);
                        break;
                    case 2:
                        String appointStateName3 = reservationDetailBean.getAppointStateName();
                        view = evaluateFragment.getView();
                        TextView textView3 = view != null ? (TextView) view.findViewById(R.id.item_appoint_status) : null;
                        evaluateFragment.setTagStyle(2131099899, 2131099884, appointStateName3, textView3);
                        break;
                    case 3:
                        String appointStateName4 = reservationDetailBean.getAppointStateName();
                        view = evaluateFragment.getView();
                        TextView textView4 = view != null ? (TextView) view.findViewById(R.id.item_appoint_status) : null;
                        evaluateFragment.setTagStyle(2131099899, 2131099884, appointStateName4, textView4);
                        break;
                    case 4:
                        String appointStateName5 = reservationDetailBean.getAppointStateName();
                        view = evaluateFragment.getView();
                        TextView textView5 = view != null ? (TextView) view.findViewById(R.id.item_appoint_status) : null;
                        evaluateFragment.setTagStyle(2131099899, 2131099884, appointStateName5, textView5);
                        break;
                    case 5:
                        String appointStateName6 = reservationDetailBean.getAppointStateName();
                        view = evaluateFragment.getView();
                        TextView textView6 = view != null ? (TextView) view.findViewById(R.id.item_appoint_status) : null;
                        evaluateFragment.setTagStyle(2131099731, 2131099788, appointStateName6, textView6);
                        break;
                    case 99:
                        String appointStateName7 = reservationDetailBean.getAppointStateName();
                        view = evaluateFragment.getView();
                        TextView textView7 = view != null ? (TextView) view.findViewById(R.id.item_appoint_status) : null;
                        evaluateFragment.setTagStyle(2131099784, 2131099759, appointStateName7, textView7);
                        break;
                    // Unknown states fall back to the same pair as states 1 to 4.
                    default:
                        String appointStateName8 = reservationDetailBean.getAppointStateName();
                        view = evaluateFragment.getView();
                        TextView textView8 = view != null ? (TextView) view.findViewById(R.id.item_appoint_status) : null;
                        evaluateFragment.setTagStyle(2131099899, 2131099884, appointStateName8, textView8);
                        break;
                }
                // The repository comes from the view model and must be non-null. requireNonNull
                // throws before any source is set.
                JkServiceViewModel jkServiceViewModel = evaluateFragment.getJkServiceViewModel();
                // appointOrderId is read at this moment, so the value the fragment holds when the
                // detail arrives is the one sent.
                int i = evaluateFragment.appointOrderId;
                SingleSourceLiveData<Resource<EvaluateResultBean>> evaluateResult = jkServiceViewModel.evaluateResult;
                ServiceRepository serviceRepository = jkServiceViewModel.getServiceApi();
                Objects.requireNonNull(serviceRepository);
                // The loader's result becomes the new source of the view model's evaluateResult.
                // For example, an appointOrderId of 42 builds a loader constructed with 42.
                evaluateResult.setSource(new EvaluateResultLoader(serviceRepository, i).result);
            }
        }
    }
}
