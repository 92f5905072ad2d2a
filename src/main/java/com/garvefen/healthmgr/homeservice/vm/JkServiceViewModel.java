/*
 * Backs the home-service screens with one LiveData per server query or action. Each public load,
 * create or confirm method follows the same path. It builds the request parameters, usually a
 * HashMap turned into a JSON body, and constructs a loader around the shared ServiceRepository. It
 * then passes that loader's result to setSource on the matching field, which screens observe. The
 * repository is created lazily on the first getServiceApi call and reused for the life of the view
 * model. Calling a method again hands a new loader result to the same field.
 */
package com.garvefen.healthmgr.homeservice.vm;

import com.blankj.utilcode.util.GsonUtils;
import kotlin.LazyKt;
import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;

import com.garvefen.common.bean.WxPayDataBean;
import com.garvefen.common.livedata.SingleSourceLiveData;
import com.garvefen.common.network.model.Resource;
import com.garvefen.healthmgr.bean.CollectArticle;
import com.garvefen.healthmgr.bean.ServiceProBean;
import com.garvefen.healthmgr.healthProject.bean.NetProjectListBean;
import com.garvefen.healthmgr.healthProject.bean.ProjectDetailBean;
import com.garvefen.healthmgr.homeservice.bean.CommodityBean;
import com.garvefen.healthmgr.homeservice.bean.CommodityCardBean;
import com.garvefen.healthmgr.homeservice.bean.CommodityTimeBean;
import com.garvefen.healthmgr.homeservice.bean.EvaluateResultBean;
import com.garvefen.healthmgr.homeservice.bean.ProjectChatInfoBean;
import com.garvefen.healthmgr.homeservice.bean.ReservationBean;
import com.garvefen.healthmgr.homeservice.bean.ReservationDetailBean;
import com.garvefen.healthmgr.homeservice.bean.ServiceProDetailBean;
import com.garvefen.healthmgr.homeservice.bean.SimpleGoodsBean;
import com.garvefen.healthmgr.homeservice.bean.TabBarContent;
import com.garvefen.healthmgr.recommend.bean.PosterInfo;
import com.garvefen.healthmgr.obratra.bean.WaitConfirmServiceBean;
import com.garvefen.healthmgr.vipcenter.bean.HistoryOrderBean;
import com.garvefen.healthmgr.vipcenter.bean.HistoryOrderDetailBean;

import java.util.HashMap;
import java.util.List;

import kotlin.Lazy;
import kotlin.jvm.internal.Intrinsics;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import app.network.JsonRequestBody;
import app.support.UiHelper;
import app.data.livedata.ObjectRequestLoader;
import app.data.livedata.ReservationDetailLoader;
import app.data.livedata.ReservationCreateLoader;
import app.data.livedata.TabBarContentListLoader;
import app.data.livedata.WxPayDataLoader;
import app.data.livedata.ServiceProListLoader;
import app.data.livedata.ReservationDetailIdLoader;
import app.data.livedata.ReservationRequestLoader;
import app.data.livedata.CollectArticleLoader;
import app.data.livedata.HistoryOrderStateLoader;
import app.data.livedata.ServiceProListRequestLoader;
import app.data.livedata.ReservationDetailSource;
import app.data.livedata.HistoryOrderSource;
import app.data.livedata.WxPaySource;
import app.data.livedata.NetProjectListSource;
import app.data.livedata.WaitConfirmServiceLoader;
import app.data.livedata.ServiceRepository;
import app.data.livedata.BooleanIdLoader;
import app.data.livedata.ProjectChatInfoIdLoader;

