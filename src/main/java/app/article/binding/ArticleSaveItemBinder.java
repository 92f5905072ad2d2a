/*
 * Binds one saved-article row, choosing between a large-cover layout and a compact layout from the
 * article's big-picture flag. After that choice it applies audio, live and click settings that
 * both layouts share. Each branch shows its own container and hides the other one. It then fills
 * the title, a doctor byline, the cover image, the audio duration and up to three subject tags in
 * a nested RecyclerView. A width held in a shared IntRef sizes the large cover, and a shared list
 * reference is handed to each row's delete action.
 */
package app.article.binding;

import com.blankj.utilcode.util.ConvertUtils;
import com.garvefen.common.androidktx.core.ImageViewExtKt;
import com.garvefen.common.androidktx.core.RecyclerViewExtKt;
import com.garvefen.common.util.TimeUtil;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.flexbox.FlexboxLayoutManager;
import com.lxj.easyadapter.ViewHolder;
import com.garvefen.common.R;
import com.garvefen.common.article.act.ArticleSaveActivity;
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
import kotlin.jvm.internal.Ref;
import app.ui.view.ViewExtKt;
import app.support.UiHelper;
import unnamed.ArticleClickListener;
import unnamed.ArticleSaveClick;

/**
 * The adapter calls this with (holder, article, position). Both row containers are shown or hidden
 * explicitly on every call, so a recycled holder never keeps the previous article's layout.
 */
public final class ArticleSaveItemBinder extends Lambda implements Function3 {
  /**
   * Read at bind time to size the large cover. Because it is an IntRef, changes made by its owner
   * after construction are seen by later binds.
   */
  public final Ref.IntRef screenSpec;
  /**
   * Used as the context for each nested tag layout manager and passed to every click listener in
   * the row.
   */
  public final ArticleSaveActivity activity;
  /**
   * Passed unchanged to the delete action of every row.
   */
  public final Ref.ObjectRef<ArrayList<Article>> deleteCallback;

