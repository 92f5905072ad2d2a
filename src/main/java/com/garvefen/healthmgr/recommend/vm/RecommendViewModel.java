/*
 * Holds one SingleSourceLiveData per recommend-screen result, all backed by one
 * RecommendRepository. Each load method builds a data source from the repository and a request
 * body, then sets that source's result as its LiveData's source, so the screens keep observing the
 * same LiveData while the request behind it changes. The two list loads share pageBody for their
 * page, size and type JSON, while submitReceivedInfo serialises its bean with Gson. Four of the
 * LiveData fields have no loader here and are filled by the screens through getApiService.
 */
package com.garvefen.healthmgr.recommend.vm;

import androidx.lifecycle.ViewModel;

import com.garvefen.common.livedata.SingleSourceLiveData;
import com.garvefen.common.network.model.Resource;
import com.garvefen.healthmgr.recommend.bean.InviteUserInfoBean;
import com.garvefen.healthmgr.recommend.bean.PosterInfo;
import com.garvefen.healthmgr.recommend.bean.ReceivedInfoBean;
import com.garvefen.healthmgr.recommend.bean.RecommendPageDetailBean;
import com.garvefen.healthmgr.recommend.bean.RecommendProBean;
import com.garvefen.healthmgr.recommend.bean.SuperRecommendBean;
import com.garvefen.healthmgr.recommend.bean.SuperRecommendDetailBean;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.network.JsonRequestBody;
import okhttp3.MediaType;
import okhttp3.RequestBody;
import app.recommend.repository.InviteUserDataSource;
import app.recommend.repository.RecommendRepository;
import app.recommend.repository.RecommendShareDataSource;
import app.recommend.repository.ShareLinkDataSource;
import app.recommend.repository.SuperRecommendPageDataSource;

/**
 * Results of the recommend screens. The screens attach the other sources themselves through
 * getApiService(); each load here replaces the source of its LiveData.
 */
public final class RecommendViewModel extends ViewModel {
    /**
     * One repository for the model's lifetime, shared by every loader and by the screens.
     */
    public final RecommendRepository repository = new RecommendRepository();
    public final SingleSourceLiveData<Resource<RecommendPageDetailBean>> recommendPageDetailLiveData = new SingleSourceLiveData<>();
    public final SingleSourceLiveData<Resource<List<PosterInfo>>> posterLiveData = new SingleSourceLiveData<>();
    public final SingleSourceLiveData<Resource<String>> posterUrlLiveData = new SingleSourceLiveData<>();
    public final SingleSourceLiveData<Resource<InviteUserInfoBean>> inviteUserLiveData = new SingleSourceLiveData<>();
    public final SingleSourceLiveData<Resource<List<RecommendProBean>>> recommendProLiveData = new SingleSourceLiveData<>();
    public final SingleSourceLiveData<Resource<String>> receivedInfoLiveData = new SingleSourceLiveData<>();
    public final SingleSourceLiveData<Resource<SuperRecommendBean>> superRecommendPageLiveData = new SingleSourceLiveData<>();
    public final SingleSourceLiveData<Resource<SuperRecommendDetailBean>> superRecommendDetailLiveData = new SingleSourceLiveData<>();

    /**
     * Hands out the same repository the loaders use, not a new instance.
     */
    public RecommendRepository getApiService() {
        return repository;
    }

    /** Share link (poster / face-to-face / WeChat) of contract page type. */
    public void loadPosterUrl(int type) {
        posterUrlLiveData.setSource(new ShareLinkDataSource(repository, type).result);
    }

    public void loadInviteRecords(int page, int size, int type) {
        // Same page body as loadSuperRecommendPage; only the data source and the LiveData it feeds
        // differ.
        inviteUserLiveData.setSource(new InviteUserDataSource(repository, pageBody(page, size, type)).result);
    }

    public void loadSuperRecommendPage(int page, int size, int type) {
        // Example: page 1, size 20, type 2 sends the JSON of {page: 1, size: 20, type: 2}, which
        // is what SuperRecommendHisFragment sends for type 2.
        superRecommendPageLiveData.setSource(new SuperRecommendPageDataSource(repository, pageBody(page, size, type)).result);
    }

    /** Submits the invitee; the result is the share link. */
    public void submitReceivedInfo(ReceivedInfoBean bean) {
        // Gson writes the bean's fields as JSON and by default leaves out fields that are null.
        RequestBody body = RequestBody.create(new Gson().toJson(bean), MediaType.get("application/json; charset=utf-8"));
        receivedInfoLiveData.setSource(new RecommendShareDataSource(repository, body).result);
    }

    private static RequestBody pageBody(int page, int size, int type) {
        // A HashMap keeps no order, so the order of the keys in the JSON body is not fixed.
        Map<String, Object> map = new HashMap<>();
        map.put("page", page);
        map.put("size", size);
        map.put("type", type);
        return JsonRequestBody.toRequestBody(map);
    }
}
