/*
 * Observer for the membership list. On success it replaces the activity's list and feeds it to the
 * card banner. It finds the entry whose customer membership id matches the activity's id, and that
 * entry's state sets the action button's label and click handler. The matched card's powers are
 * then numbered and shown in the grid, and the banner jumps to that card. Failure and loading are
 * only logged.
 */
package app.vipcenter.callback;

import androidx.lifecycle.Observer;

import com.blankj.utilcode.util.LogUtils;
import app.ui.view.ViewExtKt;

import com.garvefen.common.androidktx.widget.ShapeTextView;
import com.garvefen.common.network.model.Resource;
import com.garvefen.healthmgr.R;
import com.garvefen.healthmgr.vipcenter.act.MembershipActivity;
import com.garvefen.healthmgr.vipcenter.bean.FunctionPower;
import com.garvefen.healthmgr.vipcenter.bean.MemberShipBean;
import com.youth.banner.Banner;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import unnamed.MembershipRenewClick;

public final class MembershipDataObserver implements Observer {
    public final MembershipActivity activity;

    public MembershipDataObserver(MembershipActivity membershipActivity) {
        this.activity = membershipActivity;
    }

    public final void onChanged(Object obj) {
        MembershipActivity membershipActivity = this.activity;
        Resource resource = (Resource) obj;
        int i2 = MembershipActivity.DEFAULT_INDEX;
        Intrinsics.checkNotNullParameter(membershipActivity, "this$0");
        int ordinal = resource.getStatus().ordinal();
        if (ordinal == 0) {
            List list = (List) resource.getData();
            if (list != null) {
                // The shared list is cleared and refilled rather than swapped, so the banner
                // adapter and later position lookups keep using the same list object.
                membershipActivity.memberShipList.clear();
                membershipActivity.memberShipList.addAll(list);
                membershipActivity.getVpCardBannerAdapter().setDatas(membershipActivity.memberShipList);
                // i3 stays 0 when no entry matches, so the first card is then shown. If several
                // entries match, the last one wins.
                int i3 = 0;
                int i4 = 0;
                for (Object obj2 : list) {
                    int i5 = i4 + 1;
                    if (i4 >= 0) {
                        MemberShipBean memberShipBean = (MemberShipBean) obj2;
                        if (memberShipBean.getCustomerMembershipId() == membershipActivity.customerMembershipId) {
                            membershipActivity.currentMemberShip = memberShipBean;
                            Integer state = memberShipBean.getState();
                            // State 0 shows "activate now" and opens the confirmation popup on
                            // click. This branch does not change the button's visibility.
                            if (state != null && state.intValue() == 0) {
                                ((ShapeTextView) membershipActivity.findViewById(R.id.btnUpLevel)).setText("立即激活");
                                ShapeTextView shapeTextView = (ShapeTextView) membershipActivity.findViewById(R.id.btnUpLevel);
                                Intrinsics.checkNotNullExpressionValue(shapeTextView, "btnUpLevel");
                                ViewExtKt.onClickWithView(shapeTextView, new MembershipStatusClick(membershipActivity));
                            } else if ((state != null && state.intValue() == 1) || (state != null && state.intValue() == 2)) {
                                int i9 = R.id.btnUpLevel;
                                ((ShapeTextView) membershipActivity.findViewById(i9)).setVisibility(0);
                                ((ShapeTextView) membershipActivity.findViewById(i9)).setText("续费/升级");
                                ShapeTextView shapeTextView3 = (ShapeTextView) membershipActivity.findViewById(i9);
                                Intrinsics.checkNotNullExpressionValue(shapeTextView3, "btnUpLevel");
                                ViewExtKt.onClickWithView(shapeTextView3, new MembershipRenewClick(0, membershipActivity));
                            } else if (state != null && state.intValue() == 4) {
                                int i8 = R.id.btnUpLevel;
                                ((ShapeTextView) membershipActivity.findViewById(i8)).setVisibility(0);
                                ((ShapeTextView) membershipActivity.findViewById(i8)).setText("续费");
                                ShapeTextView shapeTextView2 = (ShapeTextView) membershipActivity.findViewById(i8);
                                Intrinsics.checkNotNullExpressionValue(shapeTextView2, "btnUpLevel");
                                ViewExtKt.onClickWithView(shapeTextView2, new MembershipRenewClick(1, membershipActivity));
                            } else if (state != null && state.intValue() == 5) {
                                ((ShapeTextView) membershipActivity.findViewById(R.id.btnUpLevel)).setText("续费/升级");
                            }
                            i3 = i4;
                        }
                        i4 = i5;
                    } else {
                        CollectionsKt.throwIndexOverflow();
                        throw null;
                    }
                }
                // Numbers the selected card's powers 0, 1, 2 and so on before the grid shows them.
                // An empty list returned with success leaves the grid and banner position as they were.
                if (membershipActivity.memberShipList.isEmpty()) {
                    return;
                }
                // The index written into each power is its position in that card's power list. For
                // example, three powers get 0, 1 and 2.
                int i10 = 0;
                for (Object obj3 : membershipActivity.memberShipList.get(i3).getFunctionPowerList()) {
                    int i11 = i10 + 1;
                    if (i10 >= 0) {
                        ((FunctionPower) obj3).setIndex(i10);
                        i10 = i11;
                    } else {
                        CollectionsKt.throwIndexOverflow();
                        throw null;
                    }
                }
                // The banner jumps to the matched card without animation, so it lines up with the
                // grid that now shows that card's powers.
                membershipActivity.getMAdapter().setList(membershipActivity.memberShipList.get(i3).getFunctionPowerList());
                ((Banner) membershipActivity.findViewById(R.id.vpCardBanner)).setCurrentItem(i3, false);
            }
        } else if (ordinal == 1) {
            // The failure message is only logged, and the screen keeps its previous contents.
            LogUtils.d("加载失败---" + resource.getMessage() + "--");
        } else if (ordinal == 2) {
            LogUtils.d("加载中-----");
        }
    }
}
