/*
 * Fills ProIntroduceActivity's product screen from a GoodsDetailBean, and does nothing unless the
 * Resource status has ordinal 0 and the data is non-null. It loads the top and detail images, sets
 * the title and prices, builds a count line and a joined description of the included products,
 * shows or hides the remark section, and binds click handlers. ProIntroduceClickAction is created
 * with codes 0 to 3 for the top image, the product content, the remark section and the buy button,
 * each holding the activity and the same bean. The contact button gets ContactClickListener
 * instead.
 */
package app.homeservice.listener;

import com.blankj.utilcode.util.ConvertUtils;
import app.support.UiExt;
import com.garvefen.common.androidktx.core.ImageViewExtKt;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.lifecycle.Observer;

import com.garvefen.common.androidktx.widget.ShapeTextView;
import com.garvefen.common.androidktx.widget.TitleBar;
import com.garvefen.common.network.model.Resource;
import com.garvefen.healthmgr.R$id;
import com.garvefen.healthmgr.homeservice.act.ProIntroduceActivity;
import com.garvefen.healthmgr.obratra.bean.GoodsDetailBean;
import com.garvefen.healthmgr.obratra.bean.Product;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import app.support.UiHelper;
import app.ui.view.SpHelper;
import app.ui.view.ViewExtKt;

import unnamed.ProIntroduceClickAction;

public final class ProIntroduceDataObserver implements Observer {
    public final ProIntroduceActivity activity;

    public ProIntroduceDataObserver(ProIntroduceActivity proIntroduceActivity) {
        this.activity = proIntroduceActivity;
    }

