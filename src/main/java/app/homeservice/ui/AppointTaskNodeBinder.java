/*
 * Binds one sub-task of an appointment's task-node list into a recycled list row, showing or
 * hiding each optional section from the task's fields. The adapter calls invoke with the row
 * holder, the task bean and a position. The sections are plan suggestions, the customer remark
 * with an optional tap link, a service-ticket summary, an assigned doctor card, a
 * service_pz_update summary with its own doctor card, and four star evaluations. Several sections
 * decode JSON strings held in the task into beans with Gson before formatting them as multi-line
 * text. The fragment given at construction is passed to the remark link span.
 */
package app.homeservice.ui;

import com.blankj.utilcode.util.GsonUtils;
import com.garvefen.common.androidktx.core.ImageViewExtKt;
import com.garvefen.common.androidktx.core.RecyclerViewExtKt;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lxj.easyadapter.ViewHolder;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundLinearLayout;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundRelativeLayout;
import com.qmuiteam.qmui.widget.textview.QMUISpanTouchFixTextView;
import com.garvefen.common.widget.CommonRatingBar;
import com.garvefen.healthmgr.R;
import com.garvefen.healthmgr.homeservice.bean.InquiryPlanList;
import com.garvefen.healthmgr.homeservice.bean.TaskEvaluate;
import com.garvefen.healthmgr.homeservice.bean.TaskOrderCreateDetailBean;
import com.garvefen.healthmgr.homeservice.bean.TaskOrderDetailBean;
import com.garvefen.healthmgr.homeservice.bean.TaskOrderNodeListBean;
import com.garvefen.healthmgr.homeservice.fragment.AppointDetailNewFragment;

import java.util.Collection;
import java.util.List;

import app.support.UiHelper;
import app.ui.view.ViewExtKt;
import com.qmuiteam.qmui.link.QMUILinkTouchMovementMethod;
import com.qmuiteam.qmui.span.QMUITouchableSpan;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import unnamed.CallPhoneClick;

/**
 * A three-argument Kotlin function object, so an adapter can call it once per row; super(3)
 * declares that arity, and the result is always Unit.
 */
public final class AppointTaskNodeBinder extends Lambda<Unit> implements Function3<ViewHolder, TaskOrderNodeListBean.SubTasks, Integer, Unit> {
    /**
     * Owning fragment, handed to each TaskOrderLinkSpan built for a remark link; nothing else here
     * uses it.
     */
    public final  AppointDetailNewFragment fragment;

    public AppointTaskNodeBinder(AppointDetailNewFragment appointDetailNewFragment) {
        super(3);
        this.fragment = appointDetailNewFragment;
    }

