/*
 * Receives the Zego SDK's per-API result callback. When startScreenCapture reports code 1020000,
 * it clears the view model's screenSharing flag and pushes false to stateLiveData; any other
 * result does nothing beyond the superclass call.
 */
package app.zego.callback;

import com.garvefen.talverio.call.viewmodel.TalveRioViewModel;

import im.zego.zegoexpress.callback.IZegoApiCalledEventHandler;

/**
 * Describe: SDK 操作结果回调
 *
 */
public final class ApiCalledEventHandler extends IZegoApiCalledEventHandler {

    public ApiCalledEventHandler(TalveRioViewModel model) {
        this.viewModel = model;
    }
    public final TalveRioViewModel viewModel;

    @Override
    public void onApiCalledResult(int i, String funcName, String str) {
        super.onApiCalledResult(i, funcName, str);
        // 屏幕采集启动失败时复位共享状态
        if ("startScreenCapture".equals(funcName) && i == 1020000) {
            TalveRioViewModel talveRioViewModel = this.viewModel;
            talveRioViewModel.screenSharing = false;
            // setValue rather than postValue is used, so this callback must arrive on the main
            // thread or LiveData throws.
            talveRioViewModel.stateLiveData.setValue(Boolean.FALSE);
        }
    }
}
