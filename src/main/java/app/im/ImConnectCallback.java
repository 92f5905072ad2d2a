/*
 * Callback for one IM connect attempt that logs the outcome and writes a numeric login status;
 * some errors also trigger a token refresh.
 */
package app.im;

import com.blankj.utilcode.util.LogUtils;

import io.rong.imlib.RongIMClient;

import kotlin.jvm.internal.Intrinsics;

import app.vm.coroutine.AppSession;

public final  class ImConnectCallback extends RongIMClient.ConnectCallback {

  @Override
  public void onDatabaseOpened(RongIMClient.DatabaseOpenStatus code) {
    Intrinsics.checkNotNullParameter(code, "code");
  }

  @Override
  public void onSuccess( String userid) {
    Intrinsics.checkNotNullParameter(userid, "userid");
    
    LogUtils.d("==============融云IM连接回调 onSuccess: "+ userid);
      
      // Unlike postValue, setValue must run on the main thread.
      AppSession.loginStatus.setValue(0);
  }

  @Override
  public void onError(RongIMClient.ConnectionErrorCode errorCode) {
    Intrinsics.checkNotNullParameter(errorCode, "errorCode");
  
    LogUtils.d("==============融云IM连接回调 onError(): "+ errorCode);
    // dispatch on the ordinal of the error code
    switch (errorCode.ordinal()) {
      case 2:
      case 17:
        AppSession.loginStatus.setValue(4);
        AppSession.INSTANCE.refreshToken();
        break;
      case 13:
        AppSession.loginStatus.setValue(14);
        break;
      default:
        AppSession.loginStatus.setValue(-1);
    }
  }
}
