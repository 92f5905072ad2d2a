/*
 * Shows one meeting's details and an enter button whose colour and text follow the meeting status.
 * initViews reads the room id from the arguments, styles the page for doctor or other sessions,
 * loads the cached user from shared preferences and subscribes RoomInfoObserver to the view
 * model's room detail. onResume then asks the view model to load that room's detail each time the
 * fragment resumes, and initData subscribes to "HostUpdate" bus events. updateEnterButton styles
 * the button from a status code, a wait value and whether the cached user's nowId matches the
 * room. tick posts tickRunnable on a main-thread handler, and onDestroyView removes pending posts.
 */
package com.garvefen.talverio.call.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.RequiresApi;

import com.google.gson.Gson;
import com.blankj.utilcode.util.ConvertUtils;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.qmuiteam.qmui.layout.QMUILinearLayout;
import com.garvefen.common.androidktx.core.CommonExtKt;
import com.garvefen.common.androidktx.core.ResourceExtKt;
import com.garvefen.common.androidktx.widget.TitleBar;
import com.garvefen.common.base.NewBaseFragment;
import com.garvefen.common.bean.User;
import com.garvefen.common.widget.shape.ShapeBuilder;
import com.garvefen.talverio.R;
import com.garvefen.talverio.call.activity.TalveRioActivity;
import com.garvefen.talverio.call.viewmodel.MeetNetViewModel;

import java.lang.reflect.Type;

import app.support.UiHelper;
import app.ui.view.SpHelper;
import app.ui.view.ViewExtKt;
import app.vm.coroutine.AppSession;
import app.meet.introduce.CountdownRunnable;
import app.meet.introduce.MeetIntroduceObserver;
import app.meet.introduce.RoomInfoObserver;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

//会议信息
public final class MeetIntroduceFragment extends NewBaseFragment {
    /**
     * Bound to the main looper, so tickRunnable runs on the UI thread.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());

    /**
     * Zero: the starting elapsedTime, and the inWait value that updateEnterButton treats like
     * null.
     */
    public static final int INITIAL_VALUE;

    static {
        INITIAL_VALUE = 0;
    }

    /**
     * Grows by 10,000 per tick, in step with the 10,000 ms delay; after three ticks it is 30,000.
     */
    public long elapsedTime = (long) INITIAL_VALUE;
    public int status;
    /**
     * Copied from the "roomId" argument in initViews and sent as a decimal string to
     * loadRoomDetail on every resume; for example, 1024 goes as "1024".
     */
    public long roomId;
    public int enterWindowMinutes = 30;
    public long baseTime;
    /**
     * Parsed from cached JSON in initViews; it stays null when nothing is cached, and
     * updateEnterButton then treats the user as not matching the room.
     */
    public User user;

    /**
     * Built with this fragment and posted by tick; onDestroyView cancels any pending run.
     */
    public final Runnable tickRunnable = new CountdownRunnable(this);

    @Override
    public int getLayoutViewId2() {
        return R.layout.frament_meet_info;
    }

    /**
     * Null until initViews stores requireContext(); updateEnterButton needs it for the
     * ShapeBuilder, so it must run after initViews.
     */
    public final Context getMContext() {
        return this.mContext;
    }

    public Context mContext;


