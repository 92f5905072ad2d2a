package com.garvefen.healthmgr.homeservice.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.garvefen.common.androidktx.core.ImageViewExtKt;
import com.garvefen.common.bean.BannerBean;
import com.garvefen.common.bean.Hospital;
import com.garvefen.common.bean.User;
import com.garvefen.healthmgr.R;
import com.garvefen.healthmgr.homeservice.act.AppointServiceDetailActivity;
import com.garvefen.healthmgr.homeservice.adapter.FirstDoctorClick;
import com.garvefen.healthmgr.homeservice.adapter.SecondDoctorClick;
import com.garvefen.healthmgr.homeservice.adapter.ThirdDoctorClick;
import com.garvefen.healthmgr.homeservice.dialog.ContactCustomServiceDialog;
import com.garvefen.healthmgr.homeservice.vm.JkServiceViewModel;
import com.garvefen.healthmgr.vipcenter.vm.CenterViewModel;
import com.lxj.xpopup.XPopup;
import com.qmuiteam.qmui.arch.QMUIFragmentActivity;
import com.youth.banner.adapter.BannerAdapter;

import java.util.List;

import app.homeservice.ui.BannerClickListener2;
import app.ui.view.SpHelper;
import app.ui.view.ViewExtKt;
import app.vm.coroutine.AppSession;
import vipcenter.activation.ActivationController;

/**
 * 首页 (the old home screen): the members its observers and click handlers use.
 */
public final class HomeFragment extends Fragment {
    public static final int INITIAL_POSITION = 0;
    /** 0 or 1: which side of the title fade the scroll position is on. */
    public int scrollOffset;
    private JkServiceViewModel jkServiceViewModel;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_home, container, false);
    }

    public final JkServiceViewModel getJkServiceViewModel() {
        if (jkServiceViewModel == null) {
            jkServiceViewModel = new ViewModelProvider(requireActivity()).get(JkServiceViewModel.class);
        }
        return jkServiceViewModel;
    }

    /** Opens the service introduction of a commodity. */
    public static void startServiceDetail(HomeFragment fragment, int commodityId) {
        Bundle bundle = new Bundle();
        bundle.putInt("commodityId", commodityId);
        Intent intent = QMUIFragmentActivity.intentOf(fragment.requireContext(), AppointServiceDetailActivity.class, ServiceIntroduceFragment.class, bundle);
        fragment.requireContext().startActivity(intent);
    }

    /** The contact-customer-service sheet (hotline and online service). */
    public static void showMemberHotlineDialog(HomeFragment fragment) {
        ActivationController controller = new ActivationController(new ViewModelProvider(fragment).get(CenterViewModel.class), fragment.requireContext(), fragment);
        new XPopup.Builder(fragment.requireContext()).asCustom(new ContactCustomServiceDialog(fragment.requireContext(), null, false, controller, 6)).show();
    }

    public final void bindDoctorOne(boolean show, User user) {
        View root = requireView();
        LinearLayout layout = root.findViewById(R.id.ll_zkfw_doctor_one);
        if (bindDoctor(show, user, layout, root.findViewById(R.id.iv_zkfw_doctor_one), root.findViewById(R.id.tv_zkfw_doctor_one_name), root.findViewById(R.id.tv_zkfw_doctor_one_desc))) {
            ViewExtKt.onClickWithView(layout, new FirstDoctorClick(user, layout));
        }
    }

    public final void bindDoctorTwo(boolean show, User user) {
        View root = requireView();
        LinearLayout layout = root.findViewById(R.id.ll_zkfw_doctor_two);
        if (bindDoctor(show, user, layout, root.findViewById(R.id.iv_zkfw_doctor_two), root.findViewById(R.id.tv_zkfw_doctor_two_name), root.findViewById(R.id.tv_zkfw_doctor_two_desc))) {
            ViewExtKt.onClickWithView(layout, new SecondDoctorClick(user, layout));
        }
    }

    public final void bindDoctorThree(boolean show, User user) {
        View root = requireView();
        LinearLayout layout = root.findViewById(R.id.ll_zkfw_doctor_three);
        if (bindDoctor(show, user, layout, root.findViewById(R.id.iv_zkfw_doctor_three), root.findViewById(R.id.tv_zkfw_doctor_three_name), root.findViewById(R.id.tv_zkfw_doctor_three_desc))) {
            ViewExtKt.onClickWithView(layout, new ThirdDoctorClick(user, layout));
        }
    }

    /** Fills one doctor slot, or makes it invisible (keeping its space) when there is no doctor. */
    private boolean bindDoctor(boolean show, User user, LinearLayout layout, ImageView avatar, TextView name, TextView desc) {
        if (!show || user == null) {
            ViewExtKt.invisible(layout);
            return false;
        }
        ViewExtKt.show(layout);
        Integer gender = user.getGender();
        int defaultHead = gender == null || gender.intValue() != 2 ? 2131689592 : 2131689593;
        ImageViewExtKt.load(avatar, user.getHead_portrait(), 0, defaultHead, false, false, 0, false, false);
        name.setText(user.getDoctor_name() == null ? "" : user.getDoctor_name());
        Hospital hospital = user.getHospital();
        desc.setText(hospital == null || hospital.getHospital_name() == null ? "" : hospital.getHospital_name());
        return true;
    }

    /** Badge of unread official messages, stored per customer. */
    public final void updateOfficialMessageNum() {
        User user = AppSession.userData.getValue();
        Long customerId = user == null ? null : user.getCustomer_id();
        int num = SpHelper.getSharedPreferences(this, "chat_sp_group").getInt((customerId == null ? 0L : customerId) + "_official_message_num", 0);
        TextView badge = requireView().findViewById(R.id.tv_official_message_num);
        if (num > 0) {
            ViewExtKt.show(badge);
            badge.setText(String.valueOf(num));
        } else {
            ViewExtKt.hide(badge);
        }
    }

    /** Badge of unread messages of the member's group chat. */
    public final void updateGroupUnread(String groupImId) {
        int num = SpHelper.getSharedPreferences(this, "chat_sp_group").getInt(groupImId + "_key_group_unread_num_", 0);
        TextView badge = requireView().findViewById(R.id.tvChatPoint);
        if (num > 0) {
            ViewExtKt.show(badge);
            badge.setText(String.valueOf(num));
        } else {
            ViewExtKt.hide(badge);
        }
    }

    /** Banner of the home screen; a tap opens the banner's page. */
    public final class ImageAdapter extends BannerAdapter<BannerBean, ImageAdapter.BannerViewHolder> {
        public final boolean autoPlay;

        public ImageAdapter(boolean autoPlay, List<BannerBean> data) {
            super(data);
            this.autoPlay = autoPlay;
        }

        @Override
        public BannerViewHolder onCreateHolder(ViewGroup parent, int viewType) {
            ImageView imageView = new ImageView(parent.getContext());
            imageView.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            return new BannerViewHolder(imageView);
        }

        @Override
        public void onBindView(BannerViewHolder holder, BannerBean data, int position, int size) {
            ImageViewExtKt.load(holder.imageView, data.getThumbUrl(), 0, 0, false, false, 0, false, false);
            ViewExtKt.onClickWithView(holder.imageView, new BannerClickListener2(data, this, HomeFragment.this));
        }

        public final class BannerViewHolder extends RecyclerView.ViewHolder {
            public final ImageView imageView;

            public BannerViewHolder(ImageView imageView) {
                super(imageView);
                this.imageView = imageView;
            }
        }
    }
}
