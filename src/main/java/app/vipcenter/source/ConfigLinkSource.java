/*
 * Supplies the config-link map to NetworkBoundResource. createCall looks up the repository's
 * VipCenterApi and returns its getConfigLinkMap LiveData, typed as a RequestResult of
 * ConfigLinkBean.
 */
package app.vipcenter.source;

import androidx.lifecycle.LiveData;

import com.garvefen.common.network.model.RequestResult;
import com.garvefen.healthmgr.vipcenter.bean.ConfigLinkBean;

import kotlin.jvm.internal.Intrinsics;

import app.network.NetworkBoundResource;
import app.vipcenter.api.VipCenterApi;

/**
 * 配置链接数据源
 */
public final class ConfigLinkSource extends NetworkBoundResource<ConfigLinkBean, RequestResult<ConfigLinkBean>> {
    public final VipDataModel repository;

    public ConfigLinkSource(VipDataModel vipDataModel) {
        super();
        this.repository = vipDataModel;
    }

    @Override
    public LiveData<RequestResult<ConfigLinkBean>> createCall() {
        VipCenterApi vipCenterApi = this.repository.service;
        // A null service field makes this throw before any request is made.
        Intrinsics.checkNotNull(vipCenterApi);
        return vipCenterApi.getConfigLinkMap();
    }
}