public final class JkServiceViewModel extends AndroidViewModel {
    public final SingleSourceLiveData<Resource<Object>> appointOrder;
    public final SingleSourceLiveData<Resource<HistoryOrderBean>> historyOrders;
    public final SingleSourceLiveData<Resource<CommodityTimeBean>> commodityTime = new SingleSourceLiveData<>();
    public final SingleSourceLiveData<Resource<List<CommodityCardBean>>> commodityCards;
    public final SingleSourceLiveData<Resource<Boolean>> verifyResultC;
    public final SingleSourceLiveData<Resource<Object>> pendingResultC = new SingleSourceLiveData<>();
    public final SingleSourceLiveData<Resource<EvaluateResultBean>> evaluateResult;
    public final SingleSourceLiveData<Resource<HistoryOrderDetailBean>> orderDetail = new SingleSourceLiveData<>();
    public final SingleSourceLiveData<Resource<ServiceProDetailBean>> serviceProDetail = new SingleSourceLiveData<>();
    public final SingleSourceLiveData<Resource<List<CommodityBean>>> commodityList = new SingleSourceLiveData<>();
    public final SingleSourceLiveData<Resource<WxPayDataBean>> servicePay = new SingleSourceLiveData<>();
    public final SingleSourceLiveData<Resource<WxPayDataBean>> wxPayConfirm = new SingleSourceLiveData<>();
    public final SingleSourceLiveData<Resource<List<ServiceProBean>>> serviceProList;
    public final SingleSourceLiveData<Resource<ReservationBean>> reservationPage;
    public final SingleSourceLiveData<Resource<List<ReservationDetailBean>>> reservationDetails;
    public final SingleSourceLiveData<Resource<Boolean>> verifyResultA;
    public final SingleSourceLiveData<Resource<Boolean>> verifyResultB;
    public final SingleSourceLiveData<Resource<CollectArticle>> collectArticles;
    public final SingleSourceLiveData<Resource<ProjectChatInfoBean>> projectChatInfo;
    public final SingleSourceLiveData<Resource<List<ServiceProBean>>> serviceProByIds;
    /**
     * Kotlin Lazy over ServiceApiFactory; read it through getServiceApi, which casts the value to
     * ServiceRepository.
     */
    public final Lazy serviceApi;
    public final SingleSourceLiveData<Resource<ReservationBean>> reservationList;
    public final SingleSourceLiveData<Resource<ReservationDetailBean>> reservationDetailA;
    public final SingleSourceLiveData<Resource<ReservationDetailBean>> reservationDetailById;
    public final SingleSourceLiveData<Resource<ReservationDetailBean>> reservationDetailByPlan;
    public final SingleSourceLiveData<Resource<NetProjectListBean>> netProjectList;
    public final SingleSourceLiveData<Resource<ProjectDetailBean>> projectDetail;
    public final SingleSourceLiveData<Resource<List<TabBarContent>>> tabBarContents;
    public final SingleSourceLiveData<Resource<Object>> pendingResultA;
    public final SingleSourceLiveData<Resource<Object>> pendingResultB;
    /**
     * SinglePayFragment observes this field and sets its source with a loader for its own product
     * id.
     */
    public final SingleSourceLiveData<Resource<List<SimpleGoodsBean>>> simpleGoods;
    public final SingleSourceLiveData<Resource<WaitConfirmServiceBean>> waitConfirmServices;
    public final SingleSourceLiveData<Resource<List<PosterInfo>>> posters;
    /** Result of collecting (CollectClickListener) or uncollecting (unCollect) an article. */
    public final SingleSourceLiveData<Resource<Boolean>> collectResult = new SingleSourceLiveData<>();

    public JkServiceViewModel(Application application) {
        super(application);
        Intrinsics.checkNotNullParameter(application, "application");
        new SingleSourceLiveData<>();
        this.historyOrders = new SingleSourceLiveData<>();
        this.posters = new SingleSourceLiveData<>();
        this.serviceProList = new SingleSourceLiveData<>();
        this.serviceProByIds = new SingleSourceLiveData<>();
        this.simpleGoods = new SingleSourceLiveData<>();
        this.waitConfirmServices = new SingleSourceLiveData<>();
        this.verifyResultA = new SingleSourceLiveData<>();
        this.verifyResultB = new SingleSourceLiveData<>();
        this.collectArticles = new SingleSourceLiveData<>();
        this.projectChatInfo = new SingleSourceLiveData<>();
        this.netProjectList = new SingleSourceLiveData<>();
        this.projectDetail = new SingleSourceLiveData<>();
        // Only the initializer is stored here; no repository exists until getServiceApi is first
        // called.
        this.serviceApi = LazyKt.lazy(ServiceApiFactory.INSTANCE);
        this.reservationList = new SingleSourceLiveData<>();
        this.reservationPage = new SingleSourceLiveData<>();
        this.reservationDetails = new SingleSourceLiveData<>();
        this.reservationDetailA = new SingleSourceLiveData<>();
        this.reservationDetailById = new SingleSourceLiveData<>();
        this.reservationDetailByPlan = new SingleSourceLiveData<>();
        new SingleSourceLiveData<>();
        this.pendingResultA = new SingleSourceLiveData<>();
        this.pendingResultB = new SingleSourceLiveData<>();
        this.appointOrder = new SingleSourceLiveData<>();
        this.tabBarContents = new SingleSourceLiveData<>();
        this.commodityCards = new SingleSourceLiveData<>();
        this.verifyResultC = new SingleSourceLiveData<>();
        this.evaluateResult = new SingleSourceLiveData<>();
    }

