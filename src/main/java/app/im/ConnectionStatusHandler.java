package app.im;

import io.rong.imlib.IRongCoreListener;

import kotlin.jvm.internal.Intrinsics;

import app.user.token.UserTokenStore;
import app.vm.coroutine.AppSession;

public final  class ConnectionStatusHandler implements IRongCoreListener.ConnectionStatusListener {
  
  public final ImManager owner;
  
  public ConnectionStatusHandler(ImManager owner) {
    this.owner = owner;
  }
  
  @Override
  public final void onChanged(IRongCoreListener.ConnectionStatusListener.ConnectionStatus status) {
    ImManager manager = this.owner;
    Intrinsics.e(manager, "this$0");
    if (status == null) {
      return;
    }
    switch (status) {
      case CONNECTED:
        AppSession.connectionStatus.i(0);
        break;
      case NETWORK_UNAVAILABLE:
        AppSession.connectionStatus.i(-1);
        break;
      case CONNECTING:
        AppSession.connectionStatus.i(1);
        break;
      case TOKEN_INCORRECT: {
        AppSession.connectionStatus.i(4);
        String imToken = UserTokenStore.instance.getImToken();
        if (imToken != null && imToken.length() != 0) {
          manager.connectIm(imToken);
        }
        break;
      }
      case TIMEOUT: {
        AppSession.connectionStatus.i(14);
        String imToken = UserTokenStore.instance.getImToken();
        if (imToken != null && imToken.length() != 0) {
          manager.connectIm(imToken);
        }
        break;
      }
      case UNCONNECTED: {
        AppSession.connectionStatus.i(2);
        String imToken = UserTokenStore.instance.getImToken();
        if (imToken != null && imToken.length() != 0) {
          manager.connectIm(imToken);
        }
        break;
      }
      default:
        break;
    }
  }
}
