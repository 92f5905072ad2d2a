/*
 * Gives Gson the PayInfo type so JSON can be parsed into it.
 */
package app.homeservice.ui;

import com.google.gson.reflect.TypeToken;
import com.garvefen.healthmgr.homeservice.bean.PayInfo;

public final class PayInfoType extends TypeToken<PayInfo> {
}