    // Default-argument bridge: bit 2 drops the card price, bit 8 uses card id 0.
    public static void createServiceOrder$default(JkServiceViewModel model, long serviceId, Long cardPrice, int type, long cardId, int mask) {
        // For mask 10 (2|8), a call with serviceId 5, cardPrice 300 and cardId 7 becomes
        // createServiceOrder(5, null, type, 0): the body has no cardPrice and originalId is 0.
        // With mask 0, every value passes through.
        model.createServiceOrder(serviceId, (mask & 2) != 0 ? null : cardPrice, type, (mask & 8) != 0 ? 0L : cardId);
    }

    // Default-argument bridge: bit 8 means no product filter (-100).
    public static void loadReservations$default(JkServiceViewModel model, int page, int size, int queryType, int productId, int mask) {
        // For example, mask 8 with productId 12 sends -100, which loadReservations treats as no
        // product filter; other mask bits are not examined.
        model.loadReservations(page, size, queryType, (mask & 8) != 0 ? -100 : productId);
    }

    public final void requestAppointOrder(int id, String str) {
        // Throws through the Kotlin check if orderNo is null; the id and order number become the
        // keys appointOrderId and orderNo of the JSON body.
        Intrinsics.checkNotNullParameter(str, "orderNo");
        HashMap hashMap = new HashMap();
        hashMap.put("appointOrderId", Integer.valueOf(id));
        hashMap.put("orderNo", str);
        this.appointOrder.setSource(new ObjectRequestLoader(getServiceApi(), JsonRequestBody.toRequestBody(hashMap)).result);
    }

    public final void createServiceOrder(long serviceId, Long cardPrice, int type, long cardId) {
        HashMap hashMap = new HashMap();
        hashMap.put("serviceId", Long.valueOf(serviceId));
        // A null price leaves the cardPrice key out of the body rather than sending zero.
        if (cardPrice != null) {
            hashMap.put("cardPrice", Long.valueOf(cardPrice.longValue()));
        }
        // The cardId argument goes out under the key originalId.
        hashMap.put("originalId", Long.valueOf(cardId));
        hashMap.put("type", Integer.valueOf(type));
        // The payment data lands in servicePay, while confirmWxPay feeds the separate wxPayConfirm
        // field.
        this.servicePay.setSource(new WxPayDataLoader(getServiceApi(), JsonRequestBody.toRequestBody(hashMap)).result);
    }

    public final void loadServiceProList() {
        // The double cast through raw LiveData only adjusts the generic type to match the field;
        // nothing is converted at runtime.
        this.serviceProList.setSource((LiveData<Resource<List<ServiceProBean>>>) (LiveData) new ServiceProListLoader(getServiceApi()).result);
    }

    public final void loadReservationDetail(int reservationId) {
        this.reservationDetailById.setSource(new ReservationDetailIdLoader(getServiceApi(), reservationId).result);
    }

    public final void loadReservationPage(int page, int size, int queryType) {
        HashMap hashMap = new HashMap();
        // size is passed twice, paired with the keys size and pageSize, so page 2, size 20,
        // queryType 1 gives the pairs page=2, size=20, pageSize=20, queryType=1.
        UiHelper.putFourEntries(page, hashMap, "page", size, "size", size, "pageSize", queryType, "queryType");
        this.reservationPage.setSource(new ReservationRequestLoader(getServiceApi(), JsonRequestBody.toRequestBody(hashMap)).result);
    }

    public final void loadCollectArticles(int page, int size) {
        HashMap hashMap = new HashMap();
        hashMap.put("page", Integer.valueOf(page));
        hashMap.put("size", Integer.valueOf(size));
        this.collectArticles.setSource(new CollectArticleLoader(getServiceApi(), JsonRequestBody.toRequestBody(hashMap)).result);
    }

    public final void loadHistoryOrderDetail(int orderId) {
        this.orderDetail.setSource(new HistoryOrderStateLoader(getServiceApi(), orderId).result);
    }

