/*
 * Fills the home page commodity sections from a loaded Resource whose data is a list of
 * CommodityBean. Only a status with ordinal 0 is handled, and null data does nothing. Each bean's
 * commodityType picks a section. Type 0 fills up to three service slots and type 11 up to three
 * consult slots, both wired to HomeFragmentClick. Type 12 fills up to four slots wired to
 * CommodityClickListener, plus a more-services button. Any other type is passed over. Per slot,
 * UiHelper writes the DTO's name and then its remark, and the view each of those calls returns is
 * the root for the next lookup.
 */
package app.homeservice.ui;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import com.qmuiteam.qmui.layout.QMUILinearLayout;
import com.garvefen.common.network.model.Resource;
import com.garvefen.healthmgr.R;
import com.garvefen.healthmgr.homeservice.bean.CommodityBean;
import com.garvefen.healthmgr.homeservice.bean.CommodityDTO;
import com.garvefen.healthmgr.homeservice.fragment.HomeFragment;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import app.support.UiHelper;
import app.ui.view.ViewExtKt;
import kotlin.jvm.internal.Intrinsics;
import unnamed.CommodityClickListener;
import unnamed.HomeFragmentClick;

public final class HomeCommodityObserver implements Observer {
    public final HomeFragment fragment;

    public HomeCommodityObserver(HomeFragment homeFragment) {
        this.fragment = homeFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        HomeFragment homeFragment = this.fragment;
        Resource resource = (Resource) obj;
        int initialPosition = HomeFragment.INITIAL_POSITION;
        Intrinsics.checkNotNullParameter(homeFragment, "this$0");
        // Any status other than ordinal 0 leaves the section views exactly as they were.
        if (resource.getStatus().ordinal() == 0) {
            List list = (List) resource.getData();
            if (list != null) {
                // The capacity is the list size when the data is a Collection, otherwise 10; one
                // Unit is added per bean, whatever its type.
                ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(list, 10));
                Iterator it = list.iterator();
                while (it.hasNext()) {
                    CommodityBean commodityBean = (CommodityBean) it.next();
                    // Type 0 fills slots 0 to 2 from DTO positions 0 to 2; each slot needs its DTO
                    // position to exist.
                    if (commodityBean.getCommodityType() == 0) {
                        if (!commodityBean.getCommodityDTOList().isEmpty()) {
                            // HomeFragmentClick receives slot number 0 and the first DTO's
                            // commodity id, captured now rather than at click time.
                            int commodityId = commodityBean.getCommodityDTOList().get(0).getCommodityId();
                            commodityBean.getCommodityType();
                            CommodityDTO commodityDTO = commodityBean.getCommodityDTOList().get(0);
                            View view = homeFragment.getView();
                            // bindCommodityName's returned view is searched for the remark
                            // TextView, and bindCommodityRemark's returned view is searched for
                            // the click target. A null return at either step makes every later
                            // lookup null.
                            View nameRoot = UiHelper.bindCommodityName(commodityDTO, (TextView) (view == null ? null : view.findViewById(R.id.tv_commodity_name)), homeFragment);
                            View remarkRoot = UiHelper.bindCommodityRemark(commodityBean.getCommodityDTOList().get(0), (TextView) (nameRoot == null ? null : nameRoot.findViewById(R.id.tv_commodity_reamrk)), homeFragment);
                            View serviceOne = remarkRoot == null ? null : remarkRoot.findViewById(R.id.service_one);
                            // A null click target, for example when the fragment has no root view
                            // yet, throws NullPointerException naming service_one and stops the
                            // rest of this update.
                            Intrinsics.checkNotNullExpressionValue(serviceOne, "service_one");
                            ViewExtKt.onClickWithView(serviceOne, new HomeFragmentClick(0, commodityId, homeFragment));
                        }
                        // With exactly two DTOs, slots 0 and 1 are filled and the third service
                        // view keeps whatever text and listener an earlier emission gave it.
                        if (commodityBean.getCommodityDTOList().size() > 1) {
                            commodityBean.getCommodityType();
                            int commodityId = commodityBean.getCommodityDTOList().get(1).getCommodityId();
                            CommodityDTO commodityDTO2 = commodityBean.getCommodityDTOList().get(1);
                            View view2 = homeFragment.getView();
                            View nameRoot2 = UiHelper.bindCommodityName(commodityDTO2, (TextView) (view2 == null ? null : view2.findViewById(R.id.tv_two_commodity_name)), homeFragment);
                            View remarkRoot2 = UiHelper.bindCommodityRemark(commodityBean.getCommodityDTOList().get(1), (TextView) (nameRoot2 == null ? null : nameRoot2.findViewById(R.id.tv_two_commodity_reamrk)), homeFragment);
                            View serviceTwo = remarkRoot2 == null ? null : remarkRoot2.findViewById(R.id.service_two);
                            Intrinsics.checkNotNullExpressionValue(serviceTwo, "service_two");
                            ViewExtKt.onClickWithView(serviceTwo, new HomeFragmentClick(1, commodityId, homeFragment));
                        }
                        // Slot numbers passed on are 0, 1 and 2 for type 0, and 3, 4 and 5 for
                        // type 11, so a single HomeFragmentClick class serves six distinct views.
                        if (commodityBean.getCommodityDTOList().size() > 2) {
                            commodityBean.getCommodityType();
                            int commodityId2 = commodityBean.getCommodityDTOList().get(2).getCommodityId();
                            CommodityDTO commodityDTO3 = commodityBean.getCommodityDTOList().get(2);
                            View view3 = homeFragment.getView();
                            View nameRoot3 = UiHelper.bindCommodityName(commodityDTO3, (TextView) (view3 == null ? null : view3.findViewById(R.id.tv_thr_commodity_name)), homeFragment);
                            View remarkRoot3 = UiHelper.bindCommodityRemark(commodityBean.getCommodityDTOList().get(2), (TextView) (nameRoot3 == null ? null : nameRoot3.findViewById(R.id.tv_thr_commodity_reamrk)), homeFragment);
                            View serviceThr = remarkRoot3 == null ? null : remarkRoot3.findViewById(R.id.service_thr);
                            Intrinsics.checkNotNullExpressionValue(serviceThr, "service_thr");
                            ViewExtKt.onClickWithView(serviceThr, new HomeFragmentClick(2, commodityId2, homeFragment));
                        }
                    } else {
                        // Type 11 uses the same three-position pattern with the zk_ views and slot
                        // numbers 3 to 5.
                        if (commodityBean.getCommodityType() == 11) {
                            if (!commodityBean.getCommodityDTOList().isEmpty()) {
                                int commodityId3 = commodityBean.getCommodityDTOList().get(0).getCommodityId();
                                commodityBean.getCommodityType();
                                CommodityDTO commodityDTO4 = commodityBean.getCommodityDTOList().get(0);
                                View view4 = homeFragment.getView();
                                View nameRoot4 = UiHelper.bindCommodityName(commodityDTO4, (TextView) (view4 == null ? null : view4.findViewById(R.id.tv_zk_commodity_name)), homeFragment);
                                View remarkRoot4 = UiHelper.bindCommodityRemark(commodityBean.getCommodityDTOList().get(0), (TextView) (nameRoot4 == null ? null : nameRoot4.findViewById(R.id.tv_zk_commodity_reamrk)), homeFragment);
                                View zkConsult = remarkRoot4 == null ? null : remarkRoot4.findViewById(R.id.zk_consult);
                                Intrinsics.checkNotNullExpressionValue(zkConsult, "zk_consult");
                                ViewExtKt.onClickWithView(zkConsult, new HomeFragmentClick(3, commodityId3, homeFragment));
                            }
                            if (commodityBean.getCommodityDTOList().size() > 1) {
                                commodityBean.getCommodityType();
                                int commodityId4 = commodityBean.getCommodityDTOList().get(1).getCommodityId();
                                CommodityDTO commodityDTO5 = commodityBean.getCommodityDTOList().get(1);
                                View view5 = homeFragment.getView();
                                // Unlike slot 3, the name TextView here is found inside the
                                // zk_zjgh container. If that container is missing, the cast null
                                // has findViewById called on it and throws NullPointerException.
                                View nameView = ((QMUILinearLayout) (view5 == null ? null : view5.findViewById(R.id.zk_zjgh))).findViewById(R.id.tv_zk_zjgh_name);
                                View nameRoot5 = UiHelper.bindCommodityName(commodityDTO5, (TextView) nameView, homeFragment);
                                // The remark lookup goes through zk_zjgh again, found this time
                                // under the view bindCommodityName returned.
                                View remarkView = ((QMUILinearLayout) (nameRoot5 == null ? null : nameRoot5.findViewById(R.id.zk_zjgh))).findViewById(R.id.tv_zk_zjgh_reamrk);
                                View remarkRoot5 = UiHelper.bindCommodityRemark(commodityBean.getCommodityDTOList().get(1), (TextView) remarkView, homeFragment);
                                View zkZjgh = remarkRoot5 == null ? null : remarkRoot5.findViewById(R.id.zk_zjgh);
                                Intrinsics.checkNotNullExpressionValue(zkZjgh, "zk_zjgh");
                                ViewExtKt.onClickWithView(zkZjgh, new HomeFragmentClick(4, commodityId4, homeFragment));
                            }
                            if (commodityBean.getCommodityDTOList().size() > 2) {
                                commodityBean.getCommodityType();
                                int commodityId5 = commodityBean.getCommodityDTOList().get(2).getCommodityId();
                                CommodityDTO commodityDTO6 = commodityBean.getCommodityDTOList().get(2);
                                View view6 = homeFragment.getView();
                                // Slot 5 repeats the container lookup of slot 4, using zk_mdt for
                                // the name and the remark.
                                View nameView2 = ((QMUILinearLayout) (view6 == null ? null : view6.findViewById(R.id.zk_mdt))).findViewById(R.id.tv_zk_mdt_name);
                                View nameRoot6 = UiHelper.bindCommodityName(commodityDTO6, (TextView) nameView2, homeFragment);
                                View remarkView2 = ((QMUILinearLayout) (nameRoot6 == null ? null : nameRoot6.findViewById(R.id.zk_mdt))).findViewById(R.id.tv_zk_mdt_reamrk);
                                View remarkRoot6 = UiHelper.bindCommodityRemark(commodityBean.getCommodityDTOList().get(2), (TextView) remarkView2, homeFragment);
                                View zkMdt = remarkRoot6 == null ? null : remarkRoot6.findViewById(R.id.zk_mdt);
                                Intrinsics.checkNotNullExpressionValue(zkMdt, "zk_mdt");
                                ViewExtKt.onClickWithView(zkMdt, new HomeFragmentClick(5, commodityId5, homeFragment));
                            }
                        } else if (commodityBean.getCommodityType() == 12) {
                            // The type, which is always 12 here, is kept for the more-services
                            // listener below.
                            int moreCommodityType = commodityBean.getCommodityType();
                            int index = 0;
                            if (!commodityBean.getCommodityDTOList().isEmpty()) {
                                for (Object item : commodityBean.getCommodityDTOList()) {
                                    int nextIndex = index + 1;
                                    // The index can only turn negative after an int overflow past
                                    // Integer.MAX_VALUE items; that case throws instead of
                                    // binding.
                                    if (index >= 0) {
                                        CommodityDTO dto = (CommodityDTO) item;
                                        // only the first four items have a slot in the layout
                                        boolean inRange = index >= 0 && index <= 3;
                                        if (inRange) {
                                            // Example: five DTOs bind positions 0 to 3. The fifth
                                            // DTO is skipped but still advances index to 5.
                                            if (index == 0) {
                                                View view7 = homeFragment.getView();
                                                View nameRoot7 = UiHelper.bindCommodityName(dto, (TextView) (view7 == null ? null : view7.findViewById(R.id.tv_xz_one_name)), homeFragment);
                                                View remarkRoot7 = UiHelper.bindCommodityRemark(dto, (TextView) (nameRoot7 == null ? null : nameRoot7.findViewById(R.id.tv_xz_one_reamrk)), homeFragment);
                                                View slXzOne = remarkRoot7 == null ? null : remarkRoot7.findViewById(R.id.sl_xz_one);
                                                Intrinsics.checkNotNullExpressionValue(slXzOne, "sl_xz_one");
                                                // Unlike HomeFragmentClick, CommodityClickListener
                                                // receives the whole DTO rather than just its id.
                                                ViewExtKt.onClickWithView(slXzOne, new CommodityClickListener(0, homeFragment, dto));
                                            } else if (index == 1) {
                                                View view8 = homeFragment.getView();
                                                View nameRoot8 = UiHelper.bindCommodityName(dto, (TextView) (view8 == null ? null : view8.findViewById(R.id.tv_xz_two_name)), homeFragment);
                                                View remarkRoot8 = UiHelper.bindCommodityRemark(dto, (TextView) (nameRoot8 == null ? null : nameRoot8.findViewById(R.id.tv_xz_two_reamrk)), homeFragment);
                                                View slXzTwo = remarkRoot8 == null ? null : remarkRoot8.findViewById(R.id.sl_xz_two);
                                                Intrinsics.checkNotNullExpressionValue(slXzTwo, "sl_xz_two");
                                                ViewExtKt.onClickWithView(slXzTwo, new CommodityClickListener(1, homeFragment, dto));
                                            } else if (index == 2) {
                                                View view9 = homeFragment.getView();
                                                View nameRoot9 = UiHelper.bindCommodityName(dto, (TextView) (view9 == null ? null : view9.findViewById(R.id.tv_xz_thr_name)), homeFragment);
                                                // Slot 2 uses the ids tv_xz_thr_remark and
                                                // ll_xz_thr, spelled differently from the _reamrk
                                                // and sl_ ids of slots 0 and 1.
                                                View remarkRoot9 = UiHelper.bindCommodityRemark(dto, (TextView) (nameRoot9 == null ? null : nameRoot9.findViewById(R.id.tv_xz_thr_remark)), homeFragment);
                                                View llXzThr = remarkRoot9 == null ? null : remarkRoot9.findViewById(R.id.ll_xz_thr);
                                                Intrinsics.checkNotNullExpressionValue(llXzThr, "ll_xz_thr");
                                                ViewExtKt.onClickWithView(llXzThr, new CommodityClickListener(2, homeFragment, dto));
                                            } else if (index == 3) {
                                                View view10 = homeFragment.getView();
                                                // Slot 3 writes its name into tv_xz_four_title
                                                // rather than a _name view.
                                                View nameRoot10 = UiHelper.bindCommodityName(dto, (TextView) (view10 == null ? null : view10.findViewById(R.id.tv_xz_four_title)), homeFragment);
                                                View remarkRoot10 = UiHelper.bindCommodityRemark(dto, (TextView) (nameRoot10 == null ? null : nameRoot10.findViewById(R.id.tv_xz_four_remark)), homeFragment);
                                                View llXzFour = remarkRoot10 == null ? null : remarkRoot10.findViewById(R.id.ll_xz_four);
                                                Intrinsics.checkNotNullExpressionValue(llXzFour, "ll_xz_four");
                                                ViewExtKt.onClickWithView(llXzFour, new CommodityClickListener(3, homeFragment, dto));
                                            }
                                        }
                                        index = nextIndex;
                                    } else {
                                        CollectionsKt.throwIndexOverflow();
                                        throw null;
                                    }
                                }
                            }
                            // The more-services button is wired even when the DTO list is empty.
                            // It gets the whole bean and its type, so it is set up on every
                            // type-12 emission.
                            View view11 = homeFragment.getView();
                            View moreService = view11 == null ? null : view11.findViewById(R.id.ll_xz_more_service);
                            Intrinsics.checkNotNullExpressionValue(moreService, "ll_xz_more_service");
                            // A missing ll_xz_more_service, or a null root view, throws
                            // NullPointerException here through the check above.
                            ViewExtKt.onClickWithView(moreService, new CommodityMoreClickListener(homeFragment, commodityBean, moreCommodityType));
                        }
                    }
                    // One entry is added per bean, whatever its type, including types that bind
                    // nothing.
                    arrayList.add(Unit.INSTANCE);
                }
            }
        }
    }
}
