/*
 * Shows a meeting room's introduction page and sets the enter button to match the room's status.
 * initView reads the room id from the arguments and styles the title bar, backgrounds and seven
 * label icons for one of two themes. It then loads the saved user from shared preferences as JSON
 * and observes the room detail from MeetNetViewModel. Each onResume asks the view model for that
 * detail again, whose result goes to RoomStatusObserver. updateEnterButton turns a status into
 * colours and text, and only status 1 gets a click that opens TalveRioActivity.
 */
package com.garvefen.common.call.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.google.gson.Gson;
import com.heytap.mcssdk.utils.a;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.qmuiteam.qmui.layout.QMUILinearLayout;
import com.garvefen.common.R$color;
import com.garvefen.common.R$drawable;
import com.garvefen.common.R$id;
import com.garvefen.common.R$layout;
import com.garvefen.common.androidktx.widget.TitleBar;
import com.garvefen.common.base.NewBaseFragment;
import com.garvefen.common.bean.User;
import com.garvefen.common.call.activity.TalveRioActivity;
import com.garvefen.common.call.viewmodel.MeetNetViewModel;

import lib.app.base.call.fragment.HostUpdateObserver;
import lib.app.base.call.fragment.RoomStatusObserver;
import lib.app.base.call.fragment.TickRunnable;
import lib.app.base.ktx.helper.FragmentHelper;
import lib.app.base.ktx.helper.ViewVisibility;
import lib.app.base.theme.ThemeConfig;
import lib.app.base.widget.shape.TooltipPopup;
import lib.compat.tools.helper.IntentHelper;

import m0.n;
import m0.t.b.l_2;
import m0.t.c.k;

public final class MeetIntroduceFragment extends NewBaseFragment {
    public static final int DEFAULT_VALUE;
    /**
     * Only scheduleTick in this class changes it, adding 10000 per call, so after three calls it
     * has grown by 30000.
     */
    public long elapsedMillis;
    public long startTime;
    public int roomStatus;
    /**
     * Stays 0 until initView reads the argument; onResume sends whatever it holds, as a decimal
     * string, to requestRoomDetail.
     */
    public long roomId;
    /**
     * Null when no user is saved, when the saved string is empty, or when the JSON parses to null;
     * updateEnterButton then never treats the viewer as the host.
     */
    public User currentUser;
    public MeetNetViewModel meetNetViewModel;
    /**
     * Set only in initView; getHostContext ends in a throw while it is still null.
     */
    public Context mContext;
    /**
     * Bound to the main looper, so tickRunnable runs on the UI thread.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());
    public int preStartMinutes = 30;
    /**
     * The same Runnable object is posted by scheduleTick and removed by onDestroyView, which is
     * what lets removeCallbacks find it.
     */
    public final Runnable tickRunnable = new TickRunnable(this);

    static {
        DEFAULT_VALUE = 0;
    }

    @Override
    public int getLayoutId() {
        return R$layout.frament_meet_info;
    }

    @Override
    public void initData() {
        // The observer is tied to the view lifecycle owner, so "HostUpdate" events stop reaching
        // it once the view is destroyed.
        LiveEventBus.get("HostUpdate").observe(getViewLifecycleOwner(), new HostUpdateObserver(this));
    }

