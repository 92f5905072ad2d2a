/*
 * Fills the plan detail screen from a loaded ReservationDetailBean: first the header texts and
 * thumbnail, then a rebuilt step list from appointNodeList. Each node inflates one step row, and
 * every row is inserted at position 0, so the last node ends up on top. Rows whose node has a
 * nonzero operate go to the fragment's bindOperateButton, together with the first commodity entry
 * and its unpaid flag.
 */
package app.homeservice.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import com.garvefen.common.androidktx.core.ImageViewExtKt;
import com.garvefen.common.androidktx.widget.TitleBar;
import com.garvefen.common.network.model.Resource;
import com.garvefen.healthmgr.R;
import com.garvefen.healthmgr.homeservice.bean.AppointNode;
import com.garvefen.healthmgr.homeservice.bean.PayCommodityInfo;
import com.garvefen.healthmgr.homeservice.bean.ReservationDetailBean;
import com.garvefen.healthmgr.homeservice.fragment.AppointDetailTwoFragment;

import java.util.List;

import app.network.Status;
import app.support.UiExt;

/**
 * Renders a need's detail (by plan) on AppointDetailTwoFragment: header, state and its steps,
 * newest on top; a step with an operate gets its action button (its summary with the need's first
 * commodity, or the actions of OperateActionListener).
 */
public final class AppointDetailObserver11 implements Observer<Resource<ReservationDetailBean>> {
    public final AppointDetailTwoFragment fragment;

    public AppointDetailObserver11(AppointDetailTwoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(Resource<ReservationDetailBean> resource) {
        ReservationDetailBean data = resource.getData();
        // Any status other than SUCCESS, or a success without data, leaves the screen as it was.
        if (resource.getStatus() != Status.SUCCESS || data == null) {
            return;
        }
        View root = fragment.requireView();
        ((TitleBar) root.findViewById(R.id.title_bar)).setTitle(data.getCommodityName());
        ((TextView) root.findViewById(R.id.tv_status_title)).setText(data.getAppointStateMsg());
        ((TextView) root.findViewById(R.id.tv_status_sub)).setText(data.getAppointStateTitle());
        ImageViewExtKt.load((ImageView) root.findViewById(R.id.im_thumb), data.getThumbnail(), 0, 0, false, false, 0, false, false);
        ((TextView) root.findViewById(R.id.item_title)).setText(data.getCommodityName());
        ((TextView) root.findViewById(R.id.item_time)).setText(UiExt.appointTimeText(data.getAppointDate()));
        List<PayCommodityInfo> pays = data.getAppointList();
        // Only the first commodity entry is used. A null or empty list gives null, which also
        // makes the unpaid flag below false.
        PayCommodityInfo payInfo = pays == null || pays.isEmpty() ? null : pays.get(0);
        ViewGroup steps = root.findViewById(R.id.step_body);
        // Old rows are removed first, so a repeated load does not stack a second set of steps.
        steps.removeAllViews();
        List<AppointNode> nodes = data.getAppointNodeList();
        // An empty node list leaves step_body empty.
        for (int index = 0; index < nodes.size(); index++) {
            AppointNode node = nodes.get(index);
            View stepView = LayoutInflater.from(fragment.requireContext()).inflate(R.layout.item_record_file_body, steps, false);
            // The connector line is hidden for index 0, the first node. Because rows are added at
            // the top, that row ends up at the bottom. Example: with nodes A, B, C the screen
            // shows C, B, A, and only A has no line.
            stepView.findViewById(R.id.appoint_step_line).setVisibility(index == 0 ? View.GONE : View.VISIBLE);
            ((TextView) stepView.findViewById(R.id.record_file_title)).setText(node.getName());
            ((TextView) stepView.findViewById(R.id.record_sub_title)).setText(node.getTitle());
            stepView.findViewById(R.id.record_btn).setVisibility(node.getOperate() == 0 ? View.GONE : View.VISIBLE);
            if (node.getOperate() != 0) {
                // The last argument is true only when a first commodity exists and its payState is
                // 0.
                fragment.bindOperateButton(stepView, node, data.getAppointState(), node.getWebviewTitle(), payInfo, index, payInfo != null && payInfo.getPayState() == 0);
            }
            steps.addView(stepView, 0);
        }
    }
}
