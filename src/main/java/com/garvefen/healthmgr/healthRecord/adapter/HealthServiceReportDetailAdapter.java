/*
 * Shows a service report as a list of eight item types, each tied to one layout in the
 * constructor. convert dispatches on the row's item type. The audio row (type 1) redraws its time
 * label, progress bar and play icon from the ordinal of its AudioBean's play state, so it shows
 * the state as of its last bind. Types 3 and 7 nest a horizontal RecyclerView that setupMaterials
 * fills with a ReportFileAdapter, whose cell width comes from the screen width.
 */
package com.garvefen.healthmgr.healthRecord.adapter;

import com.blankj.utilcode.util.ScreenUtils;
import com.garvefen.common.androidktx.core.ImageViewExtKt;
import android.content.Context;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.qmuiteam.qmui.widget.QMUIProgressBar;
import com.garvefen.common.record.AudioBean;
import com.garvefen.healthmgr.R;
import com.garvefen.healthmgr.healthRecord.bean.ServiceReportDetailUiBean;
import com.garvefen.healthmgr.intention.bean.UploadFileBean;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import app.media.AudioPlayer2;
import app.healthrecord.listener.UploadFileClickListener;
import app.support.UiHelper;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;

public final class HealthServiceReportDetailAdapter extends BaseMultiItemQuickAdapter<ServiceReportDetailUiBean, com.chad.library.adapter.base.viewholder.BaseViewHolder> {
	/**
	 * Takes no list argument, unlike the other adapters in this package. Item types 0 to 7 each
	 * map to one layout resource.
	 */
	public HealthServiceReportDetailAdapter() {
		this.addItemType(0, R.layout.health_item_service_report_title_layout);
		this.addItemType(1, R.layout.layout_item_suggest_audio);
		this.addItemType(2, R.layout.health_item_service_report_suggest_layout);
		this.addItemType(3, R.layout.layout_item_suggest_file);
		this.addItemType(4, R.layout.layout_item_doctor_remark);
		this.addItemType(5, R.layout.health_item_service_report_recommend_layout);
		this.addItemType(6, R.layout.layout_item_service_report_end);
		this.addItemType(7, R.layout.layout_item_suggest_relevant);
	}

	/**
	 * Each file cell gets a quarter of the screen width left after 56dp of padding. On a 1080px
	 * screen at density 3, 56dp is 168px, so each cell is (1080 - 168) / 4 = 228px. Each call
	 * builds a new ReportFileAdapter and click listener, so every bind replaces the nested
	 * adapter.
	 */
	public final void setupMaterials( RecyclerView rvMaterial,  ServiceReportDetailUiBean item) {
		int horPadding = 56;
		int itemWidth = (ScreenUtils.getScreenWidth() - QMUIDisplayHelper.dp2px(this.getContext(), horPadding)) / 4;
		Context context = this.getContext();
		// Orientation 0 is LinearLayoutManager's horizontal orientation, with items in normal
		// order.
		rvMaterial.setLayoutManager(new LinearLayoutManager(context, 0, false));
		List<UploadFileBean> materials = item.getMaterials();
		// A row that reaches this point without materials throws a NullPointerException from
		// checkNotNull.
		Intrinsics.checkNotNull(materials);
		BaseQuickAdapter fileAdapter = new ReportFileAdapter(R.layout.item_report_img, (List) materials, itemWidth);
		// The listener receives this outer adapter, not the nested file adapter.
		fileAdapter.setOnItemClickListener(new UploadFileClickListener(this));
		rvMaterial.setAdapter(fileAdapter);
	}

