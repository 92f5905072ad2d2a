/*
 * Binds one article to a list row that holds two alternative layouts, a large-cover one and a
 * compact one; the article's big-picture flag picks which is shown and the other is hidden. Each
 * layout gets a title, a doctor portrait and name, a cover, an audio duration, up to three subject
 * tags in a flex-laid tag list and a read count. Each clickable region gets a ClassArticleClick
 * built with its own first argument and the same activity and article. After the layout branch,
 * the play regions and live badges of both layouts are set together from the audio URL and the
 * live flag.
 */
package app.activity.web;

import android.text.TextUtils;
import com.blankj.utilcode.util.SizeUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.flexbox.FlexboxLayoutManager;
import com.garvefen.common.util.TimeUtil;
import com.garvefen.common.androidktx.core.ImageViewExtKt;
import com.lxj.easyadapter.ViewHolder;
import com.garvefen.common.bean.Article;
import com.garvefen.common.bean.Subject;
import com.garvefen.common.bean.User;
import com.garvefen.healthmgr.R;
import com.garvefen.healthmgr.act.ClassInfoActivity;

import java.util.ArrayList;
import java.util.List;

import app.support.UiHelper;
import app.ui.view.ViewExtKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import unnamed.ClassArticleClick;
import unnamed.ClassSubjectItemClick;
import unnamed.SubjectViewBinder;
import com.garvefen.common.androidktx.core.RecyclerViewExtKt;

public final class ArticleItemRenderer extends Lambda implements Function3 {
    /**
     * Width in pixels given to the large cover container, whose height is set to half of it; for
     * example, 600 gives a 600 by 300 cover.
     */
    public final int itemWidth;
    public final ClassInfoActivity activity;

    public ArticleItemRenderer(int itemWidth, ClassInfoActivity classInfoActivity) {
        super(3);
        this.itemWidth = itemWidth;
        this.activity = classInfoActivity;
    }

