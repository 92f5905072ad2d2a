package com.garvefen.healthmgr.community.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.just.agentweb.LogUtils;
import com.garvefen.healthmgr.R;
import com.garvefen.healthmgr.bean.CollectArticle;

import java.util.List;

import shared.support.ui.adapt.AdaptUtils;

import n1.t.b.j;

import s.a.a.a.a.q.f;
import s.a.a.a.a.q.i;

/**
 * Binds CollectArticle.Record rows: cover, first author, read count and title.
 */
public final class CollectAdapter extends BaseQuickAdapter implements i {

  public CollectAdapter(int layoutId, List data) {
    super(layoutId, data);
    b(R.id.llArticleWrap,R.id.imgSubjectCover);
  }

  @Override
  public f a(BaseQuickAdapter<?, ?> adapter) {
    return AdaptUtils.createModule(this, adapter);
  }

  @Override
  public void e(BaseViewHolder holder, Object o) {
    CollectArticle.Record item=(CollectArticle.Record)o;
    j.e(holder, "holder");
    j.e(item,"item");

    ImageView imgCover=(ImageView)holder.getView(R.id.imgSmallCover);
    LogUtils.n1(imgCover,item.getSmallCover(),0,0,false,false,0,false,false,254);

    ImageView imgAuth=(ImageView)holder.getView(R.id.imgNormalAuth);
    // Only the first author is shown. getAuthor() must be non-null and hold at least one entry, or
    // get(0) throws.
    String head_portrait=((CollectArticle.Record.Author)item.getAuthor().get(0)).getHeadPortrait();
    LogUtils.n1(imgAuth,head_portrait,0,0,false,false,0,false,false,254);

    holder.setText(R.id.txtNormalName,((CollectArticle.Record.Author)item.getAuthor().get(0)).getDoctorName());

    holder.setText(R.id.txtReadCount,item.getReadCount());

    holder.setText(R.id.txtTitle,item.getTitle());

  }
}