  @Override
  public Object invoke(Object obj, Object obj2, Object obj3) {
    ViewHolder holder = (ViewHolder) obj;
    Article t = (Article) obj2;
    ((Number) obj3).intValue();
    // These Kotlin checks throw NullPointerException if the adapter passes a null holder or
    // article.
    Intrinsics.checkNotNullParameter(holder, "holder");
    Intrinsics.checkNotNullParameter(t, "t");
    if (t.isBigPic()) {
      ViewExtKt.show(holder.getView(R.id.llTop));
      ViewExtKt.hide(holder.getView(R.id.rlItem));
      int i = R.id.tv_top_title;
      String title = t.getTitle();
      // A null title is shown as empty text.
      if (title == null) {
        title = "";
      }
      holder.setText(i, title);
      // The byline is built only when a doctor is present; otherwise its container is hidden.
      if (t.getDoctor() != null) {
        int i2 = R.id.llContentDoctor;
        ViewExtKt.show(holder.getView(i2));
        ImageView imageView = (ImageView) holder.getView(R.id.ivHeadImg);
        User doctor = t.getDoctor();
        ImageViewExtKt.load(imageView, doctor == null ? null : doctor.getHead_portrait(), 0, 0, true, false, 0, false, false);
        User doctor2 = t.getDoctor();
        String doctor_name = doctor2 != null ? doctor2.getDoctor_name() : null;
        // The byline starts from the doctor name, or empty if it is null. The hospital and the
        // department are each added through UiHelper with a two-space separator, but only when
        // non-empty. The title is concatenated directly with no separator. Example: name, hospital
        // and title present, department empty: the helper is called once with the hospital, then
        // the title is appended to its result.
        if (doctor_name == null) {
          doctor_name = "";
        }
        User doctor3 = t.getDoctor();
        Hospital hospital;
        String hospitalName;
        if (doctor3 == null || (hospital = doctor3.getHospital()) == null) {
          hospitalName = null;
        } else {
          hospitalName = hospital.getHospital_name();
        }
        if (!TextUtils.isEmpty(hospitalName)) {
          StringBuilder newBuilderFromString = UiHelper.newBuilderFromString(doctor_name);
          User doctor4 = t.getDoctor();
          Hospital hospital2;
          // The hospital name is read again here; a null doctor or hospital at this step gives
          // null.
          doctor_name = UiHelper.appendTwoStrings(newBuilderFromString, (doctor4 == null || (hospital2 = doctor4.getHospital()) == null) ? null : hospital2.getHospital_name(), "  ");
        }
        User doctor5 = t.getDoctor();
        if (!TextUtils.isEmpty(doctor5 == null ? null : doctor5.getDepartment())) {
          StringBuilder newBuilderFromString2 = UiHelper.newBuilderFromString(doctor_name);
          User doctor6 = t.getDoctor();
          doctor_name = UiHelper.appendTwoStrings(newBuilderFromString2, doctor6 == null ? null : doctor6.getDepartment(), "  ");
        }
        User doctor7 = t.getDoctor();
        // The isEmpty guard keeps stringPlus from appending anything for a null or empty title.
        if (!TextUtils.isEmpty(doctor7 == null ? null : doctor7.getTitle())) {
          User doctor8 = t.getDoctor();
          doctor_name = Intrinsics.stringPlus(doctor_name, doctor8 == null ? null : doctor8.getTitle());
        }
        // The composed byline is guarded against null before display.
        holder.setText(R.id.tvName, doctor_name != null ? doctor_name : "");
        // Each click area of the row passes a different first argument (0 to 4) to
        // ArticleClickListener; the byline uses 1.
        ViewExtKt.onClick(holder.getView(i2), new ArticleClickListener(1, activity, t));
      } else {
        ViewExtKt.hide(holder.getView(R.id.llContentDoctor));
      }
      RelativeLayout relativeLayout = (RelativeLayout) holder.getView(R.id.rlTop);
      relativeLayout.getLayoutParams().width = this.screenSpec.element;
      // Example: a width of 1080 gives 1080 by 540. A width of 1081 gives 540.5, which the int
      // cast truncates to 540.
      relativeLayout.getLayoutParams().height = (int) (((float) this.screenSpec.element) / ((float) 2));
      ImageView imageView2 = (ImageView) holder.getView(R.id.img_big);
      String cover = t.getCover();
      float topRadius = ((float) 8);
      // The large cover is loaded with corners of 8 dp converted to pixels.
      ImageViewExtKt.load(imageView2, cover, 0, 0, false, false, ConvertUtils.dp2px(topRadius), false, false);
      int i3 = R.id.tvTopTime;
      Integer audio_time_length = t.getAudio_time_length();
      // A missing audio length is formatted as zero, so the duration label is always set. Its
      // visibility is decided after the branch.
      String p0 = TimeUtil.formatSecond(audio_time_length == null ? 0 : audio_time_length.intValue());
      Intrinsics.checkNotNullExpressionValue(p0, "formatSecond(t.audio_time_length ?: 0)");
      holder.setText(i3, p0);
      ViewExtKt.onClick(holder.getView(R.id.llTopTime), new ArticleClickListener(2, activity, t));
      List<Subject> arrayList = new ArrayList<>();
      // The tag list stays empty when the article has no subject list, so an empty nested list is
      // bound.
      if (t.getSubjectWordList() != null) {
        List<Subject> subjectWordList = t.getSubjectWordList();
        Integer valueOf = subjectWordList == null ? null : Integer.valueOf(subjectWordList.size());
        Intrinsics.checkNotNull(valueOf);
        // Only the first three subject tags are shown
        if (valueOf.intValue() > 3) {
          List<Subject> list = null;
          List<Subject> subjectWordList2 = t.getSubjectWordList();
          if (subjectWordList2 != null) {
            // addAll copies the three-element view into the fresh list. Example: 5 tags bind tags
            // 0, 1 and 2. Exactly 3 tags take the else branch and bind all three.
            list = subjectWordList2.subList(0, 3);
          }
          if (list == null) {
            list = new ArrayList<>();
          }
          arrayList.addAll(list);
        } else {
          List<Subject> subjectWordList3 = t.getSubjectWordList();
          if (subjectWordList3 == null) {
            subjectWordList3 = new ArrayList<>();
          }
          arrayList.addAll(subjectWordList3);
        }
      }
      // A new layout manager is created on every bind and replaces the one the nested RecyclerView
      // had before.
      FlexboxLayoutManager flexboxLayoutManager = new FlexboxLayoutManager(activity);
      flexboxLayoutManager.setFlexDirection(0);
      flexboxLayoutManager.setFlexWrap(1);
      flexboxLayoutManager.setAlignItems(4);
      int i4 = R.id.rvTopTheme;
      ((RecyclerView) holder.getView(i4)).setLayoutManager(flexboxLayoutManager);
      RecyclerView recyclerView = (RecyclerView) holder.getView(i4);
      RecyclerViewExtKt.bindData(recyclerView, arrayList, R.layout.item_article_theme, unnamed.SubjectTagBinder.tagBinder);
      // Tag taps go through ArticleSaveClick with 0 here and 1 in the compact layout.
      RecyclerViewExtKt.itemClick(recyclerView, new ArticleSaveClick(0, activity));
      // The read count is shown as its string form followed by a fixed suffix.
      holder.setText(R.id.tvTopTags, t.getRead_count() + "\u9605\u8bfb");
    } else {
      ViewExtKt.hide(holder.getView(R.id.llTop));
      ViewExtKt.show(holder.getView(R.id.rlItem));
      ((TextView) holder.getView(R.id.tvTitle)).setText(t.getTitle());
      if (t.getDoctor() != null) {
        int i5 = R.id.ll_bottom_user;
        ViewExtKt.show(holder.getView(i5));
        ImageView imageView3 = (ImageView) holder.getView(R.id.iv_bottom_head);
        User doctor9 = t.getDoctor();
        ImageViewExtKt.load(imageView3, doctor9 == null ? null : doctor9.getHead_portrait(), 0, 0, true, false, 0, false, false);
        User doctor10 = t.getDoctor();
        String bottomName;
        // The compact byline defaults to an empty name and is composed the same way as the top
        // byline.
        if (doctor10 == null || (bottomName = doctor10.getDoctor_name()) == null) {
          bottomName = "";
        }
        User doctor11 = t.getDoctor();
        Hospital hospital3;
        String hospitalName2;
        if (doctor11 == null || (hospital3 = doctor11.getHospital()) == null) {
          hospitalName2 = null;
        } else {
          hospitalName2 = hospital3.getHospital_name();
        }
        if (!TextUtils.isEmpty(hospitalName2)) {
          StringBuilder newBuilderFromString4 = UiHelper.newBuilderFromString(bottomName);
          User doctor12 = t.getDoctor();
          Hospital hospital4;
          bottomName = UiHelper.appendTwoStrings(newBuilderFromString4, (doctor12 == null || (hospital4 = doctor12.getHospital()) == null) ? null : hospital4.getHospital_name(), "  ");
        }
        User doctor13 = t.getDoctor();
        if (!TextUtils.isEmpty(doctor13 == null ? null : doctor13.getDepartment())) {
          StringBuilder newBuilderFromString5 = UiHelper.newBuilderFromString(bottomName);
          User doctor14 = t.getDoctor();
          bottomName = UiHelper.appendTwoStrings(newBuilderFromString5, doctor14 == null ? null : doctor14.getDepartment(), "  ");
        }
        User doctor15 = t.getDoctor();
        if (!TextUtils.isEmpty(doctor15 == null ? null : doctor15.getTitle())) {
          User doctor16 = t.getDoctor();
          bottomName = Intrinsics.stringPlus(bottomName, doctor16 == null ? null : doctor16.getTitle());
        }
        holder.setText(R.id.tv_bottom_name, bottomName);
        // The compact byline passes 3 as the listener's first argument.
        ViewExtKt.onClick(holder.getView(i5), new ArticleClickListener(3, activity, t));
      } else {
        ViewExtKt.hide(holder.getView(R.id.ll_bottom_user));
      }
      String cover2 = t.getCover();
      // A null or empty cover hides the whole right image area. In that case the duration label
      // and the play click are not bound on this pass.
      if (!(!(cover2 == null || cover2.length() == 0))) {
        ViewExtKt.hide(holder.getView(R.id.right_img));
      } else {
        ViewExtKt.show(holder.getView(R.id.right_img));
        ImageView imageView4 = (ImageView) holder.getView(R.id.image);
        String cover3 = t.getCover();
        float itemRadius = ((float) 4);
        // The compact cover uses 4 dp corners, half the radius of the large cover.
        ImageViewExtKt.load(imageView4, cover3, 0, 0, false, false, ConvertUtils.dp2px(itemRadius), false, false);
        int i6 = R.id.tvItemTime;
        Integer audio_time_length2 = t.getAudio_time_length();
        String p02 = TimeUtil.formatSecond(audio_time_length2 == null ? 0 : audio_time_length2.intValue());
        Intrinsics.checkNotNullExpressionValue(p02, "formatSecond(t.audio_time_length ?: 0)");
        holder.setText(i6, p02);
        // The play icon passes 4 as the listener's first argument.
        ViewExtKt.onClick(holder.getView(R.id.ivPlay), new ArticleClickListener(4, activity, t));
      }
      List<Subject> arrayList2 = new ArrayList<>();
      if (t.getSubjectWordList() != null) {
        List<Subject> subjectWordList4 = t.getSubjectWordList();
        Integer valueOf2 = subjectWordList4 == null ? null : Integer.valueOf(subjectWordList4.size());
        Intrinsics.checkNotNull(valueOf2);
        // Only the first three subject tags are shown
        if (valueOf2.intValue() > 3) {
          List<Subject> list2 = null;
          List<Subject> subjectWordList5 = t.getSubjectWordList();
          if (subjectWordList5 != null) {
            list2 = subjectWordList5.subList(0, 3);
          }
          if (list2 == null) {
            list2 = new ArrayList<>();
          }
          arrayList2.addAll(list2);
        } else {
          List<Subject> subjectWordList6 = t.getSubjectWordList();
          if (subjectWordList6 == null) {
            subjectWordList6 = new ArrayList<>();
          }
          arrayList2.addAll(subjectWordList6);
        }
      }
      FlexboxLayoutManager flexboxLayoutManager2 = new FlexboxLayoutManager(activity);
      flexboxLayoutManager2.setFlexDirection(0);
      flexboxLayoutManager2.setFlexWrap(1);
      flexboxLayoutManager2.setAlignItems(4);
      int i7 = R.id.rvTheme;
      ((RecyclerView) holder.getView(i7)).setLayoutManager(flexboxLayoutManager2);
      RecyclerView recyclerView2 = (RecyclerView) holder.getView(i7);
      // The same item layout is used as in the top layout, with a different tag binder.
      RecyclerViewExtKt.bindData(recyclerView2, arrayList2, R.layout.item_article_theme, unnamed.SubjectTagBinder.tagBinderAlt);
      RecyclerViewExtKt.itemClick(recyclerView2, new ArticleSaveClick(1, activity));
      ((TextView) holder.getView(R.id.tvTags)).setText(t.getRead_count() + "\u9605\u8bfb");
    }
    // Audio and live state are applied after the branch, so the views of both layouts are updated,
    // including those of the hidden one.
    String audio_url = t.getAudio_url();
    boolean noAudio = true;
    // A null or empty URL counts as no audio.
    if (audio_url != null && audio_url.length() != 0) {
      noAudio = false;
    }
    if (noAudio) {
      // Without audio, the compact play icon and the top duration block are both made invisible
      // rather than hidden.
      ViewExtKt.invisible(holder.getView(R.id.ivPlay));
      ViewExtKt.invisible(holder.getView(R.id.llTopTime));
    } else {
      ViewExtKt.show(holder.getView(R.id.ivPlay));
      ViewExtKt.show(holder.getView(R.id.llTopTime));
    }
    // The live markers of both layouts are toggled together.
    if (t.isLive()) {
      ViewExtKt.show(holder.getView(R.id.llLive));
      ViewExtKt.show(holder.getView(R.id.llTopLive));
    } else {
      ViewExtKt.hide(holder.getView(R.id.llLive));
      ViewExtKt.hide(holder.getView(R.id.llTopLive));
    }
    // The delete action gets the activity, the article and the shared list reference.
    ViewExtKt.onClick(holder.getView(R.id.tv_del), new ArticleDeleteClickAction(activity, t, deleteCallback));
    // The whole-row click passes 0 and is bound on every call, whichever layout is shown.
    ViewExtKt.onClick(holder.getView(R.id.llContent), new ArticleClickListener(0, activity, t));
    return Unit.INSTANCE;
  }

  /**
   * The arity of 3 passed to Lambda matches the three parameters of invoke.
   */
  public ArticleSaveItemBinder(Ref.IntRef pVar, ArticleSaveActivity articleSaveActivity, Ref.ObjectRef<ArrayList<Article>> qVar) {
    super(3);
    this.screenSpec = pVar;
    this.activity = articleSaveActivity;
    this.deleteCallback = qVar;
  }
}
