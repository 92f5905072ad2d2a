/*
 * RecyclerView adapter that binds Article items into one of two layouts held in the same item
 * view: a large-cover card or a compact row with an optional side image. Each branch shows the
 * doctor byline when a doctor is present, up to three subject words in a wrapping flexbox
 * sub-list, and the read count. After either branch, the audio duration and live indicators are
 * set the same way for both layouts. Load-more support comes from a BaseLoadMoreModule.
 */
package com.garvefen.healthmgr.community.adapter;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.google.android.flexbox.AlignItems;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.blankj.utilcode.util.ConvertUtils;
import com.garvefen.common.androidktx.core.ImageViewExtKt;
import com.garvefen.common.androidktx.core.RecyclerViewExtKt;
import com.garvefen.common.util.TimeUtil;
import com.garvefen.common.bean.Article;
import com.garvefen.common.bean.Subject;
import com.garvefen.common.bean.User;
import com.garvefen.healthmgr.R;

import java.util.ArrayList;
import java.util.List;


import kotlin.jvm.internal.Intrinsics;

import com.chad.library.adapter.base.module.BaseLoadMoreModule;
import com.chad.library.adapter.base.module.LoadMoreModule;

import com.garvefen.common.androidktx.core.ViewExtKt;

import unnamed.ArticleAdapterClick;
import unnamed.SubjectWordBinder;

public final class ArticleAdapter extends BaseQuickAdapter implements LoadMoreModule {
  /**
   * Pixel width of the large cover box; the box height is derived as half of it.
   */
  public  int imageWidth;


  public  ArticleAdapter(int layoutId, List<Article> data,int imageWidth) {
    super(layoutId, data);
    this.imageWidth=imageWidth;
    // Taps on these child views go to the adapter's item-child click listener rather than the
    // plain item click listener.
    addChildClickViewIds(R.id.llAuth,R.id.content,R.id.llNormalAuth,R.id.imgPlay);
  }


