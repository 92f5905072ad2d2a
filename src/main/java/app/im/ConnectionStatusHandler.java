/*
 * Turns IM connection status changes into numeric values posted to the shared login status. For
 * the incorrect-token, timeout and unconnected states it also retries the connection through the
 * owning manager with the stored IM token. Any other status posts nothing.
 */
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
    Intrinsics.checkNotNullParameter(manager, "this$0");
    if (status == null) {
      return;
    }
    switch (status) {
      case CONNECTED:
        // postValue lets these updates arrive from whatever thread the IM library calls back on.
        AppSession.loginStatus.postValue(0);
        break;
      case NETWORK_UNAVAILABLE:
        AppSession.loginStatus.postValue(-1);
        break;
      case CONNECTING:
        AppSession.loginStatus.postValue(1);
        break;
      case TOKEN_INCORRECT: {
        AppSession.loginStatus.postValue(4);
        String imToken = UserTokenStore.instance.getImToken();
        // Retries only when a non-empty IM token is stored; the same check guards the two cases
        // below.
        if (imToken != null && imToken.length() != 0) {
          manager.connectIm(imToken);
        }
        break;
      }
      case TIMEOUT: {
        AppSession.loginStatus.postValue(14);
        String imToken = UserTokenStore.instance.getImToken();
        if (imToken != null && imToken.length() != 0) {
          manager.connectIm(imToken);
        }
        break;
      }
      case UNCONNECTED: {
        AppSession.loginStatus.postValue(2);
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