    @Override
    public void initView(View view) {
        m0.t.c.j.e(view, "rootView");
        // requireContext throws IllegalStateException if the fragment is not attached, so mContext
        // is never stored as null here.
        Context requireContext = requireContext();
        m0.t.c.j.d(requireContext, "requireContext()");
        m0.t.c.j.e(requireContext, "<set-?>");
        this.mContext = requireContext;
        View root = getView();
        View titleBar = root == null ? null : root.findViewById(R$id.title_bar);
        m0.t.c.j.d(titleBar, "title_bar");
        fitTitleBar(titleBar, null);
        Bundle arguments = getArguments();
        // Bundle.getLong gives 0 when the key is absent, so a bundle without "roomId" means room
        // 0; with no bundle at all valueOf is null and cannot be unboxed below.
        Long valueOf = arguments == null ? null : Long.valueOf(arguments.getLong("roomId"));
        m0.t.c.j.c(valueOf);
        this.roomId = valueOf.longValue();
        // Computed once and passed as the size for all seven label icons in both theme branches.
        int p0 = a.p0(requireContext(), 16.0f);
        // The two branches mirror each other: the new theme hides the image background, shows the
        // coloured layout and uses white text with the d_ icons; the other theme does the reverse
        // with darker text and the c_ icons.
        if (ThemeConfig.isNewTheme) {
            View view2 = getView();
            View introImage = view2 == null ? null : view2.findViewById(R$id.im_room_intro_bg);
            m0.t.c.j.d(introImage, "im_room_intro_bg");
            ViewVisibility.gone(introImage);
            View view3 = getView();
            View introLayout = view3 == null ? null : view3.findViewById(R$id.ll_room_intro_bg);
            m0.t.c.j.d(introLayout, "ll_room_intro_bg");
            ViewVisibility.visible(introLayout);
            View view4 = getView();
            ((QMUILinearLayout) (view4 == null ? null : view4.findViewById(R$id.ll_room_intro_bg)))
                    .setBackground(a.w0(this, R$color.color_1c71ae));
            View view5 = getView();
            ((TitleBar) (view5 == null ? null : view5.findViewById(R$id.title_bar)))
                    .setLeftImage(a.w0(this, R$drawable.icon_white_back));
            View view6 = getView();
            ((TitleBar) (view6 == null ? null : view6.findViewById(R$id.title_bar)))
                    .setTitleColor(a.a0(this, R$color.white));
            View view7 = getView();
            View durationKey = view7 == null ? null : view7.findViewById(R$id.tvDurationKey);
            m0.t.c.j.d(durationKey, "tvDurationKey");
            // All seven labels get the same trailing arguments; only the view and the drawable
            // differ, and the qk and zk labels share the doctor icon.
            FragmentHelper.setSizedDrawable((TextView) durationKey, p0, R$drawable.icon_d_room_dur, 0, 0, 0, 28);
            View view8 = getView();
            View timeKey = view8 == null ? null : view8.findViewById(R$id.tvTimeKey);
            m0.t.c.j.d(timeKey, "tvTimeKey");
            FragmentHelper.setSizedDrawable((TextView) timeKey, p0, R$drawable.icon_d_room_time, 0, 0, 0, 28);
            View view9 = getView();
            View serviceKey = view9 == null ? null : view9.findViewById(R$id.tvfwKey);
            m0.t.c.j.d(serviceKey, "tvfwKey");
            FragmentHelper.setSizedDrawable((TextView) serviceKey, p0, R$drawable.icon_d_room_service, 0, 0, 0, 28);
            View view10 = getView();
            View vipKey = view10 == null ? null : view10.findViewById(R$id.tvhyKey);
            m0.t.c.j.d(vipKey, "tvhyKey");
            FragmentHelper.setSizedDrawable((TextView) vipKey, p0, R$drawable.icon_d_room_vip, 0, 0, 0, 28);
            View view11 = getView();
            View zcKey = view11 == null ? null : view11.findViewById(R$id.tvzcKey);
            m0.t.c.j.d(zcKey, "tvzcKey");
            FragmentHelper.setSizedDrawable((TextView) zcKey, p0, R$drawable.icon_d_room_zc, 0, 0, 0, 28);
            View view12 = getView();
            View qkKey = view12 == null ? null : view12.findViewById(R$id.tvqkKey);
            m0.t.c.j.d(qkKey, "tvqkKey");
            FragmentHelper.setSizedDrawable((TextView) qkKey, p0, R$drawable.icon_d_room_doctor, 0, 0, 0, 28);
            View view13 = getView();
            View zkKey = view13 == null ? null : view13.findViewById(R$id.tvzkKey);
            m0.t.c.j.d(zkKey, "tvzkKey");
            FragmentHelper.setSizedDrawable((TextView) zkKey, p0, R$drawable.icon_d_room_doctor, 0, 0, 0, 28);
            View view14 = getView();
            ((TextView) (view14 == null ? null : view14.findViewById(R$id.room_title)))
                    .setTextColor(a.a0(this, R$color.white));
            View view15 = getView();
            ((TextView) (view15 == null ? null : view15.findViewById(R$id.room_time)))
                    .setTextColor(a.a0(this, R$color.white));
        } else {
            View view2 = getView();
            View introImage = view2 == null ? null : view2.findViewById(R$id.im_room_intro_bg);
            m0.t.c.j.d(introImage, "im_room_intro_bg");
            ViewVisibility.visible(introImage);
            View view3 = getView();
            View introLayout = view3 == null ? null : view3.findViewById(R$id.ll_room_intro_bg);
            m0.t.c.j.d(introLayout, "ll_room_intro_bg");
            ViewVisibility.gone(introLayout);
            View view4 = getView();
            ((TitleBar) (view4 == null ? null : view4.findViewById(R$id.title_bar)))
                    .setLeftImage(a.w0(this, R$drawable.icon_gray_back));
            View view5 = getView();
            ((TitleBar) (view5 == null ? null : view5.findViewById(R$id.title_bar)))
                    .setTitleColor(a.a0(this, R$color.color_030303));
            View view6 = getView();
            View durationKey = view6 == null ? null : view6.findViewById(R$id.tvDurationKey);
            m0.t.c.j.d(durationKey, "tvDurationKey");
            FragmentHelper.setSizedDrawable((TextView) durationKey, p0, R$drawable.icon_c_room_dur, 0, 0, 0, 28);
            View view7 = getView();
            View timeKey = view7 == null ? null : view7.findViewById(R$id.tvTimeKey);
            m0.t.c.j.d(timeKey, "tvTimeKey");
            FragmentHelper.setSizedDrawable((TextView) timeKey, p0, R$drawable.icon_c_room_time, 0, 0, 0, 28);
            View view8 = getView();
            View serviceKey = view8 == null ? null : view8.findViewById(R$id.tvfwKey);
            m0.t.c.j.d(serviceKey, "tvfwKey");
            FragmentHelper.setSizedDrawable((TextView) serviceKey, p0, R$drawable.icon_c_room_service, 0, 0, 0, 28);
            View view9 = getView();
            View vipKey = view9 == null ? null : view9.findViewById(R$id.tvhyKey);
            m0.t.c.j.d(vipKey, "tvhyKey");
            FragmentHelper.setSizedDrawable((TextView) vipKey, p0, R$drawable.icon_c_room_vip, 0, 0, 0, 28);
            View view10 = getView();
            View zcKey = view10 == null ? null : view10.findViewById(R$id.tvzcKey);
            m0.t.c.j.d(zcKey, "tvzcKey");
            FragmentHelper.setSizedDrawable((TextView) zcKey, p0, R$drawable.icon_c_room_zc, 0, 0, 0, 28);
            View view11 = getView();
            View qkKey = view11 == null ? null : view11.findViewById(R$id.tvqkKey);
            m0.t.c.j.d(qkKey, "tvqkKey");
            FragmentHelper.setSizedDrawable((TextView) qkKey, p0, R$drawable.icon_c_room_doctor, 0, 0, 0, 28);
            View view12 = getView();
            View zkKey = view12 == null ? null : view12.findViewById(R$id.tvzkKey);
            m0.t.c.j.d(zkKey, "tvzkKey");
            FragmentHelper.setSizedDrawable((TextView) zkKey, p0, R$drawable.icon_c_room_doctor, 0, 0, 0, 28);
            View view13 = getView();
            ((TextView) (view13 == null ? null : view13.findViewById(R$id.room_title)))
                    .setTextColor(a.a0(this, R$color.color_3b3e45));
            View view14 = getView();
            ((TextView) (view14 == null ? null : view14.findViewById(R$id.room_time)))
                    .setTextColor(a.a0(this, R$color.color_3b3e45));
        }
        // Holds the logged-in user as a JSON string under the key "user".
        SharedPreferences n = FragmentHelper.sp(this, "user_group");
        m0.t.c.j.d(n, "sp(SpkeyConstant.URER_SP_GROUP)");
        Object obj = null;
        String string = n.getString("user", null);
        // Parses only when the stored string is present and non-empty; otherwise obj stays null.
        if (string != null && (string.length() == 0 ? 1 : 0) == 0) {
            String string2 = n.getString("user", null);
            if (string2 != null) {
                // UserTypeToken supplies the User type to Gson; malformed JSON makes Gson throw
                // here and stops initView.
                obj = new Gson().fromJson(string2, new UserTypeToken().getType());
            }
        }
        this.currentUser = (User) obj;
        MeetNetViewModel d = FragmentHelper.getViewModel(this, MeetNetViewModel.class);
        m0.t.c.j.e(d, "<set-?>");
        // Must be assigned before the next line, because getNetViewModel throws while this field
        // is null.
        this.meetNetViewModel = d;
        getNetViewModel().roomDetail.observe(getViewLifecycleOwner(), new RoomStatusObserver(this));
    }

