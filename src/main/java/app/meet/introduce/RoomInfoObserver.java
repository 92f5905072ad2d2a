/*
 * Renders the room-detail resource onto the meet introduction screen. On success it fills the
 * header, state badge, times, service row, first audience and host, then sets the fragment's
 * status, baseTime, elapsedTime and enterWindowMinutes, which decide whether the room is enterable
 * now or a countdown starts through tick(); CountdownRunnable later re-checks the same fields. It
 * then calls updateEnterButton and rebuilds the two assistant lists. Failure and loading only log.
 */
package app.meet.introduce;

import android.content.Context;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import app.vm.coroutine.AppSession;
import app.ui.view.SpHelper;
import app.ui.view.ViewExtKt;
import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.qmuiteam.qmui.layout.QMUILinearLayout;
import com.garvefen.common.androidktx.core.ImageViewExtKt;
import com.garvefen.common.androidktx.core.ResourceExtKt;
import com.garvefen.common.androidktx.widget.TitleBar;
import com.garvefen.common.bean.User;
import com.garvefen.common.network.model.Resource;
import com.garvefen.common.widget.shape.ShapeBuilder;
import com.garvefen.talverio.R;
import com.garvefen.talverio.call.bean.AppointOrderDetailDTO;
import com.garvefen.talverio.call.bean.Audience;
import com.garvefen.talverio.call.bean.Host;
import com.garvefen.talverio.call.bean.HostAssistant;
import com.garvefen.talverio.call.bean.HostInnerAssistant;
import com.garvefen.talverio.call.bean.VideoRoom;
import com.garvefen.talverio.call.fragment.MeetIntroduceFragment;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class RoomInfoObserver implements Observer {
    public final MeetIntroduceFragment fragment;

    @Override
    public final void onChanged(Object obj) {
        View view;
        View view2;
        View view3;
        View view4;
        View view5;
        MeetIntroduceFragment meetIntroduceFragment = this.fragment;
        Resource resource = (Resource) obj;
        int i = MeetIntroduceFragment.INITIAL_VALUE;
        Intrinsics.checkNotNullParameter(meetIntroduceFragment, "this$0");
        // Dispatches on the status ordinal: 0 is the success path, 1 logs the error message, 2
        // logs loading, and any other ordinal does nothing.
        int ordinal = resource.getStatus().ordinal();
        if (ordinal == 0) {
            LogUtils.d("----SUCCESS");
            VideoRoom videoRoom = (VideoRoom) resource.getData();
            // A success carrying no room leaves the screen as it is.
            if (videoRoom != null) {
                View view6 = meetIntroduceFragment.getView();
                ((TextView) (view6 == null ? null : view6.findViewById(R.id.room_title))).setText(videoRoom.getRoomName());
                View view7 = meetIntroduceFragment.getView();
                ((TextView) (view7 == null ? null : view7.findViewById(R.id.btnStatus))).setText(videoRoom.getStateName());
                // Room type 2 gets the fixed title "内部会议" and hides ll_hy; every other type gets
                // "会议详情" and shows ll_hy again, so a later emission with another type restores it.
                if (videoRoom.getRoomType() == 2) {
                    View view8 = meetIntroduceFragment.getView();
                    ((TitleBar) (view8 == null ? null : view8.findViewById(R.id.title_bar))).setTitle("内部会议");
                    View view9 = meetIntroduceFragment.getView();
                    if (view9 == null) {
                        view5 = null;
                    } else {
                        view5 = view9.findViewById(R.id.ll_hy);
                    }
                    Intrinsics.checkNotNullExpressionValue(view5, "ll_hy");
                    ViewExtKt.hide(view5);
                } else {
                    View view10 = meetIntroduceFragment.getView();
                    ((TitleBar) (view10 == null ? null : view10.findViewById(R.id.title_bar))).setTitle("会议详情");
                    View view11 = meetIntroduceFragment.getView();
                    if (view11 == null) {
                        view = null;
                    } else {
                        view = view11.findViewById(R.id.ll_hy);
                    }
                    Intrinsics.checkNotNullExpressionValue(view, "ll_hy");
                    ViewExtKt.show(view);
                }
                View view12 = meetIntroduceFragment.getView();
                TextView textView = (TextView) (view12 == null ? null : view12.findViewById(R.id.btnStatus));
                // Picks the badge colors from the state: 0 uses color_eceefe with a text color
                // chosen by AppSession.isDoctor, 1 uses the color_dbf2e7 and color_1cae6a pair,
                // and any other state falls back to color_e5e6e8 and color_5c616f.
                int state = videoRoom.getState();
                int backgroundColor;
                int textColor;
                if (state == 0) {
                    backgroundColor = R.color.color_eceefe;
                    textColor = AppSession.isDoctor ? R.color.color_1c71ae : R.color.color_477EFE;
                } else if (state != 1) {
                    backgroundColor = R.color.color_e5e6e8;
                    textColor = R.color.color_5c616f;
                } else {
                    backgroundColor = R.color.color_dbf2e7;
                    textColor = R.color.color_1cae6a;
                }
                Context context = meetIntroduceFragment.getMContext();
                // The badge background is rebuilt on each emission: a ShapeBuilder with radius 4
                // and the chosen background color is applied to btnStatus, then the text color is
                // resolved from resources.
                ShapeBuilder shapeBuilder = new ShapeBuilder(context, null);
                shapeBuilder.setRadius(4);
                shapeBuilder.backgroundColor = backgroundColor;
                shapeBuilder.applyTo(textView);
                textView.setTextColor(textView.getResources().getColor(textColor));
                View view13 = meetIntroduceFragment.getView();
                ((TextView) (view13 == null ? null : view13.findViewById(R.id.room_time))).setText(TimeUtils.millis2String(videoRoom.getEstimateTime(), TimeUtils.getSafeDateFormat("MM/dd-HH:mm")));
                View view14 = meetIntroduceFragment.getView();
                ((TextView) (view14 == null ? null : view14.findViewById(R.id.roomTime))).setText(TimeUtils.millis2String(videoRoom.getEstimateTime(), TimeUtils.getSafeDateFormat("yyyy/MM/dd HH:mm")));
                // The service row appears only when the room has an order detail, showing its
                // commodity name; otherwise ll_service_name is hidden.
                if (videoRoom.getAppointOrderDetailDTO() != null) {
                    View view15 = meetIntroduceFragment.getView();
                    if (view15 == null) {
                        view4 = null;
                    } else {
                        view4 = view15.findViewById(R.id.ll_service_name);
                    }
                    Intrinsics.checkNotNullExpressionValue(view4, "ll_service_name");
                    ViewExtKt.show(view4);
                    View view16 = meetIntroduceFragment.getView();
                    TextView textView3 = (TextView) (view16 == null ? null : view16.findViewById(R.id.room_service_name));
                    AppointOrderDetailDTO appointOrderDetailDTO = videoRoom.getAppointOrderDetailDTO();
                    textView3.setText(appointOrderDetailDTO == null ? null : appointOrderDetailDTO.getCommodityName());
                } else {
                    View view17 = meetIntroduceFragment.getView();
                    if (view17 == null) {
                        view3 = null;
                    } else {
                        view3 = view17.findViewById(R.id.ll_service_name);
                    }
                    Intrinsics.checkNotNullExpressionValue(view3, "ll_service_name");
                    ViewExtKt.hide(view3);
                }
                // Only the first audience is shown. A null or empty list skips this block, so
                // room_user_head and room_service_user keep whatever they showed before.
                List<Audience> audiences = videoRoom.getAudiences();
                if (!(audiences == null || audiences.isEmpty())) {
                    View view18 = meetIntroduceFragment.getView();
                    if (view18 == null) {
                        view2 = null;
                    } else {
                        view2 = view18.findViewById(R.id.room_user_head);
                    }
                    Intrinsics.checkNotNullExpressionValue(view2, "room_user_head");
                    // load receives the first audience's headPortrait with true as its fifth
                    // argument, the same flags used for the host image below.
                    ImageViewExtKt.load((ImageView) view2, audiences.get(0).getHeadPortrait(), 0, 0, true, false, 0, false, false);
                    View view19 = meetIntroduceFragment.getView();
                    ((TextView) (view19 == null ? null : view19.findViewById(R.id.room_service_user))).setText(audiences.get(0).getUserName());
                }
                View view20 = meetIntroduceFragment.getView();
                ImageView imageView = (ImageView) (view20 == null ? null : view20.findViewById(R.id.room_host_head));
                Intrinsics.checkNotNullExpressionValue(imageView, "room_host_head");
                // A missing host passes null to load and setText instead of skipping the views.
                Host host = videoRoom.getHost();
                ImageViewExtKt.load(imageView, host == null ? null : host.getHeadPortrait(), 0, 0, true, false, 0, false, false);
                View view21 = meetIntroduceFragment.getView();
                TextView textView4 = (TextView) (view21 == null ? null : view21.findViewById(R.id.room_host_user));
                Host host2 = videoRoom.getHost();
                textView4.setText(host2 == null ? null : host2.getUserName());
                // status and baseTime start from the room's state and estimateTime; the blocks
                // below may raise status to 1 or start the countdown, and baseTime stays the
                // target CountdownRunnable measures against.
                meetIntroduceFragment.status = videoRoom.getState();
                meetIntroduceFragment.baseTime = videoRoom.getEstimateTime();
                // i2 starts at 1 here but is only read later, as the flag for the host-assistant
                // section.
                int i2 = 1;
                // Pending room with joinType 0: the enter window is 30 minutes when the user's
                // nowId equals hostId and 10 minutes otherwise. If the start is closer than the
                // window, status becomes 1 at once; else elapsedTime takes the server's current
                // time and tick() begins counting down. Example: a non-host 5 minutes before start
                // has 300000 < 600000 ms, so status is 1; a host 40 minutes before has 2400000 ≥
                // 1800000 ms, so tick() runs.
                if (meetIntroduceFragment.status == 0) {
                    Integer joinType = videoRoom.getJoinType();
                    if (joinType != null && joinType.intValue() == 0) {
                        User user = meetIntroduceFragment.user;
                        int i3 = 0;
                        // A null user, or a null nowId, counts as not the host.
                        if (user != null) {
                            Long nowId = user.getNowId();
                            long hostId = videoRoom.getHostId();
                            if (nowId != null && nowId.longValue() == hostId) {
                                i3 = 1;
                            }
                        }
                        meetIntroduceFragment.enterWindowMinutes = i3 != 0 ? 30 : 10;
                        if (videoRoom.getEstimateTime() - videoRoom.getCurrentTime() < ((long) (meetIntroduceFragment.enterWindowMinutes * 60 * 1000))) {
                            meetIntroduceFragment.status = 1;
                        } else {
                            // elapsedTime is set only on the countdown path; the enter-now path
                            // leaves its previous value.
                            meetIntroduceFragment.elapsedTime = videoRoom.getCurrentTime();
                            meetIntroduceFragment.tick();
                        }
                    }
                }
                // Runs only for a still pending room whose joinType is null or not 0, so it never
                // overlaps the block above. Here only the host gets a window, of 30 minutes, with
                // the same enter-now-or-tick rule; any other user keeps status 0 and no countdown
                // is started.
                if (meetIntroduceFragment.status == 0) {
                    Integer joinType2 = videoRoom.getJoinType();
                    if (joinType2 == null || joinType2.intValue() != 0) {
                        User user2 = meetIntroduceFragment.user;
                        int i4 = 0;
                        if (user2 != null) {
                            Long nowId2 = user2.getNowId();
                            long hostId2 = videoRoom.getHostId();
                            if (nowId2 != null && nowId2.longValue() == hostId2) {
                                i4 = 1;
                            }
                        }
                        if (i4 != 0) {
                            meetIntroduceFragment.enterWindowMinutes = 30;
                            // Example: the host 20 minutes before start has 1200000 < 1800000 ms,
                            // so status becomes 1 without a countdown.
                            if (videoRoom.getEstimateTime() - videoRoom.getCurrentTime() < ((long) (meetIntroduceFragment.enterWindowMinutes * 60 * 1000))) {
                                meetIntroduceFragment.status = 1;
                            } else {
                                meetIntroduceFragment.elapsedTime = videoRoom.getCurrentTime();
                                meetIntroduceFragment.tick();
                            }
                        }
                    }
                }
                // The duration text is filled only for state 2.
                if (meetIntroduceFragment.status == 2) {
                    View view22 = meetIntroduceFragment.getView();
                    ((TextView) (view22 == null ? null : view22.findViewById(R.id.room_duration))).setText(videoRoom.getRoomTime());
                }
                // Receives the status as settled above, so an early enter window shows as status 1
                // even though the room state was 0.
                meetIntroduceFragment.updateEnterButton(meetIntroduceFragment.status, videoRoom.getJoinType(), videoRoom.getHostId());
                Collection hostInnerAssistants = videoRoom.getHostInnerAssistants();
                // The inner-assistant section shows only for a non-empty list; null or empty hides
                // ll_qk.
                if (!(hostInnerAssistants == null || hostInnerAssistants.isEmpty())) {
                    // The tvqkKey label and icon change only for AppSession.isDoctor; for other
                    // users the layout's own label stays. Room type 2 uses "参 与 者：" with
                    // icon_d_room_vip, any other type "全科顾问：" with icon_d_room_doctor, each as a
                    // 16 dp square drawable.
                    if (AppSession.isDoctor) {
                        if (videoRoom.getRoomType() == 2) {
                            View view23 = meetIntroduceFragment.getView();
                            ((TextView) (view23 == null ? null : view23.findViewById(R.id.tvqkKey))).setText("参 与 者：");
                            View view24 = meetIntroduceFragment.getView();
                            if (view24 == null) {
                                view2 = null;
                            } else {
                                view2 = view24.findViewById(R.id.tvqkKey);
                            }
                            Intrinsics.checkNotNullExpressionValue(view2, "tvqkKey");
                            SpHelper.setCompoundDrawablesSquare((TextView) view2, ConvertUtils.dp2px(16.0f), R.drawable.icon_d_room_vip, 0, 0, 0, 28);
                        } else {
                            View view25 = meetIntroduceFragment.getView();
                            ((TextView) (view25 == null ? null : view25.findViewById(R.id.tvqkKey))).setText("全科顾问：");
                            View view26 = meetIntroduceFragment.getView();
                            if (view26 == null) {
                                view2 = null;
                            } else {
                                view2 = view26.findViewById(R.id.tvqkKey);
                            }
                            Intrinsics.checkNotNullExpressionValue(view2, "tvqkKey");
                            SpHelper.setCompoundDrawablesSquare((TextView) view2, ConvertUtils.dp2px(16.0f), R.drawable.icon_d_room_doctor, 0, 0, 0, 28);
                        }
                    }
                    View view27 = meetIntroduceFragment.getView();
                    if (view27 == null) {
                        view2 = null;
                    } else {
                        view2 = view27.findViewById(R.id.ll_qk);
                    }
                    Intrinsics.checkNotNullExpressionValue(view2, "ll_qk");
                    ViewExtKt.show(view2);
                    View view28 = meetIntroduceFragment.getView();
                    ((QMUILinearLayout) (view28 == null ? null : view28.findViewById(R.id.qk_fl))).removeAllViews();
                    List<HostInnerAssistant> hostInnerAssistants2 = videoRoom.getHostInnerAssistants();
                    Intrinsics.checkNotNull(hostInnerAssistants2);
                    // A count header is added only for two or more assistants, e.g. 3 gives
                    // "(共3人)", colored by AppSession.isDoctor and padded 10 dp below; a single
                    // assistant gets no header.
                    if (hostInnerAssistants2.size() >= 2) {
                        TextView textView5 = new TextView(meetIntroduceFragment.requireContext());
                        textView5.setTextColor(ResourceExtKt.color(meetIntroduceFragment, AppSession.isDoctor ? R.color.color_1c71ae : R.color.color_477EFE));
                        textView5.setTextSize(14.0f);
                        List<HostInnerAssistant> hostInnerAssistants3 = videoRoom.getHostInnerAssistants();
                        Intrinsics.checkNotNull(hostInnerAssistants3);
                        textView5.setText("(共" + hostInnerAssistants3.size() + "人)");
                        textView5.setPadding(0, 0, 0, ConvertUtils.dp2px(10.0f));
                        View view29 = meetIntroduceFragment.getView();
                        ((QMUILinearLayout) (view29 == null ? null : view29.findViewById(R.id.qk_fl))).addView(textView5);
                    }
                    Iterable hostInnerAssistants4 = videoRoom.getHostInnerAssistants();
                    if (hostInnerAssistants4 != null) {
                        Iterator it = hostInnerAssistants4.iterator();
                        while (it.hasNext()) {
                            HostInnerAssistant hostInnerAssistant = (HostInnerAssistant) it.next();
                            // Each assistant gets its own room_doctor_item row, inflated without a
                            // parent and added to qk_fl in list order after the header; the row's
                            // ids match those of the host views but are looked up within the row.
                            View inflate = LayoutInflater.from(meetIntroduceFragment.getMContext()).inflate(R.layout.room_doctor_item, null, false);
                            CircleImageView circleImageView = (CircleImageView) inflate.findViewById(R.id.room_host_head);
                            Intrinsics.checkNotNullExpressionValue(circleImageView, "view.room_host_head");
                            // Unlike the host and audience images, load is called here with false
                            // as its fifth argument.
                            ImageViewExtKt.load(circleImageView, hostInnerAssistant.getHeadPortrait(), 0, 0, false, false, 0, false, false);
                            ((TextView) inflate.findViewById(R.id.room_host_user)).setText(hostInnerAssistant.getUserName());
                            View view30 = meetIntroduceFragment.getView();
                            ((QMUILinearLayout) (view30 == null ? null : view30.findViewById(R.id.qk_fl))).addView(inflate);
                        }
                    }
                } else {
                    View view31 = meetIntroduceFragment.getView();
                    if (view31 == null) {
                        view = null;
                    } else {
                        view = view31.findViewById(R.id.ll_qk);
                    }
                    Intrinsics.checkNotNullExpressionValue(view, "ll_qk");
                    ViewExtKt.hide(view);
                }
                // i2 turns to 0 when hostAssistants is null or empty, which hides ll_zk and
                // returns, since this section is the last work of the method.
                Collection hostAssistants = videoRoom.getHostAssistants();
                if (hostAssistants == null || hostAssistants.isEmpty()) {
                    i2 = 0;
                }
                if (i2 == 0) {
                    View view32 = meetIntroduceFragment.getView();
                    View view37 = null;
                    if (view32 != null) {
                        view37 = view32.findViewById(R.id.ll_zk);
                    }
                    Intrinsics.checkNotNullExpressionValue(view37, "ll_zk");
                    ViewExtKt.hide(view37);
                    return;
                }
                // The host-assistant section repeats the inner-assistant steps on ll_zk and zk_fl:
                // show the section, clear the container, add a header for two or more entries,
                // then one inflated row per assistant.
                View view33 = meetIntroduceFragment.getView();
                if (view33 == null) {
                    view3 = null;
                } else {
                    view3 = view33.findViewById(R.id.ll_zk);
                }
                Intrinsics.checkNotNullExpressionValue(view3, "ll_zk");
                ViewExtKt.show(view3);
                View view34 = meetIntroduceFragment.getView();
                ((QMUILinearLayout) (view34 == null ? null : view34.findViewById(R.id.zk_fl))).removeAllViews();
                List<HostAssistant> hostAssistants2 = videoRoom.getHostAssistants();
                Intrinsics.checkNotNull(hostAssistants2);
                if (hostAssistants2.size() >= 2) {
                    TextView textView6 = new TextView(meetIntroduceFragment.requireContext());
                    // Same header color choice as the inner list, resolved here through
                    // getResources().getColor.
                    Resources resources = meetIntroduceFragment.getResources();
                    boolean isDoctor = AppSession.isDoctor;
                    textView6.setTextColor(resources.getColor(isDoctor ? R.color.color_1c71ae : R.color.color_477EFE));
                    textView6.setTextSize(14.0f);
                    List<HostAssistant> hostAssistants3 = videoRoom.getHostAssistants();
                    Intrinsics.checkNotNull(hostAssistants3);
                    textView6.setText("(共" + hostAssistants3.size() + "人)");
                    textView6.setPadding(0, 0, 0, ConvertUtils.dp2px(10.0f));
                    View view35 = meetIntroduceFragment.getView();
                    ((QMUILinearLayout) (view35 == null ? null : view35.findViewById(R.id.zk_fl))).addView(textView6);
                }
                Iterable hostAssistants4 = videoRoom.getHostAssistants();
                if (hostAssistants4 != null) {
                    Iterator it2 = hostAssistants4.iterator();
                    while (it2.hasNext()) {
                        HostAssistant hostAssistant2 = (HostAssistant) it2.next();
                        View inflate2 = LayoutInflater.from(meetIntroduceFragment.getMContext()).inflate(R.layout.room_doctor_item, null, false);
                        CircleImageView circleImageView2 = (CircleImageView) inflate2.findViewById(R.id.room_host_head);
                        Intrinsics.checkNotNullExpressionValue(circleImageView2, "view.room_host_head");
                        // Host-assistant rows use the same room_doctor_item layout and load flags
                        // as the inner-assistant rows.
                        ImageViewExtKt.load(circleImageView2, hostAssistant2.getHeadPortrait(), 0, 0, false, false, 0, false, false);
                        ((TextView) inflate2.findViewById(R.id.room_host_user)).setText(hostAssistant2.getUserName());
                        View view36 = meetIntroduceFragment.getView();
                        ((QMUILinearLayout) (view36 == null ? null : view36.findViewById(R.id.zk_fl))).addView(inflate2);
                    }
                }
            }
        } else if (ordinal == 1) {
            // The error case logs the resource message with a "----" prefix and leaves the screen
            // unchanged.
            LogUtils.d(Intrinsics.stringPlus("----", resource.getMessage()));
        } else if (ordinal == 2) {
            // Loading only logs; no progress view is touched here.
            LogUtils.d("----loading");
        }
    }

    public RoomInfoObserver(MeetIntroduceFragment meetIntroduceFragment) {
        this.fragment = meetIntroduceFragment;
    }
}
