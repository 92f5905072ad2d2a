/*
 * Binds one Article into a row of the article search list, picking a large-cover layout or a
 * compact list layout from article.isBigPic(). The list binding calls invoke with a holder, an
 * article and a position, and the position is ignored. Each branch builds a doctor caption, shows
 * at most three subject tags in a nested wrapping flexbox list and sets a read-count label. A
 * shared tail then toggles the play and live markers on views from both layouts. The stored
 * activity is handed to every click handler, and the stored width sizes the big cover.
 */
package com.garvefen.common.article.act;

import com.blankj.utilcode.util.ConvertUtils;
import com.garvefen.common.util.TimeUtil;
import com.garvefen.common.androidktx.core.ImageViewExtKt;
import com.garvefen.common.androidktx.core.RecyclerViewExtKt;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.flexbox.FlexboxLayoutManager;
import com.lxj.easyadapter.ViewHolder;
import com.garvefen.common.R;
import com.garvefen.common.bean.Article;
import com.garvefen.common.bean.Hospital;
import com.garvefen.common.bean.Subject;
import com.garvefen.common.bean.User;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.ui.view.ViewExtKt;
import app.support.UiHelper;

import unnamed.ArticleClickAction;
import unnamed.SubjectBinder;
import unnamed.SubjectItemClick;

/**
 * A Kotlin Lambda that implements Function3, so it can be passed wherever a three-argument binder
 * is expected.
 */
public final class ArticleItemRenderer extends Lambda implements Function3 {
    public final SearchArticleActivity activity;
    /**
     * Width in pixels of the big cover box; SearchArticleActivity.showArticles computes it as
     * screen width minus 32dp.
     */
    public final int itemWidth;

    public ArticleItemRenderer(int itemWidth, SearchArticleActivity searchArticleActivity) {
        // Declares an arity of three, matching the three arguments invoke receives.
        super(3);
        this.itemWidth = itemWidth;
        this.activity = searchArticleActivity;
    }