    @Override
    public final void onChanged(final Object t) {
        ProIntroduceActivity activity = this.activity;
        Resource resource = (Resource) t;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        if (resource.getStatus().ordinal() == 0) {
            GoodsDetailBean data = (GoodsDetailBean) resource.getData();
            if (data != null) {
                ImageView topImage = (ImageView) activity.findViewById(R$id.detail_top_im);
                // content collects the product description. It stays empty when the product list
                // is null, so dynamicView is then set to an empty string.
                String content = "";
                Intrinsics.checkNotNullExpressionValue(topImage, "");
                ImageViewExtKt.load(topImage, data.getThumbnail(), 0, 0, false, false, 0, false, false);
                // Code 0 binds the top image.
                ViewExtKt.onClickWithView(topImage, new ProIntroduceClickAction(0, activity, data));
                ((TitleBar) activity.findViewById(R$id.title_bar)).setTitle(data.getCommodityName());
                ((TextView) activity.findViewById(R$id.tv_title)).setText(data.getCommodityName());
                ((TextView) activity.findViewById(R$id.tv_detail_money)).setText(UiExt.priceText(data.getPresentPrice()));
                // The prices are compared with ==. When they are equal, the original price is
                // hidden with visibility 8 (View.GONE). Otherwise it is shown with 0
                // (View.VISIBLE) behind a currency prefix.
                if (data.getPresentPrice() == data.getOriginalPrice()) {
                    ((TextView) activity.findViewById(R$id.tv_origin_money)).setVisibility(8);
                } else {
                    // Paint flag 16 is Paint.STRIKE_THRU_TEXT_FLAG, so the original price is drawn
                    // struck through.
                    int originMoneyId = R$id.tv_origin_money;
                    ((TextView) activity.findViewById(originMoneyId)).setVisibility(0);
                    ((TextView) activity.findViewById(originMoneyId))
                            .setText(Intrinsics.stringPlus("\u00a5", UiExt.priceText(data.getOriginalPrice())));
                    ((TextView) activity.findViewById(originMoneyId)).setPaintFlags(16);
                }
                TextView countView = (TextView) activity.findViewById(R$id.tvHaveTit);
                // The count line is the prefix text, then the number of products, then the suffix
                // text.
                StringBuilder builder = UiHelper.newBuilderFromString("\u5305\u542b");
                List<Product> productList = data.getProductList();
                countView.setText(builder.append(productList == null ? null : Integer.valueOf(productList.size()))
                        .append("\u9879\u5185\u5bb9").toString());
                // Each product adds its name, "*", its num and its unit name, or its name with the
                // unlimited suffix when num is -1. A separator goes between items but not after
                // the last. For example, products A (num 2, unit u) and B (num -1) give "A*2u",
                // then the separator, then "B*" with the unlimited suffix.
                Iterable products = data.getProductList();
                if (products != null) {
                    int index = 0;
                    for (Object item : products) {
                        int nextIndex = index + 1;
                        // index can only go negative through int overflow; this follows Kotlin's
                        // indexed iteration check.
                        if (index < 0) {
                            CollectionsKt.throwIndexOverflow();
                            throw null;
                        }
                        Product product = (Product) item;
                        // A count of -1 stands for unlimited uses
                        content = Intrinsics.stringPlus(content,
                                product.getNum() != -1
                                ? product.getProductName() + "*" + product.getNum() + product.getUnitName()
                                : Intrinsics.stringPlus(product.getProductName(), "*\u65e0\u9650\u6b21"));
                        // The list is read again on each pass to find the last index. With three
                        // items, size - 1 is 2, so separators follow index 0 and 1 only.
                        // checkNotNull throws if getProductList returns null at this point.
                        List<Product> allProducts = data.getProductList();
                        Intrinsics.checkNotNull(allProducts);
                        if (index < allProducts.size() - 1) {
                            content = Intrinsics.stringPlus(content, "\u3001");
                        }
                        index = nextIndex;
                    }
                }
                int dynamicViewId = R$id.dynamicView;
                ((TextView) activity.findViewById(dynamicViewId)).setText(content);
                TextView dynamicView = (TextView) activity.findViewById(dynamicViewId);
                Intrinsics.checkNotNullExpressionValue(dynamicView, "dynamicView");
                // Adds an 18dp square compound drawable to dynamicView through SpHelper. tvProInfo
                // gets the same call below when its text is ellipsized.
                SpHelper.setCompoundDrawablesSquare(dynamicView, ConvertUtils.dp2px(18.0F), 0, 0, 2131231244, 0, 22);
                LinearLayout contentLayout = (LinearLayout) activity.findViewById(R$id.llProContent);
                Intrinsics.checkNotNullExpressionValue(contentLayout, "llProContent");
                // Code 1 binds the product content block.
                ViewExtKt.onClickWithView(contentLayout, new ProIntroduceClickAction(1, activity, data));
                String remark = data.getRemark();
                // A null or empty remark hides the intro section and binds no click on it.
                if (remark == null || remark.length() == 0) {
                    LinearLayout introLayout = (LinearLayout) activity.findViewById(R$id.llProIntro);
                    Intrinsics.checkNotNullExpressionValue(introLayout, "llProIntro");
                    ViewExtKt.hide(introLayout);
                } else {
                    int introLayoutId = R$id.llProIntro;
                    LinearLayout introLayout = (LinearLayout) activity.findViewById(introLayoutId);
                    Intrinsics.checkNotNullExpressionValue(introLayout, "llProIntro");
                    ViewExtKt.show(introLayout);
                    // The ellipsis check reads the layout's last line: a count above 0 means the
                    // remark was cut off, and only then is the drawable added.
                    int proInfoId = R$id.tvProInfo;
                    ((TextView) activity.findViewById(proInfoId)).setText(data.getRemark());
                    // Only an ellipsized remark gets the drawable
                    if (((TextView) activity.findViewById(proInfoId)).getLayout()
                            .getEllipsisCount(((TextView) activity.findViewById(proInfoId)).getLineCount() - 1) > 0) {
                        TextView proInfo = (TextView) activity.findViewById(proInfoId);
                        Intrinsics.checkNotNullExpressionValue(proInfo, "tvProInfo");
                        SpHelper.setCompoundDrawablesSquare(proInfo, ConvertUtils.dp2px(18.0F), 0, 0, 2131231244, 0, 22);
                    }
                    LinearLayout clickableIntro = (LinearLayout) activity.findViewById(introLayoutId);
                    Intrinsics.checkNotNullExpressionValue(clickableIntro, "llProIntro");
                    // Code 2 binds the intro section, and only when a remark is shown.
                    ViewExtKt.onClickWithView(clickableIntro, new ProIntroduceClickAction(2, activity, data));
                }
                AppCompatImageView photoProduct = (AppCompatImageView) activity.findViewById(R$id.imPhotoProduct);
                Intrinsics.checkNotNullExpressionValue(photoProduct, "imPhotoProduct");
                // The detail image loads with the same arguments as the top image.
                ImageViewExtKt.load(photoProduct, data.getDetailedDiagram(), 0, 0, false, false, 0, false, false);
                TextView kfButton = (TextView) activity.findViewById(R$id.btnKf);
                Intrinsics.checkNotNullExpressionValue(kfButton, "btnKf");
                // The contact button's listener receives only the activity, not the bean.
                ViewExtKt.onClickWithView(kfButton, new ContactClickListener(activity));
                ShapeTextView buyButton = (ShapeTextView) activity.findViewById(R$id.btnBuy);
                Intrinsics.checkNotNullExpressionValue(buyButton, "btnBuy");
                // Code 3 binds the buy button.
                ViewExtKt.onClickWithView(buyButton, new ProIntroduceClickAction(3, activity, data));
            }
        }
    }
}
