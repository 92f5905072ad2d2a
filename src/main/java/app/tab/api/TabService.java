/*
 * Declares the single Retrofit endpoint that lists the home tab bar configuration, returned as
 * LiveData wrapping a RequestResult of TabConfigInfo items.
 */
package app.tab.api;

import androidx.lifecycle.LiveData;

import com.garvefen.common.bean.TabConfigInfo;
import com.garvefen.common.network.model.RequestResult;

import java.util.List;

import retrofit2.http.GET;

/**
 * 首页Tab配置相关结构
 */
public interface TabService {
    @GET("new/api/app/tabBar/list")
    LiveData<RequestResult<List<TabConfigInfo>>> getTabList();
}