    /**
     * Throws until initView has run, so callers such as updateEnterButton depend on the view
     * having been set up.
     */
    public final Context getHostContext() {
        Context context = this.mContext;
        if (context != null) {
            return context;
        }
        m0.t.c.j.m("mContext");
        throw null;
    }

    public final MeetNetViewModel getNetViewModel() {
        MeetNetViewModel meetNetViewModel = this.meetNetViewModel;
        if (meetNetViewModel != null) {
            return meetNetViewModel;
        }
        m0.t.c.j.m("meetNetViewModel");
        throw null;
    }

    /**
     * The counter goes up before the post, so it counts scheduled ticks rather than finished ones.
     * Handler does not remove duplicates, so calling this while a post is pending queues a second
     * run.
     */
    public final void scheduleTick() {
        this.elapsedMillis += 10000;
        this.handler.postDelayed(this.tickRunnable, 10000L);
    }

    // Status 0: not started yet, 1: can enter, 2: ended, 3: cancelled.
    public final void updateEnterButton(int i, Integer num, long hostId) {
        View view = getView();
        // The listener is cleared before each status is applied, so a click set for status 1 does
        // not stay on the button after the status changes.
        final TextView textView = (TextView) (view == null ? null : view.findViewById(R$id.btnEnterRoom));
        String str = "";
        m0.t.c.j.d(textView, "");
        ViewVisibility.visible(textView);
        textView.setOnClickListener(null);
        int backgroundColor;
        int textColor;
        // isHost is true only when a user is saved, has a nowId, and that id equals hostId. With
        // num null or 0, the host and other users each get their own message. With a non-zero num,
        // the host gets the same host message and everyone else gets the waiting message. For
        // example, num=2 with nowId equal to hostId gives the host text.
        if (i == 0) {
            backgroundColor = R$color.color_5c616f;
            textColor = R$color.white;
            if (num != null && num.intValue() != 0) {
                if (num.intValue() != 0) {
                    User user = this.currentUser;
                    Long nowId;
                    boolean isHost = user != null && (nowId = user.getNowId()) != null && nowId.longValue() == hostId;
                    str = isHost ? "会议开始前30分钟才可进入" : "等待主持人开启会议";
                } else {
                    str = "等待主持人开启会议";
                }
            } else {
                User user = this.currentUser;
                Long nowId;
                boolean isHost = user != null && (nowId = user.getNowId()) != null && nowId.longValue() == hostId;
                str = isHost ? "会议开始前30分钟才可进入" : "会议开始前10分钟才可进入";
            }
        } else if (i == 1) {
            // The enabled colour follows the theme, matching the title colours set in initView.
            backgroundColor = ThemeConfig.isNewTheme ? R$color.color_1c71ae : R$color.color_4971ff;
            textColor = R$color.white;
            final class EnterRoomClick extends k implements l_2 {
                public EnterRoomClick() {
                    super(1);
                }

                @Override
                public Object invoke(Object obj) {
                    m0.t.c.j.e((View) obj, "it");
                    // The room id is read again from the arguments at click time rather than taken
                    // from the roomId field; with no bundle the extra carries null.
                    Bundle arguments = MeetIntroduceFragment.this.getArguments();
                    Long roomIdArg = arguments == null ? null : Long.valueOf(arguments.getLong("roomId"));
                    View button = textView;
                    m0.t.c.j.d(button, "");
                    m0.g[] extras = {new m0.g<>("roomID", roomIdArg)};
                    Context context = button.getContext();
                    Intent intent = IntentHelper.createIntent(context, "context", context, TalveRioActivity.class);
                    // Starting an activity from a context that is not an Activity requires the
                    // new-task flag on Android, so it is added only in that case.
                    if (!(context instanceof Activity)) {
                        // Intent.FLAG_ACTIVITY_NEW_TASK
                        intent.addFlags(268435456);
                    }
                    Bundle bundle = a.M2(extras);
                    // The extras bundle is built from the single roomID pair and handed over
                    // together with the intent, which IntentHelper then starts from the button's
                    // context.
                    IntentHelper.putExtrasAndStart(bundle, intent, bundle, context, intent);
                    return n.a;
                }
            }
            ViewVisibility.click(textView, new EnterRoomClick());
            str = "立即进入";
        } else if (i == 2) {
            backgroundColor = R$color.color_295c616f;
            textColor = R$color.color_5c616f;
            View view2 = getView();
            View durationLayout = view2 == null ? null : view2.findViewById(R$id.ll_room_duration);
            m0.t.c.j.d(durationLayout, "ll_room_duration");
            // Only this status shows the duration row, and nothing in this method hides it again,
            // so it stays visible if the status later changes.
            ViewVisibility.visible(durationLayout);
            str = "会议已结束";
        } else if (i != 3) {
            backgroundColor = R$color.color_e5e6e8;
            textColor = R$color.color_5c616f;
        } else {
            backgroundColor = R$color.color_295c616f;
            textColor = R$color.color_5c616f;
            str = "会议已取消";
        }
        Context hostContext = getHostContext();
        m0.t.c.j.e(hostContext, "context");
        TooltipPopup tooltipPopup = new TooltipPopup(hostContext, null);
        // The corner radius is 8 in the new theme and 29 otherwise; the fill is the colour chosen
        // above, applied as a background to the button.
        tooltipPopup.setRadius(ThemeConfig.isNewTheme ? 8 : 29);
        tooltipPopup.solidColor = backgroundColor;
        tooltipPopup.applyTo(textView);
        textView.setTextColor(textView.getResources().getColor(textColor));
        // Text is set last, after the background and colour, and is empty only for unknown
        // statuses.
        textView.setText(str);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Removing the pending tick stops tickRunnable from running after the view is gone, since
        // the handler would otherwise still hold it.
        this.handler.removeCallbacks(this.tickRunnable);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The detail is requested on every resume, not just once, so returning to the page reloads
        // the room's status.
        long j = this.roomId;
        getNetViewModel().requestRoomDetail(String.valueOf(j));
    }
}