	@Override
	public void convert( com.chad.library.adapter.base.viewholder.BaseViewHolder holder,  ServiceReportDetailUiBean item) {
		switch(item.getItemType()) {
		case 0:
			holder.setText(2131363681, item.getTitleName());
			break;
		case 1:
			AudioBean audioBean = item.getAudioBean();
			Intrinsics.checkNotNull(audioBean);
			AudioPlayer2.State playState = audioBean.getPlayState();
			// With no play state, nothing in the row is updated, so it keeps what its layout or
			// its previous bind showed.
			if(playState == null) {
				break;
			}

			int ordinal = playState.ordinal();
			// Ordinal 2 resets the row: the elapsed part reads 00:00 and the bar is set to 0. The
			// total comes from whole seconds: 125000 ms gives 125 s, then 125 / 60 = 2 minutes and
			// 5 seconds, padded to "05".
			if(ordinal == 2) {
				AudioBean totalBean = item.getAudioBean();
				Intrinsics.checkNotNull(totalBean);
				long totalSeconds = totalBean.getTotalTime() / 1000;
				long secondsPerMinute = 60;
				long second = totalSeconds % secondsPerMinute;
				String sec = second > 9L ? String.valueOf(second) : Intrinsics.stringPlus("0", second);
				holder.setText(2131363603, Intrinsics.stringPlus("00:00/", UiHelper.newBuilderFromChar('0').append(totalSeconds / secondsPerMinute).append(':').append(sec).toString()));
				((QMUIProgressBar)holder.getView(2131361935)).setProgress(0, false);
				break;
			}

			// Ordinal 3 shows the current position. The label is elapsed time, a slash, then total
			// time, with the seconds of each padded to two digits. For example, 65000 ms gives 1
			// minute and "05".
			if(ordinal == 3) {
				holder.setImageResource(2131362427, 2131231086);
				AudioBean playBean = item.getAudioBean();
				Intrinsics.checkNotNull(playBean);
				long playTime = playBean.getPlayTime();
				long millisPerSecond = 1000;
				long playSeconds = playTime / millisPerSecond;
				QMUIProgressBar progressBar = (QMUIProgressBar)holder.getView(2131361935);
				AudioBean progressBean = item.getAudioBean();
				Intrinsics.checkNotNull(progressBean);
				// Multiplying by 100 before dividing keeps integer division from dropping partial
				// progress. 30000 ms of 120000 ms gives 3000000 / 120000 = 25.
				long scaledPlayTime = progressBean.getPlayTime() * 100;
				AudioBean durationBean = item.getAudioBean();
				Intrinsics.checkNotNull(durationBean);
				progressBar.setProgress((int)(scaledPlayTime / durationBean.getTotalTime()), true);
				long secondsPerMinute = 60;
				long second1 = playSeconds % secondsPerMinute;
				String sec1 = second1 > 9L ? String.valueOf(second1) : Intrinsics.stringPlus("0", second1);
				AudioBean totalBean = item.getAudioBean();
				Intrinsics.checkNotNull(totalBean);
				long totalSeconds = totalBean.getTotalTime() / millisPerSecond;
				long second2 = totalSeconds % secondsPerMinute;
				String sec2 = second2 > 9L ? String.valueOf(second2) : Intrinsics.stringPlus("0", second2);
				String totalText = UiHelper.newBuilderFromChar('0').append(totalSeconds / secondsPerMinute).append(':').append(sec2).toString();
				// elapsed time / total time
				holder.setText(2131363603, UiHelper.newBuilderFromChar('0').append(playSeconds / secondsPerMinute).append(':').append(sec1).toString() + "/" + totalText);
				break;
			}

			// Ordinal 4 only swaps the play icon. Time and progress keep their last values.
			if(ordinal == 4) {
				holder.setImageResource(2131362427, 2131231087);
				break;
			}

			// Ordinal 6 fills the bar to 100 and puts the same total text on both sides of the
			// slash.
			if(ordinal == 6) {
				((QMUIProgressBar)holder.getView(2131361935)).setProgress(100, false);
				AudioBean totalBean = item.getAudioBean();
				Intrinsics.checkNotNull(totalBean);
				long totalSeconds = totalBean.getTotalTime() / 1000;
				long secondsPerMinute = 60;
				long second = totalSeconds % secondsPerMinute;
				String sec = second > 9L ? String.valueOf(second) : Intrinsics.stringPlus("0", second);
				String totalText = UiHelper.newBuilderFromChar('0').append(totalSeconds / secondsPerMinute).append(':').append(sec).toString();
				holder.setText(2131363603, totalText + "/" + totalText);
				holder.setImageResource(2131362427, 2131231087);
			}
			// Other ordinals, such as 0, 1 and 5, reach this point with no views changed.
			break;
		case 2:
			holder.setText(2131363669, item.getTitleName());
			// The text is read through a nested getContent. A null outer content object throws a
			// NullPointerException here.
			holder.setText(2131363666, item.getContent().getContent());
			break;
		case 3:
			holder.setText(2131363667, item.getTitleName());
			// Types 3 and 7 both fill a nested list through setupMaterials, but from different
			// view ids, and type 7 sets no title.
			this.setupMaterials((RecyclerView)holder.getView(2131363335), item);
			break;
		case 4:
			ImageView logView = (ImageView)holder.getView(2131362438);
			// The avatar is loaded from the remark's head portrait value through
			// ImageViewExtKt.load. The doctor remark is read again for each field.
			ImageViewExtKt.load(logView, item.getDoctorRemark().getHeadPortrait(), 0, 0, false, false, 0, false, false);
			holder.setText(2131363489, item.getDoctorRemark().getDoctorName());
			holder.setText(2131363514, item.getDoctorRemark().getHospitalName());
			holder.setText(2131363490, item.getDoctorRemark().getTitle());
			break;
		case 6:
			holder.setText(2131363498, item.getEndContent());
			break;
		case 7:
			this.setupMaterials((RecyclerView)holder.getView(2131363050), item);
			break;
		case 5:
			item.getSpanSize();
			break;
		}
	}

}