    /**
     * Called with the row holder, the article and its position. The position is unboxed but not
     * used for binding.
     */
    @Override
    public Object invoke(Object holderObj, Object t, Object position) {
        ViewHolder holder = (ViewHolder) holderObj;
        Article article = (Article) t;
        int intValue = ((Number) position).intValue();
        Intrinsics.checkNotNullParameter(holder, "holder");
        Intrinsics.checkNotNullParameter(article, "t");
        int noAudio = 0;
        // Marks this holder as not recyclable, so a row whose visibilities and nested tag adapter
        // were changed here is not reused for another article.
        holder.setIsRecyclable(false);
        // Big-picture articles show the large layout and hide the compact one, and the else branch
        // does the reverse. That way only one of the two is visible per row.
        if (article.isBigPic()) {
            ViewExtKt.show(holder.getView(R.id.vol_big));
            ViewExtKt.hide(holder.getView(R.id.vol_small));
            holder.setText(R.id.tv_title_big, (CharSequence) article.getTitle());
            if (article.getDoctor() != null) {
                // UiHelper.getTwoHolderViews is given the doctor container id and the portrait id,
                // and its result is used as the portrait ImageView.
                ImageView imageView = (ImageView) UiHelper.getTwoHolderViews(holder, R.id.ll_doctor_big, R.id.iv_portrait_big);
                User doctor = article.getDoctor();
                ImageViewExtKt.load(imageView, doctor == null ? null : doctor.getHead_portrait(), 0, 0, true, false, 0, false, false);
                User doctor2 = article.getDoctor();
                String doctor_name = doctor2 == null ? null : doctor2.getDoctor_name();
                // A missing doctor name becomes an empty string, so the label and the
                // name-plus-title text get a string rather than null.
                if (doctor_name == null) {
                    doctor_name = "";
                }
                User doctor3 = article.getDoctor();
                // With an empty or missing title only the name is shown. Otherwise the title is
                // appended to the builder that UiHelper.newBuilderStringChar returns for the name
                // and a space character.
                if (TextUtils.isEmpty(doctor3 == null ? null : doctor3.getTitle())) {
                    holder.setText(R.id.tv_name_big, (CharSequence) doctor_name);
                } else {
                    StringBuilder newBuilderStringChar = UiHelper.newBuilderStringChar(doctor_name, ' ');
                    User doctor4 = article.getDoctor();
                    newBuilderStringChar.append((Object) (doctor4 == null ? null : doctor4.getTitle()));
                    holder.setText(R.id.tv_name_big, (CharSequence) newBuilderStringChar.toString());
                }
                ViewExtKt.onClick(holder.getView(R.id.ll_doctor_big), new ClassArticleClick(0, this.activity, article));
            } else {
                // Without a doctor, the whole doctor container of the large layout is hidden and
                // gets no click handler.
                ViewExtKt.hide(holder.getView(R.id.ll_doctor_big));
            }
            ((RelativeLayout) holder.getView(R.id.rl_big_cover)).getLayoutParams().width = this.itemWidth;
            ((RelativeLayout) holder.getView(R.id.rl_big_cover)).getLayoutParams().height = (int) (this.itemWidth / 2.0f);
            // The cover container was already sized from itemWidth just above; the image is then
            // loaded with 8dp converted to pixels as one of its options.
            ImageViewExtKt.load((ImageView) holder.getView(R.id.iv_big_cover), article.getCover(), 0, 0, false, false, SizeUtils.dp2px(8.0f), false, false);
            Integer audio_time_length = article.getAudio_time_length();
            // A null audio length is formatted as zero seconds.
            holder.setText(R.id.tv_duration_big, (CharSequence) TimeUtil.formatSecond(audio_time_length == null ? 0 : audio_time_length.intValue()));
            ViewExtKt.onClick(holder.getView(R.id.rl_play_big), new ClassArticleClick(1, this.activity, article));
            // Collects this row's subject tags. The list stays empty when the article has no
            // subject list, so the tag list binds no items.
            ArrayList arrayList = new ArrayList();
            if (article.getSubjectWordList() != null) {
                List<Subject> subjectWordList = article.getSubjectWordList();
                Intrinsics.checkNotNull(subjectWordList);
                // Show at most three subject tags
                if (subjectWordList.size() > 3) {
                    // The getter is called again here, which is why the null checks repeat. With
                    // five subjects, for example, subList(0, 3) keeps the first three, and they
                    // are copied into the fresh list.
                    List<Subject> subjectWordList2 = article.getSubjectWordList();
                    List<Subject> subListList;
                    if (subjectWordList2 == null) {
                        subListList = null;
                    } else {
                        subListList = subjectWordList2.subList(0, 3);
                    }
                    if (subListList == null) {
                        subListList = new ArrayList<>();
                    }
                    arrayList.addAll(subListList);
                } else {
                    List<Subject> subjectWordList3 = article.getSubjectWordList();
                    List<Subject> arrayList2;
                    if (subjectWordList3 == null) {
                        arrayList2 = new ArrayList<>();
                    } else {
                        arrayList2 = subjectWordList3;
                    }
                    arrayList.addAll(arrayList2);
                }
            }
            // A new FlexboxLayoutManager is created on every bind and set on the tag list,
            // configured through its direction, wrap and item-alignment settings.
            FlexboxLayoutManager flexboxLayoutManager = new FlexboxLayoutManager(this.activity);
            flexboxLayoutManager.setFlexDirection(0);
            flexboxLayoutManager.setFlexWrap(1);
            flexboxLayoutManager.setAlignItems(4);
            ((RecyclerView) holder.getView(R.id.rv_subject)).setLayoutManager(flexboxLayoutManager);
            RecyclerView contextInst = (RecyclerView) holder.getView(R.id.rv_subject);
            int layoutId = R.layout.app_item_tv_subject;
            // Binds the tags with the shared subject item layout and the first SubjectViewBinder
            // instance. The compact layout below uses the second instance.
            RecyclerViewExtKt.bindData(contextInst, arrayList, layoutId, SubjectViewBinder.firstInstance);
            // Tag clicks go to ClassSubjectItemClick with 0 here and 1 in the compact layout.
            RecyclerViewExtKt.itemClick(contextInst, new ClassSubjectItemClick(0, this.activity));
            // The read count is followed by the fixed suffix 阅读, so a count of 12 shows as "12阅读".
            holder.setText(R.id.tv_read_big, (CharSequence) (String.valueOf(article.getRead_count()) + "阅读"));
        } else {
            // The compact branch mirrors the large one on its own view ids. Its doctor click is
            // built with 2 and its play click with 3.
            ViewExtKt.hide(holder.getView(R.id.vol_big));
            ViewExtKt.show(holder.getView(R.id.vol_small));
            ((TextView) holder.getView(R.id.tv_title_small)).setText(article.getTitle());
            if (article.getDoctor() != null) {
                // Same doctor handling as the large layout, using the compact container and
                // portrait ids.
                ImageView imageView2 = (ImageView) UiHelper.getTwoHolderViews(holder, R.id.ll_doctor_small, R.id.iv_portrait_small);
                User doctor5 = article.getDoctor();
                ImageViewExtKt.load(imageView2, doctor5 == null ? null : doctor5.getHead_portrait(), 0, 0, true, false, 0, false, false);
                User doctor6 = article.getDoctor();
                String doctor_name2 = doctor6 == null ? null : doctor6.getDoctor_name();
                if (doctor_name2 == null) {
                    doctor_name2 = "";
                }
                User doctor7 = article.getDoctor();
                if (TextUtils.isEmpty(doctor7 == null ? null : doctor7.getTitle())) {
                    holder.setText(R.id.tv_name_small, (CharSequence) doctor_name2);
                } else {
                    StringBuilder newBuilderStringChar2 = UiHelper.newBuilderStringChar(doctor_name2, ' ');
                    User doctor8 = article.getDoctor();
                    newBuilderStringChar2.append((Object) (doctor8 == null ? null : doctor8.getTitle()));
                    holder.setText(R.id.tv_name_small, (CharSequence) newBuilderStringChar2.toString());
                }
                ViewExtKt.onClick(holder.getView(R.id.ll_doctor_small), new ClassArticleClick(2, this.activity, article));
            } else {
                ViewExtKt.hide(holder.getView(R.id.ll_doctor_small));
            }
            // The compact cover, duration and play click are set only for a non-empty cover URL.
            // Otherwise only the cover image view is hidden, and the duration and play click are
            // left unset.
            if (!(article.getCover() == null || article.getCover().length() == 0)) {
                // UiHelper.getTwoHolderViews is given the compact cover id and R.id.image, and its
                // result is loaded as the cover with 4dp converted to pixels as an option.
                ImageViewExtKt.load((ImageView) UiHelper.getTwoHolderViews(holder, R.id.iv_small_cover, R.id.image), article.getCover(), 0, 0, false, false, SizeUtils.dp2px(4.0f), false, false);
                Integer audio_time_length2 = article.getAudio_time_length();
                holder.setText(R.id.tv_duration_small, (CharSequence) TimeUtil.formatSecond(audio_time_length2 == null ? 0 : audio_time_length2.intValue()));
                ViewExtKt.onClick(holder.getView(R.id.rl_play_small), new ClassArticleClick(3, this.activity, article));
            } else {
                ViewExtKt.hide(holder.getView(R.id.iv_small_cover));
            }
            // Same three-tag limit as the large layout, collected for the compact layout's tag
            // list.
            ArrayList arrayList3 = new ArrayList();
            if (article.getSubjectWordList() != null) {
                List<Subject> subjectWordList4 = article.getSubjectWordList();
                Intrinsics.checkNotNull(subjectWordList4);
                // Show at most three subject tags
                if (subjectWordList4.size() > 3) {
                    List<Subject> subjectWordList5 = article.getSubjectWordList();
                    List<Subject> subListList2;
                    if (subjectWordList5 == null) {
                        subListList2 = null;
                    } else {
                        subListList2 = subjectWordList5.subList(0, 3);
                    }
                    if (subListList2 == null) {
                        subListList2 = new ArrayList<>();
                    }
                    arrayList3.addAll(subListList2);
                } else {
                    List<Subject> subjectWordList6 = article.getSubjectWordList();
                    List<Subject> arrayList4;
                    if (subjectWordList6 == null) {
                        arrayList4 = new ArrayList<>();
                    } else {
                        arrayList4 = subjectWordList6;
                    }
                    arrayList3.addAll(arrayList4);
                }
            }
            FlexboxLayoutManager flexboxLayoutManager2 = new FlexboxLayoutManager(this.activity);
            flexboxLayoutManager2.setFlexDirection(0);
            flexboxLayoutManager2.setFlexWrap(1);
            flexboxLayoutManager2.setAlignItems(4);
            ((RecyclerView) holder.getView(R.id.rv_subject2)).setLayoutManager(flexboxLayoutManager2);
            RecyclerView contextInst2 = (RecyclerView) holder.getView(R.id.rv_subject2);
            int layoutId2 = R.layout.app_item_tv_subject;
            // The second SubjectViewBinder instance is bound with the same item layout as the
            // large layout.
            RecyclerViewExtKt.bindData(contextInst2, arrayList3, layoutId2, SubjectViewBinder.secondInstance);
            RecyclerViewExtKt.itemClick(contextInst2, new ClassSubjectItemClick(1, this.activity));
            ((TextView) holder.getView(R.id.tv_read_small)).setText(String.valueOf(article.getRead_count()) + "阅读");
        }
        // Audio presence is checked once, after the branch, and applied to the play regions of
        // both layouts, including the hidden one. A null or empty URL counts as no audio.
        String audio_url = article.getAudio_url();
        if (audio_url == null || audio_url.length() == 0) {
            noAudio = 1;
        }
        // Without audio, both play regions are made invisible through ViewExtKt.invisible rather
        // than hidden. With audio, both are shown.
        if (noAudio != 0) {
            ViewExtKt.invisible(holder.getView(R.id.rl_play_small));
            ViewExtKt.invisible(holder.getView(R.id.rl_play_big));
        } else {
            ViewExtKt.show(holder.getView(R.id.rl_play_small));
            ViewExtKt.show(holder.getView(R.id.rl_play_big));
        }
        // The live badges of both layouts follow the article's live flag on every bind.
        if (article.isLive()) {
            ViewExtKt.show(holder.getView(R.id.iv_live_small));
            ViewExtKt.show(holder.getView(R.id.iv_live_big));
        } else {
            ViewExtKt.hide(holder.getView(R.id.iv_live_small));
            ViewExtKt.hide(holder.getView(R.id.iv_live_big));
        }
        return Unit.INSTANCE;
    }
}