    @Override
    public Unit invoke(ViewHolder holder, TaskOrderNodeListBean.SubTasks task, Integer position) {
        position.intValue();
        Intrinsics.checkNotNullParameter(holder, "h");
        Intrinsics.checkNotNullParameter(task, "t");
        // Every section below calls show or hide on each path because the holder is reused for
        // other tasks, and a view left visible by a previous row would keep that row's content.
        TextView suggestionView = (TextView) holder.getView(R.id.tv_suggestion);
        final RecyclerView planListView = (RecyclerView) holder.getView(R.id.rv_inquiryPlanList);
        Collection<InquiryPlanList> inquiryPlanList = task.getInquiryPlanList();
        // A null or empty plan list hides the suggestion as well, so a suggestion without plans is
        // never displayed.
        if (inquiryPlanList == null || inquiryPlanList.isEmpty()) {
            ViewExtKt.hide(suggestionView);
            ViewExtKt.hide(planListView);
        } else {
            ViewExtKt.show(suggestionView);
            suggestionView.setText("就诊建议：" + task.getSuggestion());
            ViewExtKt.show(planListView);
            // Lays the nested list out vertically and binds each plan into an item_inquiry_plan
            // row with InquiryPlanItemBinder.
            RecyclerViewExtKt.vertical(planListView, 0, false);
            RecyclerViewExtKt.bindData(planListView, task.getInquiryPlanList(), R.layout.item_inquiry_plan, InquiryPlanItemBinder.INSTANCE);
        }
        final QMUISpanTouchFixTextView remarkView = (QMUISpanTouchFixTextView) holder.getView(R.id.tv_customer_remark);
        Integer taskType = task.getTaskType();
        // Task type 1 hides the remark here, and type 2 is excluded by the next test, so only
        // other or missing types reach the remark logic.
        if (taskType == null || taskType.intValue() != 1) {
            Integer currentTaskType = task.getTaskType();
            Integer customerNodeShow;
            // Besides the type test, the remark needs customerNodeShow equal to 1 and non-empty
            // remark text; if any of these fails the view is hidden.
            if ((currentTaskType == null || currentTaskType.intValue() != 2) && (customerNodeShow = task.getCustomerNodeShow()) != null && customerNodeShow.intValue() == 1 && (!TextUtils.isEmpty(task.getCustomerRemark()))) {
                ViewExtKt.show(remarkView);
                // Report and summary results get a tappable "view" link after the remark
                boolean linkShown = false;
                // The link variant needs the result-show flag at 0, a result content object with a
                // non-empty type, and extendFunc equal to show_report or show_summary; otherwise
                // the plain text below is used.
                if (task.getTaskResultShow() == 0 && task.getTaskResultContentObj() != null) {
                    TaskOrderNodeListBean.FormContentObj taskResultContentObj = task.getTaskResultContentObj();
                    if (!TextUtils.isEmpty(taskResultContentObj == null ? null : taskResultContentObj.getType()) && (Intrinsics.areEqual(task.getExtendFunc(), "show_report") || Intrinsics.areEqual(task.getExtendFunc(), "show_summary"))) {
                        AppointDetailNewFragment appointDetailNewFragment = this.fragment;
                        // Lazily creates one shared movement method for all rows. This is
                        // unsynchronized, so it relies on binding happening on the UI thread.
                        // Without a link-aware movement method, taps on the span below would not
                        // reach it.
                        remarkView.setMovementMethodCompat(QMUILinkTouchMovementMethod.getInstance());
                        // The prefix ends with a full-width comma so the appended tap text reads
                        // as part of the sentence, and the prefix length marks where the link
                        // begins.
                        String remarkPrefix = task.getCreateTime() + " " + ((Object) task.getCustomerRemark()) + "，";
                        String remarkText = Intrinsics.stringPlus(remarkPrefix, "点击查看");
                        SpannableString spannableString = new SpannableString(remarkText);
                        // Four colors go to the span constructor: the link blue twice, then the
                        // bright blue twice.
                        int color = remarkView.getResources().getColor(R.color.blue_link_color);
                        int color2 = remarkView.getResources().getColor(R.color.blue_link_color);
                        int color3 = remarkView.getResources().getColor(R.color.qmui_s_bright_blue);
                        int color4 = remarkView.getResources().getColor(R.color.qmui_s_bright_blue);
                        QMUITouchableSpan linkSpan = new TaskOrderLinkSpan(appointDetailNewFragment, task, color, color2, color3, color4);
                        linkSpan.setIsNeedUnderline(true);
                        // Only the appended tap text is clickable. For a 20-char prefix and a
                        // 4-char suffix the span covers offsets 20 to 24. INCLUSIVE_EXCLUSIVE
                        // means text inserted at the span's start joins it, while text inserted at
                        // its end does not.
                        spannableString.setSpan(linkSpan, remarkPrefix.length(), remarkText.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                        remarkView.setText(spannableString);
                        linkShown = true;
                    }
                }
                // The fallback shows the creation time and the remark, with no trailing comma and
                // no link.
                if (!linkShown) {
                    remarkView.setText(task.getCreateTime() + " " + ((Object) task.getCustomerRemark()));
                }
            } else {
                ViewExtKt.hide(remarkView);
            }
        } else {
            ViewExtKt.hide(remarkView);
        }
        TextView subRemarkView = (TextView) holder.getView(R.id.tv_subRemark);
        if (!TextUtils.isEmpty(task.getCustomerSubRemark())) {
            Integer customerResultShow = task.getCustomerResultShow();
            // The sub-remark block needs a non-empty sub-remark, customerResultShow equal to 1 and
            // a result content object; the next check also requires the content's value to be
            // pz_service_ticket.
            if (!(customerResultShow != null && customerResultShow.intValue() == 1) || task.getTaskResultContentObj() == null) {
                ViewExtKt.hide(subRemarkView);
            } else {
                TaskOrderNodeListBean.FormContentObj resultContentObj = task.getTaskResultContentObj();
                if (Intrinsics.areEqual(resultContentObj == null ? null : resultContentObj.getValue(), "pz_service_ticket")) {
                    ViewExtKt.show(subRemarkView);
                    // In this case the sub-remark text holds a JSON object describing the created
                    // ticket, so it is decoded rather than shown raw.
                    TaskOrderCreateDetailBean ticketDetail = (TaskOrderCreateDetailBean) GsonUtils.fromJson(task.getCustomerSubRemark(), TaskOrderCreateDetailBean.class);
                    StringBuffer ticketText = new StringBuffer();
                    ticketText.append(Intrinsics.stringPlus("服务对象：", ticketDetail.getServiceObjectName()));
                    // Hospital name, hospital address and other address are joined in that order
                    // with no separator.
                    ticketText.append("\n约定汇合地点：" + ((Object) ticketDetail.getHospitalName()) + ((Object) ticketDetail.getHospitalAddress()) + ((Object) ticketDetail.getOtherAddress()));
                    ticketText.append(Intrinsics.stringPlus("\n约定汇合时间：", ticketDetail.getArriveTime()));
                    if (!TextUtils.isEmpty(ticketDetail.getInquiryPlan())) {
                        ticketText.append("\n陪诊计划：");
                        // The plan field is itself a JSON array string and needs a second decode;
                        // the type token subclass carries the List element type to Gson.
                        Iterable<InquiryPlanList> planList = (List) GsonUtils.fromJson(ticketDetail.getInquiryPlan(), new InquiryPlanListTypeToken().getType());
                        Intrinsics.checkNotNullExpressionValue(planList, "planList");
                        // Entries are numbered from 1, so two plans add lines starting "1." and
                        // "2.". The negative-index branch can only fire once the counter has
                        // overflowed past Integer.MAX_VALUE.
                        int index = 0;
                        for (InquiryPlanList plan : planList) {
                            int number = index + 1;
                            if (index >= 0) {
                                // Doctor visits show hospital, department, rank and doctor name
                                // run together, while any other type shows only its remarks.
                                if (Intrinsics.areEqual(plan.getType(), "doctor_inquiry")) {
                                    ticketText.append("\n" + number + '.' + ((Object) plan.getHospitalName()) + ((Object) plan.getDepartmentName()) + ((Object) plan.getDoctorRank()) + ((Object) plan.getDoctorName()));
                                } else {
                                    ticketText.append("\n" + number + '.' + ((Object) plan.getRemarks()));
                                }
                                index = number;
                            } else {
                                CollectionsKt.throwIndexOverflow();
                                throw null;
                            }
                        }
                    }
                    // The suggestion heading and its value are appended even when there is no
                    // plan, so the label always appears.
                    ticketText.append("\n陪诊建议：");
                    ticketText.append(Intrinsics.stringPlus("\n", ticketDetail.getSuggestion()));
                    subRemarkView.setText(ticketText);
                } else {
                    ViewExtKt.hide(subRemarkView);
                }
            }
        } else {
            ViewExtKt.hide(subRemarkView);
        }
        final QMUIRoundRelativeLayout doctorLayout = (QMUIRoundRelativeLayout) holder.getView(R.id.rl_appoint_doctor_container);
        // The doctor card needs extendFunc equal to doctor_show, a non-empty sub-remark and
        // service user info; if any is missing the card is hidden.
        if (!Intrinsics.areEqual(task.getExtendFunc(), "doctor_show") || TextUtils.isEmpty(task.getCustomerSubRemark()) || task.getServiceUserInfo() == null) {
            ViewExtKt.hide(doctorLayout);
        } else {
            ViewExtKt.show(doctorLayout);
            ImageView avatarView = (ImageView) holder.getView(R.id.iv_avatar);
            TaskOrderDetailBean serviceUserInfo = task.getServiceUserInfo();
            // Loads the head portrait, passing ic_default_header as the drawable resource
            // argument.
            ImageViewExtKt.load(avatarView, serviceUserInfo == null ? null : serviceUserInfo.getHeadPortrait(), 0, R.drawable.ic_default_header, true, false, 0, false, false);
            TextView nameView = (TextView) holder.getView(R.id.tv_name);
            TaskOrderDetailBean serviceUserInfo2 = task.getServiceUserInfo();
            nameView.setText(serviceUserInfo2 == null ? null : serviceUserInfo2.getDoctorName());
            TextView rateView = (TextView) holder.getView(R.id.tv_sick_times);
            // Builds the rate label, the rate, a space, the count label and the count: a rate of
            // 98% with 12 services gives 好评率98% 陪诊次数12.
            StringBuilder rateText = UiHelper.newBuilderFromString("好评率");
            TaskOrderDetailBean serviceUserInfo3 = task.getServiceUserInfo();
            rateText.append(serviceUserInfo3 == null ? null : serviceUserInfo3.getGoodEvaluateRate());
            rateText.append(" 陪诊次数");
            TaskOrderDetailBean serviceUserInfo4 = task.getServiceUserInfo();
            rateText.append(serviceUserInfo4 == null ? null : Integer.valueOf(serviceUserInfo4.getServiceTimes()));
            rateView.setText(rateText.toString());
            TextView phoneView = (TextView) holder.getView(R.id.tv_phone);
            TaskOrderDetailBean serviceUserInfo5 = task.getServiceUserInfo();
            phoneView.setText(Intrinsics.stringPlus("联系电话：", serviceUserInfo5 == null ? null : serviceUserInfo5.getPhoneNumber()));
            // The position icon gets a CallPhoneClick built with 0 and the whole task, whereas the
            // pz doctor card below uses 1 with the decoded doctor bean.
            ViewExtKt.onClickWithView(holder.getView(R.id.iv_position), new CallPhoneClick(0, task));
        }
        final QMUIRoundLinearLayout pzLayout = (QMUIRoundLinearLayout) holder.getView(R.id.pzLayout);
        // This section is limited to extendFunc service_pz_update with customerResultShow equal to
        // 1 and a non-empty sub-remark. Unlike the ticket text, it has no service-object line.
        if (!Intrinsics.areEqual(task.getExtendFunc(), "service_pz_update")) {
            ViewExtKt.hide(pzLayout);
        } else {
            Integer pzResultShow = task.getCustomerResultShow();
            if ((pzResultShow != null && pzResultShow.intValue() == 1) && !TextUtils.isEmpty(task.getCustomerSubRemark())) {
                ViewExtKt.show(pzLayout);
                // Decodes the sub-remark JSON into the same bean type as the ticket block.
                TaskOrderCreateDetailBean pzDetail = (TaskOrderCreateDetailBean) GsonUtils.fromJson(task.getCustomerSubRemark(), TaskOrderCreateDetailBean.class);
                StringBuffer pzSummary = new StringBuffer();
                pzSummary.append(UiHelper.newBuilderFromString("约定汇合地点：").append((Object) pzDetail.getHospitalName()).append((Object) pzDetail.getHospitalAddress()).append((Object) pzDetail.getOtherAddress()).toString());
                pzSummary.append(Intrinsics.stringPlus("\n约定汇合时间：", pzDetail.getArriveTime()));
                if (!TextUtils.isEmpty(pzDetail.getInquiryPlan())) {
                    pzSummary.append("\n陪诊计划：");
                    Iterable<InquiryPlanList> planList = (List) GsonUtils.fromJson(pzDetail.getInquiryPlan(), new InquiryPlanListTypeToken2().getType());
                    Intrinsics.checkNotNullExpressionValue(planList, "planList");
                    int index = 0;
                    for (InquiryPlanList plan : planList) {
                        int number = index + 1;
                        if (index >= 0) {
                            if (Intrinsics.areEqual(plan.getType(), "doctor_inquiry")) {
                                pzSummary.append("\n" + number + '.' + ((Object) plan.getHospitalName()) + ((Object) plan.getDepartmentName()) + ((Object) plan.getDoctorRank()) + ((Object) plan.getDoctorName()));
                            } else {
                                pzSummary.append("\n" + number + '.' + ((Object) plan.getRemarks()));
                            }
                            index = number;
                        } else {
                            CollectionsKt.throwIndexOverflow();
                            throw null;
                        }
                    }
                }
                pzSummary.append("\n陪诊建议：");
                pzSummary.append(Intrinsics.stringPlus("\n", pzDetail.getSuggestion()));
                ((TextView) holder.getView(R.id.tv_pzSummary)).setText(pzSummary);
                final QMUIRoundRelativeLayout pzDoctorLayout = (QMUIRoundRelativeLayout) holder.getView(R.id.pzDoctorLayout);
                // The doctor sub-card needs an executor and a non-empty serviceUserInfo, which is
                // a nested JSON string decoded into a TaskOrderDetailBean.
                if (pzDetail.getExecutor() == null || TextUtils.isEmpty(pzDetail.getServiceUserInfo())) {
                    ViewExtKt.hide(pzDoctorLayout);
                } else {
                    TaskOrderDetailBean pzDoctorInfo = (TaskOrderDetailBean) GsonUtils.fromJson(pzDetail.getServiceUserInfo(), TaskOrderDetailBean.class);
                    ViewExtKt.show(pzDoctorLayout);
                    ImageViewExtKt.load((ImageView) holder.getView(R.id.pzDoctorAvatar), pzDoctorInfo == null ? null : pzDoctorInfo.getHeadPortrait(), 0, R.drawable.ic_default_header, true, false, 0, false, false);
                    ((TextView) holder.getView(R.id.pzDoctorName)).setText(pzDoctorInfo == null ? null : pzDoctorInfo.getDoctorName());
                    ((TextView) holder.getView(R.id.pzDoctorRate)).setText(UiHelper.newBuilderFromString("好评率").append(pzDoctorInfo == null ? null : pzDoctorInfo.getGoodEvaluateRate()).append(" 陪诊次数").append(pzDoctorInfo == null ? null : Integer.valueOf(pzDoctorInfo.getServiceTimes())).toString());
                    ((TextView) holder.getView(R.id.pzDoctorPhone)).setText(Intrinsics.stringPlus("联系电话：", pzDoctorInfo == null ? null : pzDoctorInfo.getPhoneNumber()));
                    ViewExtKt.onClickWithView(holder.getView(R.id.pzDoctorPosition), new CallPhoneClick(1, pzDoctorInfo));
                }
            } else {
                ViewExtKt.hide(pzLayout);
            }
        }
        final LinearLayout evaluateLayout = (LinearLayout) holder.getView(R.id.ll_evaluateLayout);
        // Evaluations are shown only when taskEvaluate is non-null.
        if (task.getTaskEvaluate() == null) {
            ViewExtKt.hide(evaluateLayout);
        } else {
            ViewExtKt.show(evaluateLayout);
            TaskEvaluate taskEvaluate = task.getTaskEvaluate();
            // The list is re-read for each of the four criteria. It must be non-null and hold at
            // least four entries, because indexes 0 to 3 are read; otherwise checkNotNull or get
            // throws.
            List<TaskEvaluate.EvaluateList> evaluateList = taskEvaluate == null ? null : taskEvaluate.getEvaluateList();
            Intrinsics.checkNotNull(evaluateList);
            holder.setText(R.id.tv_title1, evaluateList.get(0).getTitle());
            CommonRatingBar commonRatingBar = (CommonRatingBar) holder.getView(R.id.rate1);
            // The stars are display-only, so neither taps nor drags change the shown score.
            commonRatingBar.setStarClickable(false);
            commonRatingBar.setStarScrollable(false);
            TaskEvaluate taskEvaluate2 = task.getTaskEvaluate();
            List<TaskEvaluate.EvaluateList> evaluateList2 = taskEvaluate2 == null ? null : taskEvaluate2.getEvaluateList();
            Intrinsics.checkNotNull(evaluateList2);
            // Progress is twice the score: a score of 4 sets progress 8.
            commonRatingBar.setProgress(evaluateList2.get(0).getScore() * 2);
            TaskEvaluate taskEvaluate3 = task.getTaskEvaluate();
            List<TaskEvaluate.EvaluateList> evaluateList3 = taskEvaluate3 == null ? null : taskEvaluate3.getEvaluateList();
            Intrinsics.checkNotNull(evaluateList3);
            holder.setText(R.id.tv_title2, evaluateList3.get(1).getTitle());
            CommonRatingBar commonRatingBar2 = (CommonRatingBar) holder.getView(R.id.rate2);
            commonRatingBar2.setStarClickable(false);
            commonRatingBar2.setStarScrollable(false);
            TaskEvaluate taskEvaluate4 = task.getTaskEvaluate();
            List<TaskEvaluate.EvaluateList> evaluateList4 = taskEvaluate4 == null ? null : taskEvaluate4.getEvaluateList();
            Intrinsics.checkNotNull(evaluateList4);
            commonRatingBar2.setProgress(evaluateList4.get(1).getScore() * 2);
            TaskEvaluate taskEvaluate5 = task.getTaskEvaluate();
            List<TaskEvaluate.EvaluateList> evaluateList5 = taskEvaluate5 == null ? null : taskEvaluate5.getEvaluateList();
            Intrinsics.checkNotNull(evaluateList5);
            holder.setText(R.id.tv_title3, evaluateList5.get(2).getTitle());
            CommonRatingBar commonRatingBar3 = (CommonRatingBar) holder.getView(R.id.rate3);
            commonRatingBar3.setStarClickable(false);
            commonRatingBar3.setStarScrollable(false);
            TaskEvaluate taskEvaluate6 = task.getTaskEvaluate();
            List<TaskEvaluate.EvaluateList> evaluateList6 = taskEvaluate6 == null ? null : taskEvaluate6.getEvaluateList();
            Intrinsics.checkNotNull(evaluateList6);
            commonRatingBar3.setProgress(evaluateList6.get(2).getScore() * 2);
            TaskEvaluate taskEvaluate7 = task.getTaskEvaluate();
            List<TaskEvaluate.EvaluateList> evaluateList7 = taskEvaluate7 == null ? null : taskEvaluate7.getEvaluateList();
            Intrinsics.checkNotNull(evaluateList7);
            holder.setText(R.id.tv_title4, evaluateList7.get(3).getTitle());
            CommonRatingBar commonRatingBar4 = (CommonRatingBar) holder.getView(R.id.rate4);
            commonRatingBar4.setStarClickable(false);
            commonRatingBar4.setStarScrollable(false);
            TaskEvaluate taskEvaluate8 = task.getTaskEvaluate();
            List<TaskEvaluate.EvaluateList> evaluateList8 = taskEvaluate8 == null ? null : taskEvaluate8.getEvaluateList();
            Intrinsics.checkNotNull(evaluateList8);
            commonRatingBar4.setProgress(evaluateList8.get(3).getScore() * 2);
            TaskEvaluate taskEvaluate9 = task.getTaskEvaluate();
            String advice = taskEvaluate9 == null ? null : taskEvaluate9.getAdvice();
            // A null advice throws here, after all four rating bars have already been filled.
            Intrinsics.checkNotNull(advice);
            holder.setText(R.id.tv_suggest, advice);
        }
        return Unit.INSTANCE;
    }
}
