/*
 * Handles pull-to-refresh on the home screen by restarting the home data loads one after another
 * without waiting for any of them. These cover greetings, banners, static images, greeting detail,
 * the default project, member messages, the doctor list, special services, commodities and
 * posters.
 */
package app.homeservice.ui;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.GlobalScope;
import com.garvefen.common.bean.User;
import com.garvefen.common.livedata.SingleSourceLiveData;
import com.garvefen.healthmgr.homeservice.fragment.HomeFragment;
import com.garvefen.healthmgr.homeservice.vm.JkServiceViewModel;
import com.garvefen.healthmgr.vm.MemberVM;

import app.data.livedata.CommodityListLoader;
import app.data.livedata.PosterListLoader;
import app.data.livedata.ServiceRepository;
import app.member.coroutine.BannerListCoroutine;
import app.member.coroutine.CustomerServiceMsgCoroutine;
import app.member.coroutine.GreetingsDetailCoroutine;
import app.member.coroutine.GreetingsGetContinuation;
import app.vm.coroutine.AppSession;
import app.vm.coroutine.ProjectDefaultCoroutine;

import kotlin.jvm.internal.Intrinsics;

public final class HomeRefreshListener implements OnRefreshListener {
  public final HomeFragment fragment;

  public HomeRefreshListener(HomeFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public final void onRefresh(RefreshLayout it) {
    HomeFragment fragment = this.fragment;
    int initialPosition = HomeFragment.INITIAL_POSITION;

    Intrinsics.checkNotNullParameter(fragment, "this$0");
    Intrinsics.checkNotNullParameter(it, "it");
    fragment.getMemberVM().greetingsData.launch(new GreetingsGetContinuation(null));
    MemberVM memberVM = fragment.getMemberVM();
    // Banners are launched in GlobalScope, so that coroutine's lifetime is not tied to the
    // fragment or its view model.
    BuildersKt.launch(GlobalScope.INSTANCE, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new BannerListCoroutine(memberVM,null));
    AppSession.INSTANCE.loadStaticImages();
    fragment.getMemberVM().greetingsDetail.launch(new GreetingsDetailCoroutine(null));
    fragment.getProjectVM().projectData.launch(new ProjectDefaultCoroutine(null));
    fragment.getMemberMsgVM().loadMessages(fragment, false);
    fragment.getDoctorListVM().loadDoctorList();
    User user = AppSession.userData.getUser();
    // uid falls back to 0 when no user is cached or the user has no customer id, and the
    // special-services load then runs with 0.
    long uid = 0L;
    if (user != null) {
      Long customerId = user.getCustomer_id();
      if (customerId != null) {
        uid = customerId;
      }
    }
    fragment.getMemberVM().specialServices.launch(new CustomerServiceMsgCoroutine(uid, null));
    JkServiceViewModel serviceViewModel=fragment.getJkServiceViewModel();


    SingleSourceLiveData commodityList = serviceViewModel.commodityList;
    ServiceRepository commodityRepository = serviceViewModel.getServiceApi();

    // setSource replaces each list's source with the result of a new loader built on the view
    // model's service repository.
    commodityList.setSource(new CommodityListLoader(commodityRepository).result);
    serviceViewModel=fragment.getJkServiceViewModel() ;

    SingleSourceLiveData posters =  serviceViewModel.posters;

    ServiceRepository posterRepository = serviceViewModel.getServiceApi();

    // Posters are requested with 102, passed unchanged to PosterListLoader.
    posters.setSource(new PosterListLoader(posterRepository, 102).result);


  }
}
