/*
 * Adapter that binds collected-article records into list rows, each showing the small cover, the
 * first author's avatar and name, the read count and the title. Taps on the read button and the
 * subject cover are reported as child clicks. Paging uses a BaseLoadMoreModule.
 */
package com.garvefen.healthmgr.community.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.garvefen.common.androidktx.core.ImageViewExtKt;
import com.garvefen.healthmgr.R;
import com.garvefen.healthmgr.bean.CollectArticle;

import java.util.List;


import kotlin.jvm.internal.Intrinsics;

import com.chad.library.adapter.base.module.BaseLoadMoreModule;
import com.chad.library.adapter.base.module.LoadMoreModule;

public final class CollectAdapter extends BaseQuickAdapter implements LoadMoreModule {

  public CollectAdapter(int layoutId, List data) {
    super(layoutId, data);
    addChildClickViewIds(R.id.btnRead,R.id.imgSubjectCover);
  }

  @Override
  public BaseLoadMoreModule addLoadMoreModule(BaseQuickAdapter<?, ?> adapter) {
    return new BaseLoadMoreModule(adapter);
  }

  @Override
  public void convert(BaseViewHolder holder, Object o) {
    // The cast requires every data element to be a CollectArticle.Record.
    CollectArticle.Record item=(CollectArticle.Record)o;
    Intrinsics.checkNotNullParameter(holder, "holder");
    Intrinsics.checkNotNullParameter(item,"item");

    ImageView imgCover=(ImageView)holder.getView(R.id.imgSmallCover);
    ImageViewExtKt.load(imgCover,item.getSmallCover(),0,0,false,false,0,false,false);

    ImageView imgAuth=(ImageView)holder.getView(R.id.imgNormalAuth);
    // Only the first author is shown, and get(0) throws when the author list is empty, so each
    // record needs at least one author.
    String head_portrait=((CollectArticle.Record.Author)item.getAuthor().get(0)).getHeadPortrait();
    ImageViewExtKt.load(imgAuth,head_portrait,0,0,false,false,0,false,false);

    holder.setText(R.id.txtNormalName,((CollectArticle.Record.Author)item.getAuthor().get(0)).getDoctorName());

    holder.setText(R.id.txtReadCount,item.getReadCount());

    holder.setText(R.id.txtTitle,item.getTitle());

  }
}
