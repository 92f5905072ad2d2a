/*
 * Process-wide entry point for payments. getInstance lazily creates one manager. setPayType picks
 * the handler, and dispatchPay passes pay data to it. Callers must call setPayType before
 * dispatchPay, or the dispatch does nothing.
 */
package app.pay;

import android.content.Context;

import com.garvefen.common.bean.WxPayDataBean;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class PayManager {
   public static volatile PayManager instance;
   public static final PayManager.Companion Companion = new PayManager.Companion(null);
   public PayCallback listener;
   public Context context;

   /**
    * Type 1 installs a WeChatPayer and keeps an existing one, so repeated calls reuse one API. It
    * returns this for chaining, as in getInstance(ctx).setPayType(1).dispatchPay(data).
    */
   public final PayManager setPayType(int payType) {
      if (payType == 1 && !(this.listener instanceof WeChatPayer)) {
         this.listener = new WeChatPayer(this.context);
      }

      return this;
   }

   public final void dispatchPay(WxPayDataBean it) {
      PayCallback listener = this.listener;
      // With no handler chosen yet, the pay data is silently dropped.
      if (listener != null) {
         listener.onPayResult(it);
      }

   }

   public PayManager(Context context) {
      this.context = context;
   }

   public static final class Companion {

      public final PayManager getInstance(Context context) {
         // Double-checked locking: the volatile read skips the lock once set, and the second check
         // inside the lock stops two threads from both creating a manager.
         PayManager it = PayManager.instance;
         if (it == null) {
            synchronized (this) {
               it = PayManager.instance;
               if (it == null) {
                  // Only the application context is stored, so the singleton never holds on to the
                  // caller's Activity.
                  Context applicationContext = context.getApplicationContext();
                  it = new PayManager(applicationContext);
                  PayManager.instance = it;
               }
            }
         }

         return it;
      }

      public Companion(DefaultConstructorMarker marker) {
      }
   }
}