    @Override
    @RequiresApi(23)
    public void initViews(View rootView) {
        Context context = requireContext();
        this.mContext = context;
        View root = this.getView();
        this.adaptTopMargin(root == null ? null : root.findViewById(R.id.title_bar), null);
        Bundle arguments = this.getArguments();
        // getLong returns 0 when the key is missing; with no arguments the value is null and the
        // unboxing on the next line throws NullPointerException.
        Long argRoomId = arguments == null ? null : arguments.getLong("roomId");
        this.roomId = (long) argRoomId;
        // Icon size for the key labels below: 16 dp converted to pixels.
        final int textIconSize = ConvertUtils.dp2px(16.0F);
        AppSession session = AppSession.INSTANCE;
        View view;
        Object parsedUser = null;
        // Doctor sessions use the coloured layout background with a white back icon, title and
        // text; other sessions use the image background with gray and dark colours. Both branches
        // give each of the seven key labels its icon from their own icon set.
        if (AppSession.isDoctor) {
            root = this.getView();
            view = root == null ? null : root.findViewById(R.id.im_room_intro_bg);
            ViewExtKt.hide(view);
            root = this.getView();
            view = root == null ? null : root.findViewById(R.id.ll_room_intro_bg);
            ViewExtKt.show(view);
            ((QMUILinearLayout) getView().findViewById(R.id.ll_room_intro_bg))
                    .setBackground(ResourceExtKt.drawable(this, R.color.color_1c71ae));

            ((TitleBar) getView().findViewById(R.id.title_bar)).setLeftImage(ResourceExtKt.drawable(this, R.drawable.icon_white_back));
            ((TitleBar) getView().findViewById(R.id.title_bar)).setTitleColor(ResourceExtKt.color(this, R.color.white));
            view = this.getView().findViewById(R.id.tvDurationKey);
            SpHelper.setCompoundDrawablesSquare((TextView) view, textIconSize, R.drawable.icon_d_room_dur, 0, 0, 0, 28);
            view = this.getView().findViewById(R.id.tvTimeKey);
            SpHelper.setCompoundDrawablesSquare((TextView) view, textIconSize, R.drawable.icon_d_room_time, 0, 0, 0, 28);

            view = this.getView().findViewById(R.id.tvfwKey);
            SpHelper.setCompoundDrawablesSquare((TextView) view, textIconSize, R.drawable.icon_d_room_service, 0, 0, 0, 28);

            view = this.getView().findViewById(R.id.tvhyKey);
            SpHelper.setCompoundDrawablesSquare((TextView) view, textIconSize, R.drawable.icon_d_room_vip, 0, 0, 0, 28);

            view = this.getView().findViewById(R.id.tvzcKey);
            SpHelper.setCompoundDrawablesSquare((TextView) view, textIconSize, R.drawable.icon_d_room_zc, 0, 0, 0, 28);
            view = this.getView().findViewById(R.id.tvqkKey);
            SpHelper.setCompoundDrawablesSquare((TextView) view, textIconSize, R.drawable.icon_d_room_doctor, 0, 0, 0, 28);

            // The tvqkKey and tvzkKey labels share one icon.
            view = this.getView().findViewById(R.id.tvzkKey);
            SpHelper.setCompoundDrawablesSquare((TextView) view, textIconSize, R.drawable.icon_d_room_doctor, 0, 0, 0, 28);
            ((TextView) getView().findViewById(R.id.room_title)).setTextColor(ResourceExtKt.color(this, R.color.white));
            ((TextView) getView().findViewById(R.id.room_time)).setTextColor(ResourceExtKt.color(this, R.color.white));
        } else {
            root = this.getView();
            view = root == null ? null : root.findViewById(R.id.im_room_intro_bg);
            ViewExtKt.show(view);
            root = this.getView();
            view = root == null ? null : root.findViewById(R.id.ll_room_intro_bg);
            ViewExtKt.hide(view);
            ((TitleBar) getView().findViewById(R.id.title_bar)).setLeftImage(ResourceExtKt.drawable(this, R.drawable.icon_gray_back));

            ((TitleBar) getView().findViewById(R.id.title_bar)).setTitleColor(ResourceExtKt.color(this, R.color.color_030303));
            view = this.getView().findViewById(R.id.tvDurationKey);
            SpHelper.setCompoundDrawablesSquare((TextView) view, textIconSize, R.drawable.icon_c_room_dur, 0, 0, 0, 28);
            view = this.getView().findViewById(R.id.tvTimeKey);
            SpHelper.setCompoundDrawablesSquare((TextView) view, textIconSize, R.drawable.icon_c_room_time, 0, 0, 0, 28);

            view = this.getView().findViewById(R.id.tvfwKey);
            SpHelper.setCompoundDrawablesSquare((TextView) view, textIconSize, R.drawable.icon_c_room_service, 0, 0, 0, 28);

            view = this.getView().findViewById(R.id.tvhyKey);
            SpHelper.setCompoundDrawablesSquare((TextView) view, textIconSize, R.drawable.icon_c_room_vip, 0, 0, 0, 28);

            view = this.getView().findViewById(R.id.tvzcKey);
            SpHelper.setCompoundDrawablesSquare((TextView) view, textIconSize, R.drawable.icon_c_room_zc, 0, 0, 0, 28);
            view = this.getView().findViewById(R.id.tvqkKey);
            SpHelper.setCompoundDrawablesSquare((TextView) view, textIconSize, R.drawable.icon_c_room_doctor, 0, 0, 0, 28);

            view = this.getView().findViewById(R.id.tvzkKey);
            SpHelper.setCompoundDrawablesSquare((TextView) view, textIconSize, R.drawable.icon_c_room_doctor, 0, 0, 0, 28);
            ((TextView) getView().findViewById(R.id.room_title)).setTextColor(ResourceExtKt.color(this, R.color.color_3b3e45));
            ((TextView) getView().findViewById(R.id.room_time)).setTextColor(ResourceExtKt.color(this, R.color.color_3b3e45));
        }

        // The user is cached as JSON under "user" in the "user_group" preferences; a missing or
        // empty entry leaves parsedUser null.
        SharedPreferences preferences = SpHelper.getSharedPreferences(this, "user_group");
        String cachedUser = preferences.getString("user", null);
        if (cachedUser != null && cachedUser.length() != 0) {
            String userJson = preferences.getString("user", null);
            if (userJson != null) {
                // The type token gives Gson its target type; the result is cast to User below.
                Type userType = (new UserTypeToken()).getType();
                parsedUser = (new Gson()).fromJson(userJson, userType);
            }
        }

        this.user = (User) parsedUser;
        // Assigned here, before onResume uses it for loadRoomDetail.
        MeetNetViewModel model = SpHelper.getFragmentViewModel(this, MeetNetViewModel.class);
        this.meetNetViewModel = model;
        // With the view lifecycle owner, RoomInfoObserver gets values only while the view is
        // started, and it is dropped when the view is destroyed.
        this.getMeetNetViewModel().roomDetailLiveData.observe(this.getViewLifecycleOwner(), new RoomInfoObserver(this));
    }

