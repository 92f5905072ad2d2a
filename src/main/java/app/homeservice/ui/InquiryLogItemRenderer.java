/*
 * Binds one inquiry-plan log entry to a list row, as a shared stateless singleton. The title joins
 * creation time and log name with a space, e.g. "09:30 Visit". The image strip and the remark line
 * each appear only when logInfoVo supplies content for them.
 */
package app.homeservice.ui;

import com.garvefen.common.androidktx.core.RecyclerViewExtKt;
import kotlin.jvm.internal.Intrinsics;
import android.text.TextUtils;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lxj.easyadapter.ViewHolder;
import com.garvefen.healthmgr.R;
import com.garvefen.healthmgr.adapter.FileAdapter;
import com.garvefen.healthmgr.homeservice.bean.InquiryPlanLogList;
import com.garvefen.healthmgr.homeservice.bean.LogInfoVo;

import java.util.Collection;
import java.util.List;

import app.ui.view.ViewExtKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.TypeIntrinsics;

public final class InquiryLogItemRenderer
  extends Lambda<Unit>
  implements Function3<ViewHolder, InquiryPlanLogList, Integer, Unit>
{
  public static final InquiryLogItemRenderer INSTANCE = new InquiryLogItemRenderer();
  
  public InquiryLogItemRenderer()
  {
    super(3);
  }
  
  @Override
  public Unit invoke(ViewHolder paramViewHolder, InquiryPlanLogList paramInquiryPlanLogList, Integer paramInteger)
  {
    paramInteger.intValue();
    ((TextView)paramViewHolder.getView(R.id.tv_visit_time)).setText(paramInquiryPlanLogList.getCreateTime() + ' ' + paramInquiryPlanLogList.getLogName());
    // Each branch below explicitly shows or hides its view, because a recycled holder would
    // otherwise keep the previous item's visibility.
    RecyclerView localRecyclerView = (RecyclerView)paramViewHolder.getView(R.id.rv_reason);
    if (paramInquiryPlanLogList.getLogInfoVo() != null)
    {
      LogInfoVo localLogInfoVo = paramInquiryPlanLogList.getLogInfoVo();
      Collection imageList = localLogInfoVo.getImageList();
      // Images appear only when logInfoVo exists and its image list is non-null and non-empty; an
      // empty list hides rv_reason.
      if ((imageList != null) && (!imageList.isEmpty()))
      {
        ViewExtKt.show(localRecyclerView);
        RecyclerViewExtKt.horizontal(localRecyclerView, 0, false);
        List localList = TypeIntrinsics.asMutableList(paramInquiryPlanLogList.getLogInfoVo().getImageList());
        // FileAdapter gets the item's image list viewed as a mutable list.
        localRecyclerView.setAdapter(new FileAdapter(R.layout.health_item_file, localList, 0));
      }
      else
      {
        ViewExtKt.hide(localRecyclerView);
      }
    }
    else
    {
      ViewExtKt.hide(localRecyclerView);
    }
    TextView localTextView = (TextView)paramViewHolder.getView(R.id.tv_remark);
    if (paramInquiryPlanLogList.getLogInfoVo() != null)
    {
      LogInfoVo localLogInfoVo = paramInquiryPlanLogList.getLogInfoVo();
      // TextUtils.isEmpty counts both null and an empty string as empty, so either one hides the
      // remark.
      if (!TextUtils.isEmpty(localLogInfoVo.getRemarks()))
      {
        ViewExtKt.show(localTextView);
        // The remark follows a fixed Chinese label meaning "Remarks:".
        localTextView.setText("备注：" + paramInquiryPlanLogList.getLogInfoVo().getRemarks());
      }
      else
      {
        ViewExtKt.hide(localTextView);
      }
    }
    else
    {
      ViewExtKt.hide(localTextView);
    }
    return Unit.INSTANCE;
  }
}
