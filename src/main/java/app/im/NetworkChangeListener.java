/*
 * On any network reconnect it refreshes the user through the session; disconnects are ignored.
 */
package app.im;

import com.blankj.utilcode.util.NetworkUtils;

import app.vm.coroutine.AppSession;

public final  class NetworkChangeListener implements NetworkUtils.OnNetworkStatusChangedListener {
  @Override
  public void onConnected( NetworkUtils.NetworkType networkType) {
    
    AppSession.INSTANCE.updateUser();
  }
  
  @Override
  public void onDisconnected() {
  }
}
