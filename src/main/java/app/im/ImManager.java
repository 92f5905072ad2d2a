/*
 * Sets up push, notification channels and the network, message, connection and recall listeners,
 * then initializes the IM client, registers custom message types and connects when an IM token is
 * stored. A single instance is built lazily by ManagerFactory. Connection status callbacks use
 * this manager to reconnect. X5 web settings and push event handling are set up last.
 */
package app.im;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;

import com.blankj.utilcode.util.NetworkUtils;
import kotlin.LazyKt;
import kotlin.collections.CollectionsKt;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.tencent.smtt.sdk.QbSdk;
import com.garvefen.common.App;
import com.garvefen.common.data.AppDatabase;
import com.garvefen.common.im.bean.HealthCustomerMessage;
import com.garvefen.common.im.bean.RoomRemindContent;

import io.rong.imlib.RongCoreClient;
import io.rong.imlib.RongIMClient;
import io.rong.push.RongPushClient;
import io.rong.push.pushconfig.PushConfig;

import java.util.HashMap;
import java.util.List;

import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.internal.Intrinsics;

import app.ui.view.SpHelper;
import app.user.token.UserTokenStore;
import app.vm.coroutine.AppSession;

public final  class ImManager {
  
  public final static ImManager  instance = null;
  
  public static boolean hmsUpdateDone;

  /**
   * Built once, on first access, by ManagerFactory; concurrent first callers block until it
   * exists.
   */
  public final static Lazy<ImManager> lazyInstance = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, ManagerFactory.instance);
    
    /**
     * Each call starts a new connect attempt with a fresh ImConnectCallback;
     * ConnectionStatusHandler also calls it to reconnect.
     */
    public final void connectIm(String imToken) {
        Intrinsics.checkNotNullParameter(imToken, "imToken");
        RongIMClient.connect(imToken, new ImConnectCallback());
    }
  
  public final void init(Context context) {
    Intrinsics.checkNotNullParameter(context, "context");
    SharedPreferences sp = SpHelper.getSharedPreferences(this, "system_group");
    boolean isDoctor =AppSession.isDoctor;
    String key =   isDoctor ? "is_first_doctor_dialog" : "is_first_member_dialog";
    
    // Returns before any setup while the role's flag is true, and an absent flag counts as true,
    // so nothing below runs until that flag is stored as false.
    if (sp.getBoolean(key, true)) return;
    
    
    AppDatabase.Companion.getInstance(App.getAppContext());
    
    PushConfig.Builder config =   new PushConfig.Builder().enableHWPush(true);
    
    String appId = "YOUR_MI_APP_ID";
    String appKey="YOUR_MI_APP_KEY";
    String appSecret="YOUR_OPPO_APP_KEY";
    String appSecret2="YOUR_OPPO_APP_SECRET";
    
    // The role chooses the credential set, and enableMiPush and enableOppoPush below use whichever
    // pair was picked.
    if(isDoctor){
       appId = "YOUR_DOCTOR_MI_APP_ID";
       appKey = "YOUR_DOCTOR_MI_APP_KEY";
       appSecret = "YOUR_DOCTOR_OPPO_APP_KEY";
       appSecret2 = "YOUR_DOCTOR_OPPO_APP_SECRET";
    }
    
    config.enableMiPush(appId,appKey);
    config.enableOppoPush(appSecret,appSecret2);
    
    NotificationHelper.Companion companion =  NotificationHelper.Companion;
    Intrinsics.checkNotNullParameter(context, "context");
    NotificationHelper helper = NotificationHelper.instance;
    // Double-checked locking on the companion keeps a single NotificationHelper, built from the
    // application context rather than the context passed in.
    if (helper == null) {
      synchronized (companion) {
        helper = NotificationHelper.instance;
        if (helper == null) {
          
          Context appContext = context.getApplicationContext();
          Intrinsics.checkNotNullExpressionValue(appContext, "context.applicationContext");
          helper = new NotificationHelper(appContext);
          NotificationHelper.instance = helper;
        }
      }
    }
    
    // Notification channels exist only from API 26; the message channel id depends on the role and
    // gets importance 4, and the second channel gets 3.
    if (Build.VERSION.SDK_INT >= 26) { //sdk 26 = android 8(8.0)
      
      String channelId = isDoctor?"105347":"111065";
      String channelName = "新消息通知";
      String ch2 = channelId;
      int importance = 4;
      helper.createChannel(ch2, channelName,importance);
      
      channelId = "pre84";
      channelName = "运营消息";
      importance = 3;
      helper.createChannel(channelId, channelName,importance);
      
      
    }
    
    NetworkChangeListener listener = new NetworkChangeListener();
    NetworkUtils.registerNetworkStatusChangedListener(listener);
    // The push config is applied before the IM client is initialized below.
    RongPushClient.setPushConfig(config.build());
    
    MessageReceiver messageReceivedListener = new MessageReceiver();
    RongIMClient.addOnReceiveMessageListener(messageReceivedListener);
    
    ConnectionStatusHandler connectStatus = new ConnectionStatusHandler(this);
    RongCoreClient.addConnectionStatusListener(connectStatus);
    
    RecallListener recallListener = RecallListener.instance;
    RongIMClient.setOnRecallMessageListener(recallListener);
    
    
    String imToken = UserTokenStore.instance.getImToken();
    RongIMClient.getInstance().setReconnectKickEnable(true);
    // The listeners were attached before init; message types are registered after it but before
    // any connect.
    RongIMClient.init(context, "YOUR_RONG_APP_KEY");
    
    List classList = CollectionsKt.listOf( new Class[]{HealthCustomerMessage.class,RoomRemindContent.class});
    RongIMClient.registerMessageType(classList);
    
    // No connection is attempted without a stored, non-empty IM token.
    if (imToken != null && imToken.length() != 0) {
            connectIm(imToken);
    }
    // observeForever is not tied to a lifecycle, and the observer is not kept here, so it stays
    // registered and holds this manager.
    LiveEventBus.get("EventConnectIM", String.class).observeForever(new StringObserver(this));
    
    HashMap map22 = new HashMap();
    map22.put("use_speedy_classloader", true);
    map22.put("use_dexloader_service", true);
    QbSdk.initTbsSettings(map22);
    
    X5InitCallback x5InitCallback = new X5InitCallback();
    // When X5 init finishes, X5InitCallback installs the keep-alive idle handler.
    QbSdk.initX5Environment(context, x5InitCallback);
    
    PushEventHandler pushEventHandler = new PushEventHandler();
    RongPushClient.setPushEventListener(pushEventHandler);
  }
}
