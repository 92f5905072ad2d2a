/*
 * Fills the recommendation detail screen of its activity each time the observed value changes.
 * onChanged casts the value to a Resource and renders only when its status ordinal is 0 and its
 * data is non-null. It then writes the recommend's name, phone and company, the commodity image
 * and name, three multi-line item lists, four time fields, and either shows a before-and-after
 * block for changed personal details or hides it. Every view is looked up by id on each call and
 * nothing is cached, so each emission overwrites the text of the previous one.
 */
package app.recommend.detail;

import com.garvefen.common.androidktx.core.ImageViewExtKt;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Observer;

import app.support.UiHelper;
import com.blankj.utilcode.util.TimeUtils;

import com.garvefen.common.util.TimeUtil;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView2;
import com.garvefen.common.network.model.Resource;
import com.garvefen.healthmgr.R;
import com.garvefen.healthmgr.recommend.act.RecommendDetailActivity;
import com.garvefen.healthmgr.recommend.bean.Commodity;
import com.garvefen.healthmgr.recommend.bean.Membership;
import com.garvefen.healthmgr.recommend.bean.Product;
import com.garvefen.healthmgr.recommend.bean.Recommend;
import com.garvefen.healthmgr.recommend.bean.Service;
import com.garvefen.healthmgr.recommend.bean.SuperRecommendDetailBean;
import com.garvefen.healthmgr.recommend.bean.UpdateRecommend;

import java.util.Iterator;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

/**
 * Keeps no state besides the activity, so each update is rendered from scratch and one instance
 * can receive any number of updates.
 */
public final class RecommendDetailObserver implements Observer {
    /**
     * Target of every findViewById call; the observer reads and writes only this activity's views.
     */
    public final RecommendDetailActivity activity;

