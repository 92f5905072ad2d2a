package app.homeservice.ui;

import com.google.gson.reflect.TypeToken;
import com.garvefen.healthmgr.homeservice.bean.PayInfo;

/**
 * Gson模型转换器，JSON字符串转换为实体类
 */
public final class PayInfoTypeToken extends TypeToken<PayInfo> {
}
