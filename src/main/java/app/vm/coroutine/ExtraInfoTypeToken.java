package app.vm.coroutine;

import com.google.gson.reflect.TypeToken;
import com.garvefen.common.im.bean.ExtraInfo;

/**
 * Describe: 套路代码 用于解析信息中附加的额外信息
 */
public final class ExtraInfoTypeToken extends TypeToken<ExtraInfo> {
}
