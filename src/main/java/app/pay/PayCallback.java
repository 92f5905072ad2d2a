/*
 * A single callback that receives WeChat pay data to act on.
 */
package app.pay;

import com.garvefen.common.bean.WxPayDataBean;

public interface PayCallback {
   void onPayResult(WxPayDataBean data);
}