    public final ServiceRepository getServiceApi() {
        // The first call runs ServiceApiFactory to create the repository; later calls return that
        // same instance, so every request from this view model shares it.
        return (ServiceRepository) this.serviceApi.getValue();
    }

    public final void loadServiceProByIds(List<Integer> list) {
        Intrinsics.checkNotNullParameter(list, "idList");
        // Gson serializes the id list as a JSON array, so [3, 7] becomes [3,7]. It is sent with a
        // JSON UTF-8 content type instead of going through JsonRequestBody.
        RequestBody create = RequestBody.Companion.create(GsonUtils.toJson(list), MediaType.Companion.parse("application/json;charset=UTF-8"));
        this.serviceProByIds.setSource((LiveData<Resource<List<ServiceProBean>>>) (LiveData) new ServiceProListRequestLoader(getServiceApi(), create).result);
    }

    public final void loadReservationDetailByPlan(int requestId) {
        // Three fields hold a single ReservationDetailBean, each fed by its own loader: this one,
        // loadReservationDetailA and loadReservationDetail. Observers must watch the field
        // matching the call they made.
        this.reservationDetailByPlan.setSource(new ReservationDetailSource(getServiceApi(), requestId).result);
    }

    public final void loadHistoryOrders(int page, int size) {
        HashMap hashMap = new HashMap();
        hashMap.put("page", Integer.valueOf(page));
        hashMap.put("size", Integer.valueOf(size));
        this.historyOrders.setSource(new HistoryOrderSource(getServiceApi(), JsonRequestBody.toRequestBody(hashMap)).result);
    }

    public final void confirmWxPay(int i, String str, String str2) {
        // Both strings are checked non-null first; type, transaction id and order number are sent
        // as type, transactionId and orderNum.
        Intrinsics.checkNotNullParameter(str, "transaction_id");
        Intrinsics.checkNotNullParameter(str2, "order_num");
        HashMap hashMap = new HashMap();
        hashMap.put("type", Integer.valueOf(i));
        hashMap.put("transactionId", str);
        hashMap.put("orderNum", str2);
        this.wxPayConfirm.setSource(new WxPaySource(getServiceApi(), JsonRequestBody.toRequestBody(hashMap)).result);
    }

    public final void loadNetProjects(int page, int size) {
        HashMap hashMap = new HashMap();
        hashMap.put("page", Integer.valueOf(page));
        hashMap.put("size", Integer.valueOf(size));
        this.netProjectList.setSource(new NetProjectListSource(getServiceApi(), JsonRequestBody.toRequestBody(hashMap)).result);
    }

    public final void loadReservationDetailA(int requestId) {
        this.reservationDetailA.setSource(new ReservationDetailLoader(getServiceApi(), requestId).result);
    }

    public final void loadReservations(int page, int size, int queryType, int productId) {
        HashMap hashMap = new HashMap();
        hashMap.put("page", Integer.valueOf(page));
        hashMap.put("size", Integer.valueOf(size));
        hashMap.put("queryType", Integer.valueOf(queryType));
        // -100 is the no-filter value: with it the body holds only page, size and queryType, so
        // productId -100 itself is never sent.
        if (productId != -100) {
            hashMap.put("productId", Integer.valueOf(productId));
        }
        this.reservationList.setSource(new ReservationCreateLoader(getServiceApi(), JsonRequestBody.toRequestBody(hashMap)).result);
    }

    public final void loadTabBarContents(int type) {
        this.tabBarContents.setSource((LiveData<Resource<List<TabBarContent>>>) (LiveData) new TabBarContentListLoader(getServiceApi(), type).result);
    }

    public final void unCollect(int articleId) {
        // No body is built; the article id alone is handed to the loader.
        this.collectResult.setSource(new BooleanIdLoader(getServiceApi(), articleId).result);
    }

    public final void loadProjectChatInfo(int projectId) {
        this.projectChatInfo.setSource(new ProjectChatInfoIdLoader(getServiceApi(), projectId).result);
    }

    public final void loadWaitConfirmServices() {
        HashMap hashMap = new HashMap();
        // The values page 1, size 30 and confirmState 0 are fixed, so callers choose neither page
        // nor filter.
        hashMap.put("page", 1);
        hashMap.put("size", 30);
        hashMap.put("confirmState", 0);
        this.waitConfirmServices.setSource(new WaitConfirmServiceLoader(getServiceApi(), JsonRequestBody.toRequestBody(hashMap)).result);
    }
}
