/*
 * Holds one VipCenterApi, created from the RetrofitClient singleton when the model is constructed,
 * which the sources here read.
 */
package app.vipcenter.source;

import app.network.RetrofitClient;
import app.network.misc.Placeholder;
import app.vipcenter.api.VipCenterApi;

public final class VipDataModel extends Placeholder {

    // 通过带默认参数的工厂方法创建接口服务
    public VipCenterApi service = (VipCenterApi) RetrofitClient.Companion.getInstance().createService(VipCenterApi.class);
}