  @Override
  public void convert(BaseViewHolder holder, Object o) {
    // The raw Object is cast, so the data list must hold only Article instances.
    Article item=(Article)o;
    Intrinsics.checkNotNullParameter(holder, "holder");
    Intrinsics.checkNotNullParameter(item,"t");

    // Each branch shows its own container and hides the other's, so a recycled holder never keeps
    // the previous item's layout visible.
    if(item.isBigPic()){

      ViewExtKt.visible(holder.getView(R.id.llNormal));
      ViewExtKt.gone(holder.getView(R.id.imgSubjectCover));

      holder.setText(R.id.tvTitle,item.getTitle());

      if(item.getDoctor()!=null){
        ViewExtKt.visible(holder.getView(R.id.llAuth));
        View view=holder.getView(R.id.imgAuth);
        ImageView imgAuth=(ImageView)view;

        User doctor=item.getDoctor();
        String head_portrait=null;
        if(doctor!=null) {
          head_portrait = doctor.getHead_portrait();
        }
        String str_default=head_portrait;
        boolean is_auth=true;
        ImageViewExtKt.load(imgAuth,str_default,0,0,is_auth,false,0,false,false);
        String name=item.getDoctor()!=null?item.getDoctor().getDoctor_name():"";
        if(name==null) name="";
        // Name and title are joined with one space, so name "X" and title "Y" give "X Y". An empty
        // or null title shows the name alone, and a null name becomes an empty string.
        if(!TextUtils.isEmpty(item.getDoctor()!=null?item.getDoctor().getTitle():null)){
          holder.setText(R.id.tvName, name + ' ' + (item.getDoctor()!=null?item.getDoctor().getTitle():null));
        }else{
          holder.setText(R.id.tvName,name);
        }

      }else {
        ViewExtKt.gone(holder.getView(R.id.llAuth));
      }

      // The cover box is resized on every bind. With imageWidth 1016 the box is 1016 by 508; the
      // int cast truncates the float half, so 1017 also gives a height of 508.
      RelativeLayout relativeLayout=(RelativeLayout)holder.getView(R.id.rlCover);
      ViewGroup.LayoutParams layoutParams=relativeLayout.getLayoutParams();
      layoutParams.width=imageWidth;
      layoutParams.height=(int)(imageWidth/2.f);

      ImageView imgCover=(ImageView)holder.getView(R.id.imgCover);

      ImageViewExtKt.load(imgCover,item.getCover(),0,0,
              false,false,ConvertUtils.dp2px(8f),false,false);


      Integer audio_time_length=item.getAudio_time_length();
      // A null duration is formatted as 0 seconds.
      holder.setText(R.id.tvDuration,TimeUtil.formatSecond(audio_time_length==null?0:audio_time_length));

      // At most the first three subject words are copied: a list of 5 keeps indexes 0 to 2, and a
      // null list leaves this sub-list empty.
      List subjectList=new ArrayList<Subject>();
      if(item.getSubjectWordList()!=null){
          Integer size=item.getSubjectWordList()!=null?item.getSubjectWordList().size():0;
          if(size > 3){
            subjectList.addAll(item.getSubjectWordList().subList(0,3));
          }else {
            subjectList.addAll(item.getSubjectWordList());
          }
      }

      // A new flexbox manager is set on each bind, laying subject chips out left to right and
      // wrapping them onto new lines.
      FlexboxLayoutManager linearLayoutManager=new FlexboxLayoutManager(getContext());
      linearLayoutManager.setFlexDirection(FlexDirection.ROW);
      /// 主轴为横向/水平方向，起点在左端。
      linearLayoutManager.setFlexWrap(FlexWrap.WRAP);
      linearLayoutManager.setAlignItems(AlignItems.STRETCH);

      RecyclerView recyclerView=(RecyclerView)holder.getView(R.id.recycler);
      recyclerView.setLayoutManager(linearLayoutManager);
      View view=holder.getView(R.id.recycler);
      RecyclerView recycler=(RecyclerView)view;
      SubjectWordBinder binder = SubjectWordBinder.DEFAULT;
      RecyclerViewExtKt.bindData(recycler, subjectList,R.layout.item_subject_word_list,binder);
      // This handler gets 0 here and 1 in the compact branch, together with this adapter, so the
      // two sub-lists differ only in that value.
      RecyclerViewExtKt.itemClick(recycler,new ArticleAdapterClick(0,this));

      // The read count gets the suffix 阅读 appended, so 120 is shown as "120阅读".
      holder.setText(R.id.tvReadCount,(item.getRead_count()+"阅读"));
    }else {
      // Compact layout: the large card container is gone and the subject cover is shown instead.
      ViewExtKt.gone(holder.getView(R.id.llNormal));
      ViewExtKt.visible(holder.getView(R.id.imgSubjectCover));

      TextView tvTitle=(TextView)holder.getView(R.id.txtTitle);
      tvTitle.setText(item.getTitle());

      User doctor=item.getDoctor();
      String head_portrait=null;
       if(doctor!=null){
        head_portrait=doctor.getHead_portrait();
       }

      if(item.getDoctor()!=null){
        ViewExtKt.visible(holder.getView(R.id.llNormalAuth));
        ImageView imageView=(ImageView)holder.getView(R.id.imgNormalAuth);
        String str_default=head_portrait;
        String name=item.getDoctor()!=null?item.getDoctor().getDoctor_name():"";
        if(name==null) {
          name="";
        }
        if(!TextUtils.isEmpty(item.getDoctor()!=null?item.getDoctor().getTitle():null)){
          holder.setText(R.id.txtNormalName, name + ' ' + (item.getDoctor()!=null?item.getDoctor().getTitle():null));
        }else{
          holder.setText(R.id.txtNormalName,name);
        }
        ImageViewExtKt.load(imageView,str_default,0,0,
                true,false,0,false,false);
      }else{
        ViewExtKt.gone(holder.getView(R.id.llNormalAuth));
      }

      String cover=item.getCover();

      // An empty cover string removes the side image block. A non-empty one is loaded with 4 dp
      // converted to pixels, where the large card passes 8 dp.
      if(cover.length() > 0){
        ViewExtKt.visible(holder.getView(R.id.llVideo));
        ImageView imageView=(ImageView)holder.getView(R.id.image);
        String str_default=cover;
        ImageViewExtKt.load(imageView,str_default,0,0,false,false,
                ConvertUtils.dp2px(4.0f),false,false);
      }else{
        ViewExtKt.gone(holder.getView(R.id.llVideo));
      }

      List subjectList=new ArrayList<Subject>();
      if(item.getSubjectWordList()!=null){
        Integer size=item.getSubjectWordList()!=null?item.getSubjectWordList().size():0;
        if(size > 3){
          subjectList.addAll(item.getSubjectWordList().subList(0,3));
        }else {
          subjectList.addAll(item.getSubjectWordList());
        }
      }

      FlexboxLayoutManager linearLayoutManager=new FlexboxLayoutManager(getContext());
      linearLayoutManager.setFlexDirection(FlexDirection.ROW);
      /// 主轴为横向/水平方向，起点在左端。
      linearLayoutManager.setFlexWrap(FlexWrap.WRAP);
      linearLayoutManager.setAlignItems(AlignItems.STRETCH);
      RecyclerView recyclerView=(RecyclerView)holder.getView(R.id.recycler_alternate);

      recyclerView.setLayoutManager(linearLayoutManager);

      View view = holder.getView(R.id.recycler_alternate);
      RecyclerView recycler_alternate=(RecyclerView)view;
      SubjectWordBinder binder =SubjectWordBinder.ALTERNATE;
      RecyclerViewExtKt.bindData(recycler_alternate, subjectList,R.layout.item_subject_word_list,binder);
      RecyclerViewExtKt.itemClick(recycler_alternate,new ArticleAdapterClick(1,this));

      // Same read-count text as in the large layout, written to a different view.
      String viewCounts = item.getRead_count()+"阅读";
      TextView textView=(TextView)holder.getView(R.id.txtContent);
           textView.setText(viewCounts);
    }

    Integer audio_time_length=null;
    // Applies to both layouts. A non-empty audio URL shows the play icon and the duration.
    // Otherwise both are made invisible, which keeps their layout space, unlike gone.
    if(item.getAudio_url().length() > 0){
      ViewExtKt.visible(holder.getView(R.id.imgPlay));
      ViewExtKt.visible(holder.getView(R.id.content));
      audio_time_length=item.getAudio_time_length();
      holder.setText(R.id.tvDurationArticle,TimeUtil.formatSecond(audio_time_length!=null?audio_time_length:0));
    }else{
      ViewExtKt.invisible(holder.getView(R.id.imgPlay));
      ViewExtKt.invisible(holder.getView(R.id.content));

    }

    // Live items show both playing indicators; other items remove them from the layout.
    boolean is_live=item.isLive();
    if(is_live){
      ViewExtKt.visible(holder.getView(R.id.llPlaying));
      ViewExtKt.visible(holder.getView(R.id.llSound));
    }else{
      ViewExtKt.gone(holder.getView(R.id.llPlaying));
      ViewExtKt.gone(holder.getView(R.id.llSound));
    }
  }

  @Override
  public BaseLoadMoreModule addLoadMoreModule(BaseQuickAdapter<?, ?> adapter) {
    // Supplies the load-more helper; NewArticleListFragment reads it through getLoadMoreModule to
    // set preloading and the load-more listener.
    return new BaseLoadMoreModule(adapter);
  }
}