    @Override
    public Object invoke(Object holderObj, Object articleObj, Object positionObj) {
        ViewHolder viewHolder = (ViewHolder) holderObj;
        Article article = (Article) articleObj;
        // Rows are recycled, so each branch shows its own container and hides the other one (llTop
        // versus rlItem); without both calls a reused row could keep the previous article's layout
        // visible.
        if (article.isBigPic()) {
            /* 大图模式 */
            ViewExtKt.show(viewHolder.getView(R.id.llTop));
            ViewExtKt.hide(viewHolder.getView(R.id.rlItem));
            viewHolder.setText(R.id.tv_top_title, article.getTitle());
            // With no doctor the whole doctor strip is hidden, so the caption code below only runs
            // when getDoctor() was non-null here; the repeated null checks after this point are
            // defensive.
            if (article.getDoctor() == null) {
                ViewExtKt.hide(viewHolder.getView(R.id.llContentDoctor));
            } else {
                ViewExtKt.show(viewHolder.getView(R.id.llContentDoctor));
                User headDoctor = article.getDoctor();
                ImageViewExtKt.load((ImageView) viewHolder.getView(R.id.ivHeadImg), headDoctor == null ? null : headDoctor.getHead_portrait(), 0, 0, true, false, 0, false, false);
                User doctor = article.getDoctor();
                // The caption starts from the doctor name, and a null name becomes "" so the later
                // appends always start from a non-null string.
                String doctor_name = doctor == null ? null : doctor.getDoctor_name();
                if (doctor_name == null) {
                    doctor_name = "";
                }
                User hospitalDoctor = article.getDoctor();
                Hospital hospital = hospitalDoctor == null ? null : hospitalDoctor.getHospital();
                // Hospital, then department, then title are appended in that fixed order, each
                // only when its value is non-empty; hospital and department go through
                // appendTwoStrings with a two-space separator argument.
                if (!TextUtils.isEmpty(hospital == null ? null : hospital.getHospital_name())) {
                    StringBuilder builder = UiHelper.newBuilderFromString(doctor_name);
                    User appendDoctor = article.getDoctor();
                    Hospital appendHospital = appendDoctor == null ? null : appendDoctor.getHospital();
                    doctor_name = UiHelper.appendTwoStrings(builder, appendHospital == null ? null : appendHospital.getHospital_name(), "  ");
                }
                User departmentDoctor = article.getDoctor();
                if (!TextUtils.isEmpty(departmentDoctor == null ? null : departmentDoctor.getDepartment())) {
                    StringBuilder builder = UiHelper.newBuilderFromString(doctor_name);
                    User appendDoctor = article.getDoctor();
                    doctor_name = UiHelper.appendTwoStrings(builder, appendDoctor == null ? null : appendDoctor.getDepartment(), "  ");
                }
                User titleDoctor = article.getDoctor();
                if (!TextUtils.isEmpty(titleDoctor == null ? null : titleDoctor.getTitle())) {
                    User appendDoctor = article.getDoctor();
                    // The title is joined with stringPlus and gets no separator argument, unlike
                    // hospital and department.
                    doctor_name = Intrinsics.stringPlus(doctor_name, appendDoctor == null ? null : appendDoctor.getTitle());
                }
                viewHolder.setText(R.id.tvName, doctor_name);
                // ArticleClickAction takes a different integer at each click site in this file (0
                // to 3), along with the activity and the article.
                ViewExtKt.onClick(viewHolder.getView(R.id.llContentDoctor), new ArticleClickAction(0, this.activity, article));
            }
            ((RelativeLayout) viewHolder.getView(R.id.rlTop)).getLayoutParams().width = this.itemWidth;
            ((RelativeLayout) viewHolder.getView(R.id.rlTop)).getLayoutParams().height = (int) (((float) this.itemWidth) / 2.0f);
            // The two lines above size rlTop to itemWidth wide and half that high, using float
            // division and then truncation: 1000 gives 500, and 999 gives 499.
            ImageViewExtKt.load((ImageView) viewHolder.getView(R.id.img_big), article.getCover(), 0, 0, false, false, ConvertUtils.dp2px(8.0f), false, false);
            int tvTopTime = R.id.tvTopTime;
            Integer audio_time_length = article.getAudio_time_length();
            // A null audio length is shown as formatSecond(0) rather than being left blank.
            viewHolder.setText(tvTopTime, TimeUtil.formatSecond(audio_time_length == null ? 0 : audio_time_length.intValue()));

            /* 点击事件处理 */
            ViewExtKt.onClick(viewHolder.getView(R.id.llTopTime), new ArticleClickAction(1, this.activity, article));

            /* 处理主题数据，最多显示3个 */
            ArrayList themeList = new ArrayList();
            // The subjects are copied into a fresh list capped at three: 5 subjects yield the
            // first 3 through subList(0, 3), 2 yield both, and a null list yields an empty one.
            // Because addAll copies the elements, the adapter never holds the subList view itself.
            if (article.getSubjectWordList() != null) {
                List<Subject> subjectWordList = article.getSubjectWordList();
                Integer subjectCount = subjectWordList == null ? null : Integer.valueOf(subjectWordList.size());
                Intrinsics.checkNotNull(subjectCount);
                if (subjectCount.intValue() > 3) {
                    List<Subject> subjectWordList2 = article.getSubjectWordList();
                    List pair = subjectWordList2 == null ? null : subjectWordList2.subList(0, 3);
                    if (pair == null) {
                        pair = new ArrayList();
                    }
                    themeList.addAll(pair);
                } else {
                    List<Subject> subjectWordList3 = article.getSubjectWordList();
                    if (subjectWordList3 == null) {
                        subjectWordList3 = new ArrayList();
                    }
                    themeList.addAll(subjectWordList3);
                }
            }
            // A new layout manager is created on every bind and replaces whatever the recycled
            // nested list had before.
            FlexboxLayoutManager flexboxLayoutManager = new FlexboxLayoutManager(this.activity);
            flexboxLayoutManager.setFlexDirection(0);
            flexboxLayoutManager.setFlexWrap(1);
            flexboxLayoutManager.setAlignItems(4);
            ((RecyclerView) viewHolder.getView(R.id.rvTopTheme)).setLayoutManager(flexboxLayoutManager);
            RecyclerView rvTopTheme = (RecyclerView) viewHolder.getView(R.id.rvTopTheme);
            // The big layout binds its tags with SUBJECT_BINDER and a click handler tagged 0; the
            // list layout uses SUBJECT_BINDER_ALT and tag 1.
            RecyclerViewExtKt.bindData(rvTopTheme, themeList, R.layout.item_article_theme, SubjectBinder.SUBJECT_BINDER);
            RecyclerViewExtKt.itemClick(rvTopTheme, new SubjectItemClick(0, this.activity));
            // The read count is concatenated directly with the "阅读" suffix.
            viewHolder.setText(R.id.tvTopTags, article.getRead_count() + "阅读");
        } else {
            /* 列表模式 */
            ViewExtKt.hide(viewHolder.getView(R.id.llTop));
            // List mode mirrors the big branch but writes into the rlItem views and the
            // ll_bottom_user strip.
            ViewExtKt.show(viewHolder.getView(R.id.rlItem));
            ((TextView) viewHolder.getView(R.id.tvTitle)).setText(article.getTitle());
            if (article.getDoctor() == null) {
                ViewExtKt.hide(viewHolder.getView(R.id.ll_bottom_user));
            } else {
                ViewExtKt.show(viewHolder.getView(R.id.ll_bottom_user));
                User headDoctor = article.getDoctor();
                ImageViewExtKt.load((ImageView) viewHolder.getView(R.id.iv_bottom_head), headDoctor == null ? null : headDoctor.getHead_portrait(), 0, 0, true, false, 0, false, false);
                User doctor = article.getDoctor();
                // Same caption order as the big layout: name, hospital, department, title.
                String doctor_name2 = doctor == null ? null : doctor.getDoctor_name();
                if (doctor_name2 == null) {
                    doctor_name2 = "";
                }
                User hospitalDoctor = article.getDoctor();
                Hospital hospital = hospitalDoctor == null ? null : hospitalDoctor.getHospital();
                if (!TextUtils.isEmpty(hospital == null ? null : hospital.getHospital_name())) {
                    StringBuilder builder = UiHelper.newBuilderFromString(doctor_name2);
                    User appendDoctor = article.getDoctor();
                    Hospital appendHospital = appendDoctor == null ? null : appendDoctor.getHospital();
                    doctor_name2 = UiHelper.appendTwoStrings(builder, appendHospital == null ? null : appendHospital.getHospital_name(), "  ");
                }
                User departmentDoctor = article.getDoctor();
                if (!TextUtils.isEmpty(departmentDoctor == null ? null : departmentDoctor.getDepartment())) {
                    StringBuilder builder = UiHelper.newBuilderFromString(doctor_name2);
                    User appendDoctor = article.getDoctor();
                    doctor_name2 = UiHelper.appendTwoStrings(builder, appendDoctor == null ? null : appendDoctor.getDepartment(), "  ");
                }
                User titleDoctor = article.getDoctor();
                if (!TextUtils.isEmpty(titleDoctor == null ? null : titleDoctor.getTitle())) {
                    User appendDoctor = article.getDoctor();
                    doctor_name2 = Intrinsics.stringPlus(doctor_name2, appendDoctor == null ? null : appendDoctor.getTitle());
                }
                viewHolder.setText(R.id.tv_bottom_name, doctor_name2);
                // Click tag 2 marks the doctor strip in the list layout.
                ViewExtKt.onClick(viewHolder.getView(R.id.ll_bottom_user), new ArticleClickAction(2, this.activity, article));
            }
            // An empty cover hides the whole right image block. The ivPlay click handler is
            // attached only in this branch, so in list mode a row without a cover gets no handler
            // set here.
            if (article.getCover().length() > 0) {
                ViewExtKt.show(viewHolder.getView(R.id.right_img));
                ImageViewExtKt.load((ImageView) viewHolder.getView(R.id.image), article.getCover(), 0, 0, false, false, ConvertUtils.dp2px(4.0f), false, false);
                int tvItemTime = R.id.tvItemTime;
                Integer audio_time_length2 = article.getAudio_time_length();
                viewHolder.setText(tvItemTime, TimeUtil.formatSecond(audio_time_length2 == null ? 0 : audio_time_length2.intValue()));

                /* 点击事件处理 */
                ViewExtKt.onClick(viewHolder.getView(R.id.ivPlay), new ArticleClickAction(3, this.activity, article));
            } else {
                ViewExtKt.hide(viewHolder.getView(R.id.right_img));
            }

            /* 处理主题数据，最多显示3个 */
            ArrayList themeList2 = new ArrayList();
            if (article.getSubjectWordList() != null) {
                List<Subject> subjectWordList4 = article.getSubjectWordList();
                Integer subjectCount2 = subjectWordList4 == null ? null : Integer.valueOf(subjectWordList4.size());
                Intrinsics.checkNotNull(subjectCount2);
                // Same cap of three as the big layout: for example 4 subjects become the first 3.
                if (subjectCount2.intValue() > 3) {
                    List<Subject> subjectWordList5 = article.getSubjectWordList();
                    List pair2 = subjectWordList5 == null ? null : subjectWordList5.subList(0, 3);
                    if (pair2 == null) {
                        pair2 = new ArrayList();
                    }
                    themeList2.addAll(pair2);
                } else {
                    List<Subject> subjectWordList6 = article.getSubjectWordList();
                    if (subjectWordList6 == null) {
                        subjectWordList6 = new ArrayList();
                    }
                    themeList2.addAll(subjectWordList6);
                }
            }
            FlexboxLayoutManager flexboxLayoutManager2 = new FlexboxLayoutManager(this.activity);
            flexboxLayoutManager2.setFlexDirection(0);
            flexboxLayoutManager2.setFlexWrap(1);
            flexboxLayoutManager2.setAlignItems(4);
            ((RecyclerView) viewHolder.getView(R.id.rvTheme)).setLayoutManager(flexboxLayoutManager2);
            RecyclerView rvTheme = (RecyclerView) viewHolder.getView(R.id.rvTheme);
            // The alternate binder is paired with SubjectItemClick tag 1.
            RecyclerViewExtKt.bindData(rvTheme, themeList2, R.layout.item_article_theme, SubjectBinder.SUBJECT_BINDER_ALT);
            RecyclerViewExtKt.itemClick(rvTheme, new SubjectItemClick(1, this.activity));
            String tvTagsText = article.getRead_count() + "阅读";
            ((TextView) viewHolder.getView(R.id.tvTags)).setText(tvTagsText);
        }
        // This tail runs after either branch and touches views from both layouts: ivPlay and
        // llTopTime. An empty audio URL uses invisible, rather than the hide used elsewhere in
        // this file.
        if (!(article.getAudio_url().length() == 0)) {
            ViewExtKt.show(viewHolder.getView(R.id.ivPlay));
            ViewExtKt.show(viewHolder.getView(R.id.llTopTime));
        } else {
            ViewExtKt.invisible(viewHolder.getView(R.id.ivPlay));
            ViewExtKt.invisible(viewHolder.getView(R.id.llTopTime));
        }
        /* 直播 */
        if (article.isLive()) {
            // Both live markers are toggled together, whichever layout is showing, so a recycled
            // row cannot keep a stale live badge.
            ViewExtKt.show(viewHolder.getView(R.id.llLive));
            ViewExtKt.show(viewHolder.getView(R.id.llTopLive));
        } else {
            ViewExtKt.hide(viewHolder.getView(R.id.llLive));
            ViewExtKt.hide(viewHolder.getView(R.id.llTopLive));
        }
        // Returns Unit because the Function3 contract expects an Object result.
        return Unit.INSTANCE;
    }
}