    /**
     * The value must be a Resource: another type fails the cast with ClassCastException, and a
     * null value throws at getStatus, before any view is touched.
     */
    @Override
    public final void onChanged(Object obj) {
            AppCompatActivity recommendDetailActivity = this.activity;
            Resource resource = (Resource) obj;
            int defaultId = RecommendDetailActivity.DEFAULT_ID;
            // Throws NullPointerException if the observer was built with a null activity; it runs
            // after the cast, so a wrong value type fails first.
            Intrinsics.checkNotNullParameter(recommendDetailActivity, "this$0");
            // Only the status with ordinal 0 renders anything; every other status, and a null
            // payload, leaves the screen exactly as it was.
            if (resource.getStatus().ordinal() == 0) {
                SuperRecommendDetailBean superRecommendDetailBean = (SuperRecommendDetailBean) resource.getData();
                if (superRecommendDetailBean != null) {
                    // The recommend and the commodity are dereferenced with no null check, so a
                    // payload that reaches this point must carry both.
                    Recommend recommend = superRecommendDetailBean.getRecommend();
                    ((TextView) recommendDetailActivity.findViewById(R.id.tvInviteName)).setText(recommend.getName());
                    ((TextView) recommendDetailActivity.findViewById(R.id.tvInvitePhone)).setText(recommend.getPhone());
                    ((TextView) recommendDetailActivity.findViewById(R.id.tvInviteCom)).setText(recommend.getCompany());
                    // The commodity drives the image, the product name and the three item lists
                    // that follow.
                    Commodity commodity = superRecommendDetailBean.getCommodity();
                    QMUIRadiusImageView2 productImageView = (QMUIRadiusImageView2) recommendDetailActivity.findViewById(R.id.imRecPro);
                    // Throws NullPointerException if the layout has no imRecPro view, before the
                    // image load is attempted.
                    Intrinsics.checkNotNullExpressionValue(productImageView, "imRecPro");
                    ImageViewExtKt.load(productImageView, commodity.getThumbnail(), 0, 0, false, false, 0, false, false);
                    ((TextView) recommendDetailActivity.findViewById(R.id.tvRecProName)).setText(commodity.getCommodityName());
                    // All three lists follow one rule: an empty list hides its row with GONE (8);
                    // otherwise the row is set VISIBLE (0) and its text is rebuilt from an empty
                    // string.
                    if (!commodity.getMembershipList().isEmpty()) {
                        ((LinearLayout) recommendDetailActivity.findViewById(R.id.llMemberShip)).setVisibility(0);
                        // Both the iterator and the later size() call read getMembershipList(), so
                        // the last-item test relies on the getter returning the same list each
                        // time.
                        Iterator<Membership> membershipIterator = commodity.getMembershipList().iterator();
                        // The index exists only so that the last item can be recognised; it
                        // advances through nextMembershipIndex after each entry is appended.
                        int membershipIndex = 0;
                        String membershipText = "";
                        while (true) {
                            if (!membershipIterator.hasNext()) {
                                break;
                            }
                            Object membershipItem = membershipIterator.next();
                            int nextMembershipIndex = membershipIndex + 1;
                            // The index can go negative only by wrapping past Integer.MAX_VALUE;
                            // throwIndexOverflow throws, so the throw null after it never runs.
                            if (membershipIndex < 0) {
                                CollectionsKt.throwIndexOverflow();
                                throw null;
                            }
                            Membership membership = (Membership) membershipItem;
                            // Every entry except the last ends in a newline, so there is no
                            // trailing line break: items (A, 2, box) and (B, 1, bag) give A*2box,
                            // a newline, then B*1bag, with name, star, count and unit joined
                            // without spaces.
                            if (membershipIndex != commodity.getMembershipList().size() - 1) {
                                membershipText = Intrinsics.stringPlus(membershipText, membership.getProductName() + '*' + membership.getNum() + membership.getUnitName() + '\n');
                            } else {
                                membershipText = Intrinsics.stringPlus(membershipText, membership.getProductName() + '*' + membership.getNum() + membership.getUnitName());
                            }
                            membershipIndex = nextMembershipIndex;
                        }
                        ((TextView) recommendDetailActivity.findViewById(R.id.tvMemberShipVal)).setText(membershipText);
                    } else {
                        ((LinearLayout) recommendDetailActivity.findViewById(R.id.llMemberShip)).setVisibility(8);
                    }
                    // Same format and visibility rule as the membership list, built from the
                    // service list into tvServiceVal.
                    if (!commodity.getServiceList().isEmpty()) {
                        ((LinearLayout) recommendDetailActivity.findViewById(R.id.llService)).setVisibility(0);
                        Iterator<Service> serviceIterator = commodity.getServiceList().iterator();
                        int serviceIndex = 0;
                        String serviceText = "";
                        while (true) {
                            if (!serviceIterator.hasNext()) {
                                break;
                            }
                            Object serviceItem = serviceIterator.next();
                            int nextServiceIndex = serviceIndex + 1;
                            if (serviceIndex < 0) {
                                CollectionsKt.throwIndexOverflow();
                                throw null;
                            }
                            Service service = (Service) serviceItem;
                            if (serviceIndex != commodity.getServiceList().size() - 1) {
                                serviceText = Intrinsics.stringPlus(serviceText, service.getProductName() + '*' + service.getNum() + service.getUnitName() + '\n');
                            } else {
                                serviceText = Intrinsics.stringPlus(serviceText, service.getProductName() + '*' + service.getNum() + service.getUnitName());
                            }
                            serviceIndex = nextServiceIndex;
                        }
                        ((TextView) recommendDetailActivity.findViewById(R.id.tvServiceVal)).setText(serviceText);
                    } else {
                        ((LinearLayout) recommendDetailActivity.findViewById(R.id.llService)).setVisibility(8);
                    }
                    // Same again for products, using a for-each loop instead of an explicit
                    // iterator, with the result written to tvProductVal.
                    if (!commodity.getProductList().isEmpty()) {
                        ((LinearLayout) recommendDetailActivity.findViewById(R.id.llProduct)).setVisibility(0);
                        int productIndex = 0;
                        String productText = "";
                        for (Object productItem : commodity.getProductList()) {
                            int nextProductIndex = productIndex + 1;
                            if (productIndex < 0) {
                                CollectionsKt.throwIndexOverflow();
                                throw null;
                            }
                            Product product = (Product) productItem;
                            if (productIndex != commodity.getProductList().size() - 1) {
                                productText = Intrinsics.stringPlus(productText, product.getProductName() + '*' + product.getNum() + product.getUnitName() + '\n');
                            } else {
                                productText = Intrinsics.stringPlus(productText, product.getProductName() + '*' + product.getNum() + product.getUnitName());
                            }
                            productIndex = nextProductIndex;
                        }
                        ((TextView) recommendDetailActivity.findViewById(R.id.tvProductVal)).setText(productText);
                    } else {
                        ((LinearLayout) recommendDetailActivity.findViewById(R.id.llProduct)).setVisibility(8);
                    }
                    TextView firstLoginView = (TextView) recommendDetailActivity.findViewById(R.id.tvFirstLoginTime);
                    Long loginTime = superRecommendDetailBean.getLoginTime();
                    // Falls back to "-" when there is no login time or it cannot be formatted
                    String loginText = loginTime == null ? null : TimeUtils.millis2String(loginTime.longValue());
                    firstLoginView.setText(loginText == null ? "-" : loginText);
                    // Unlike the login time, a null open time leaves tvOpenTime unchanged instead
                    // of showing a placeholder, so text from an earlier update or from the layout
                    // stays.
                    Long openTime = superRecommendDetailBean.getOpenTime();
                    if (openTime != null) {
                        ((TextView) recommendDetailActivity.findViewById(R.id.tvOpenTime)).setText(TimeUtils.millis2String(openTime.longValue()));
                    }
                    // The stop time goes to TimeUtil.formatSecond with no null check, and whatever
                    // that returns is shown as is.
                    superRecommendDetailBean.getStopTime();
                    ((TextView) recommendDetailActivity.findViewById(R.id.tvStopTime)).setText(TimeUtil.formatSecond(superRecommendDetailBean.getStopTime()));
                    // A null confirm time likewise leaves tvConfirmTime untouched.
                    Long confirmTime = superRecommendDetailBean.getConfirmTime();
                    if (confirmTime != null) {
                        ((TextView) recommendDetailActivity.findViewById(R.id.tvConfirmTime)).setText(TimeUtils.millis2String(confirmTime.longValue()));
                    }
                    // A non-null update turns on the four modify rows, the modify time and the
                    // divider, then fills each row with the old value from the recommend and the
                    // new value from the update; a null update hides the same six views.
                    if (superRecommendDetailBean.getUpdateRecommend() != null) {
                        ((LinearLayout) recommendDetailActivity.findViewById(R.id.llModifyCompany)).setVisibility(0);
                        ((LinearLayout) recommendDetailActivity.findViewById(R.id.llModifyGender)).setVisibility(0);
                        ((LinearLayout) recommendDetailActivity.findViewById(R.id.llModifyName)).setVisibility(0);
                        ((LinearLayout) recommendDetailActivity.findViewById(R.id.llModifyPhone)).setVisibility(0);
                        ((TextView) recommendDetailActivity.findViewById(R.id.tvModifyTime)).setVisibility(0);
                        // The divider is looked up as a plain View because only its visibility
                        // changes.
                        recommendDetailActivity.findViewById(R.id.divider).setVisibility(0);
                        TextView modifyTimeView = (TextView) recommendDetailActivity.findViewById(R.id.tvModifyTime);
                        // The modify line reuses the confirm time rather than a separate field;
                        // checkNotNull throws NullPointerException if an update arrives without a
                        // confirm time.
                        Long modifyConfirmTime = superRecommendDetailBean.getConfirmTime();
                        Intrinsics.checkNotNull(modifyConfirmTime);
                        // The fixed suffix is appended directly after the formatted time, with no
                        // separator.
                        modifyTimeView.setText(Intrinsics.stringPlus(TimeUtils.millis2String(modifyConfirmTime.longValue()), "修改了个人信息"));
                        TextView modifyNameView = (TextView) recommendDetailActivity.findViewById(R.id.tvModifyName);
                        // The builder comes from UiHelper seeded with a double-quote char; the old
                        // name, a fixed separator literal, the new name and a closing quote are
                        // then appended in that order.
                        StringBuilder nameBuilder = UiHelper.newBuilderFromChar('\"');
                        nameBuilder.append(superRecommendDetailBean.getRecommend().getName());
                        nameBuilder.append("\"变更为\"");
                        UpdateRecommend updateRecommend = superRecommendDetailBean.getUpdateRecommend();
                        // The branch test already showed the update is non-null, so this check
                        // passes unless the getter returns something different on a later call.
                        Intrinsics.checkNotNull(updateRecommend);
                        // StringBuilder.append(Object) writes the text null when the new name is
                        // null.
                        nameBuilder.append((Object) updateRecommend.getName());
                        nameBuilder.append('\"');
                        modifyNameView.setText(nameBuilder.toString());
                        TextView modifyPhoneView = (TextView) recommendDetailActivity.findViewById(R.id.tvModifyPhone);
                        // The phone row uses the same quoting and separator as the name row.
                        StringBuilder phoneBuilder = UiHelper.newBuilderFromChar('\"');
                        phoneBuilder.append(superRecommendDetailBean.getRecommend().getPhone());
                        phoneBuilder.append("\"变更为\"");
                        UpdateRecommend phoneUpdate = superRecommendDetailBean.getUpdateRecommend();
                        Intrinsics.checkNotNull(phoneUpdate);
                        phoneBuilder.append((Object) phoneUpdate.getPhone());
                        phoneBuilder.append('\"');
                        modifyPhoneView.setText(phoneBuilder.toString());
                        TextView modifyGenderView = (TextView) recommendDetailActivity.findViewById(R.id.tvModifyGender);
                        // The gender row starts from a plain StringBuilder because each label
                        // literal already carries its own quotes.
                        StringBuilder genderBuilder = new StringBuilder();
                        // An old gender of 1 selects the first label; any other value, such as 0
                        // or 2, selects the second.
                        genderBuilder.append(superRecommendDetailBean.getRecommend().getGender() == 1 ? "\"男\"" : "\"女\"");
                        genderBuilder.append("变更为");
                        UpdateRecommend genderUpdate = superRecommendDetailBean.getUpdateRecommend();
                        Intrinsics.checkNotNull(genderUpdate);
                        Integer gender = genderUpdate.getGender();
                        // A null new gender is treated like any value other than 1 and gets the
                        // second label.
                        genderBuilder.append((gender != null && gender.intValue() == 1) ? "\"男\"" : "\"女\"");
                        modifyGenderView.setText(genderBuilder.toString());
                        TextView modifyCompanyView = (TextView) recommendDetailActivity.findViewById(R.id.tvModifyCom);
                        // The company row appends the old company, a separator literal, the new
                        // company and a closing quote, with the same null rule for the new value.
                        StringBuilder companyBuilder = UiHelper.newBuilderFromChar('\"');
                        companyBuilder.append(superRecommendDetailBean.getRecommend().getCompany());
                        companyBuilder.append("变更为\"");
                        UpdateRecommend companyUpdate = superRecommendDetailBean.getUpdateRecommend();
                        Intrinsics.checkNotNull(companyUpdate);
                        companyBuilder.append((Object) companyUpdate.getCompany());
                        companyBuilder.append('\"');
                        modifyCompanyView.setText(companyBuilder.toString());
                    } else {
                        ((LinearLayout) recommendDetailActivity.findViewById(R.id.llModifyCompany)).setVisibility(8);
                        ((LinearLayout) recommendDetailActivity.findViewById(R.id.llModifyGender)).setVisibility(8);
                        ((LinearLayout) recommendDetailActivity.findViewById(R.id.llModifyName)).setVisibility(8);
                        ((LinearLayout) recommendDetailActivity.findViewById(R.id.llModifyPhone)).setVisibility(8);
                        ((TextView) recommendDetailActivity.findViewById(R.id.tvModifyTime)).setVisibility(8);
                        recommendDetailActivity.findViewById(R.id.divider).setVisibility(8);
                    }
                }
            }
    }

    /**
     * The activity given here is the only one this observer ever draws into; it is checked for
     * null on each update, not here.
     */
    public RecommendDetailObserver(RecommendDetailActivity recommendDetailActivity) {
        this.activity = recommendDetailActivity;
    }
}