    public final MeetNetViewModel getMeetNetViewModel() {
        return this.meetNetViewModel;
    }

    public MeetNetViewModel meetNetViewModel;

    @Override
    public void initData() {
        // Long values posted under "HostUpdate" reach MeetIntroduceObserver, tied to the view
        // lifecycle like the room detail observer.
        LiveEventBus.get("HostUpdate", Long.class).observe(getViewLifecycleOwner(), new MeetIntroduceObserver(this));
    }

    /**
     * Each call adds 10,000 to elapsedTime and posts tickRunnable to run 10,000 ms later.
     */
    public final void tick() {
        this.elapsedTime += (long) 10000;
        this.handler.postDelayed(this.tickRunnable, 10000L);
    }

    /**
     * status 0 gives one of three waiting texts, 1 the enter text with a click handler, 2 the
     * ended text plus the duration row, 3 the cancelled text, and any other value a light gray
     * button with empty text. inWait and roomId only affect status 0.
     */
    public final void updateEnterButton(final int status, Integer inWait, final long roomId) {
        View root = this.getView();
        // No null check follows, so the fragment's view and its btnEnterRoom button must exist
        // when this runs.
        final TextView enterButton = root == null ? null : root.findViewById(R.id.btnEnterRoom);
        ViewExtKt.show(enterButton);
        int bgClr = 0;
        int textColor = 0;
        String text = "";
        boolean isHost = false;
        switch (status) {
            case 0:
                bgClr = R.color.color_5c616f;
                textColor = R.color.white;
                // For null or zero inWait, a user whose nowId equals roomId sees the 30-minute
                // entry notice and others the 10-minute one. For example, nowId 42 with roomId 42
                // and inWait null gives the 30-minute text.
                if (inWait == null || inWait == INITIAL_VALUE) {
                    Long nowId = user == null ? null : user.getNowId();

                    if (nowId != null && nowId == roomId) {
                        isHost = true;
                    }
                    if (isHost) {
                        text = "会议开始前30分钟才可进入";
                    } else {
                        text = "会议开始前10分钟才可进入";
                    }
                } else {
                    // For non-zero inWait, the matching user still sees the 30-minute notice, and
                    // others are told to wait for the host to open the meeting.
                    if (inWait != INITIAL_VALUE) {
                        Long nowId = user == null ? null : user.getNowId();
                        if (nowId != null && nowId == roomId) {
                            isHost = true;
                        }
                        if (isHost) {
                            text = "会议开始前30分钟才可进入";
                        } else {
                            text = "等待主持人开启会议";
                        }
                    } else {
                        text = "等待主持人开启会议";
                    }
                }
                break;
            case 1:
                AppSession session = AppSession.INSTANCE;
                // Open meetings get the doctor or member button colour.
                if (AppSession.isDoctor) {
                    bgClr = R.color.color_1c71ae;
                } else {
                    bgClr = R.color.member_color_btn_end;
                }

                textColor = R.color.white;

                // Opens the meeting room for the room id passed in the arguments
                final class EnterMeetClickListener extends Lambda<Unit> implements Function1<View, Unit> {
                    EnterMeetClickListener() {
                        super(1);
                    }

                    @Override
                    public Unit invoke(View it) {
                        Bundle arguments = MeetIntroduceFragment.this.getArguments();
                        // The argument is read again at click time; getLong gives 0 if the key is
                        // missing.
                        Long meetRoomId = arguments == null ? null : arguments.getLong("roomId");
                        View button = enterButton;
                        // The activity gets the id under "roomID", a different spelling from the
                        // "roomId" argument key.
                        Pair[] extras = new Pair[]{new Pair<>("roomID", meetRoomId)};
                        Context ctx = button.getContext();
                        Intent intent = UiHelper.newIntentForClass(ctx, "context", ctx, TalveRioActivity.class);
                        if (!((Object) intent instanceof Activity)) {
                            // 268435456 is Intent.FLAG_ACTIVITY_NEW_TASK, which lets the start
                            // work from a context that is not an activity.
                            intent.addFlags(268435456);
                        }

                        Bundle params = CommonExtKt.toBundle(extras);

                        UiHelper.startContextActivity(params, intent, params, ctx, intent);

                        return Unit.INSTANCE;
                    }
                }
                ViewExtKt.onClickWithView(enterButton, new EnterMeetClickListener());
                text = "立即进入";
                break;
            case 2:
                bgClr = R.color.color_295c616f;
                textColor = R.color.color_5c616f;
                text = "会议已结束";
                // Status 2 also shows the duration row.
                View durationView = this.getView().findViewById(R.id.ll_room_duration);
                ViewExtKt.show(durationView);
                break;
            case 3:
                bgClr = R.color.color_295c616f;
                textColor = R.color.color_5c616f;
                text = "会议已取消";
                break;
            default:
                // Unknown codes keep the empty text set at the start of the method.
                bgClr = R.color.color_e5e6e8;
                textColor = R.color.color_5c616f;
        }

        Context context = this.getMContext();
        ShapeBuilder shapeBuilder = new ShapeBuilder(context, null);
        AppSession session = AppSession.INSTANCE;
        // Doctor sessions get a corner radius of 8 and others 29; the background is the colour
        // resource chosen above.
        shapeBuilder.setRadius(AppSession.isDoctor ? 8 : 29);
        shapeBuilder.backgroundColor = bgClr;
        shapeBuilder.applyTo(enterButton);
        // textColor holds a colour resource id, resolved through the button's resources.
        enterButton.setTextColor(enterButton.getResources().getColor(textColor));
        enterButton.setText(text);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Removing the pending tickRunnable stops a tick from running after the view is gone.
        this.handler.removeCallbacks(this.tickRunnable);
    }

    @Override
    public void onResume() {
        super.onResume();
        long mroomId = this.roomId;
        // Runs on every resume, so coming back to the fragment requests the room detail again.
        this.getMeetNetViewModel().loadRoomDetail(String.valueOf(mroomId));
    }

}
