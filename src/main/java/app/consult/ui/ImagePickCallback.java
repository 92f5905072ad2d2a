/*
 * Receives the result of a picture-selector session. When the first picked item has a non-empty
 * real path, it posts that path in a one-element list on the "ActionSelectImage" LiveEventBus
 * channel; otherwise it shows an error toast.
 */
package app.consult.ui;

import kotlin.collections.CollectionsKt;

import com.blankj.utilcode.util.ToastUtils;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

public final class ImagePickCallback implements OnResultCallbackListener<LocalMedia> {
	/**
	 * Cancelling the picker does nothing.
	 */
	@Override // com.luck.picture.lib.interfaces.OnResultCallbackListener
	public void onCancel() {
	}

	@Override // com.luck.picture.lib.interfaces.OnResultCallbackListener
	public void onResult(ArrayList<LocalMedia> arrayList) {
		Intrinsics.checkNotNullParameter(arrayList, "result");
		LocalMedia localMedia = null;
		if (arrayList.size() == 0) {
			ToastUtils.make().setGravity(17, 0, 0).show("获取图片失败");
		} else {
			// Only the first item is used and any further selections are ignored; a null first
			// item is treated as a missing path.
			if (arrayList.get(0) != null) {
				localMedia = arrayList.get(0);
			}
			if ((localMedia == null ? null : localMedia.getRealPath()) == null || localMedia.getRealPath().length() == 0) {
				ToastUtils.make().setGravity(17, 0, 0).show("获取图片地址失败");
			} else {
				Intrinsics.checkNotNull(localMedia);
				LiveEventBus.get("ActionSelectImage").post(CollectionsKt.arrayListOf(localMedia.getRealPath()));
			}
		}
	}
}
