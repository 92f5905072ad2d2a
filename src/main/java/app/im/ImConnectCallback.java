package app.im;

import io.rong.imlib.RongIMClient;

import kotlin.jvm.internal.Intrinsics;

import app.vm.coroutine.AppSession;

public final  class ImConnectCallback extends RongIMClient.ConnectCallback {

  @Override
  public void onDatabaseOpened(RongIMClient.DatabaseOpenStatus code) {
    Intrinsics.e(code, "code");
  }

  @Override
  public void onSuccess( String userid) {
    Intrinsics.e(userid, "userid");
    
    s.e.a.b.g.a("==============融云IM连接回调 onSuccess: "+ userid);
      
      AppSession.connectionStatus.n(0);
  }

  @Override
  public void onError(RongIMClient.ConnectionErrorCode errorCode) {
    Intrinsics.e(errorCode, "errorCode");
  
    s.e.a.b.g.a("==============融云IM连接回调 onError(): "+ errorCode);
    // dispatch on the ordinal of the error code
    switch (errorCode.ordinal()) {
      case 2:
      case 17:
        AppSession.connectionStatus.n(4);
        AppSession.instance.refreshToken();
        break;
      case 13:
        AppSession.connectionStatus.n(14);
        break;
      default:
        AppSession.connectionStatus.n(-1);
    }
  }
}
