/*
 * Builds the body of a service tab from a Resource that wraps a list of TabBarContent modules,
 * appending one view per module to the fragment's body LinearLayout in list order. The moduleType
 * value chooses the view. Type 4 is a card with a grid of images parsed from moduleData, type 8 is
 * an auto-looping banner, and type 9 is an article card whose contents arrive later through
 * ArticleVM and ArticleCardObserver. Type 11 comes from the fragment's createHeaderView, types 3,
 * 10 and 12 inflate the plain card layout without filling it, and other types add nothing. Cards
 * of types 4 and 9 share the same title, colour and background handling.
 */
package app.homeservice.ui;

import com.garvefen.common.androidktx.core.ImageViewExtKt;
import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import com.qmuiteam.qmui.widget.QMUIFloatLayout;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView2;
import com.garvefen.common.App;
import com.garvefen.common.bean.User;
import com.garvefen.common.network.model.Resource;
import com.garvefen.common.vm.ArticleVM;
import com.garvefen.healthmgr.R;
import com.garvefen.healthmgr.homeservice.bean.ArticleChannel;
import com.garvefen.healthmgr.homeservice.bean.HealthCheckBean;
import com.garvefen.healthmgr.homeservice.bean.TabBarContent;
import com.garvefen.healthmgr.homeservice.fragment.BaseMainServiceFragment;
import com.garvefen.healthmgr.obratra.adapter.ShopBannerAdapter;
import com.youth.banner.Banner;
import com.youth.banner.indicator.CircleIndicator;

import com.garvefen.common.widget.shape.ShapeBuilder;
import com.garvefen.common.widget.shape.TagDrawable;
import com.garvefen.common.widget.shape.TagDrawable.ShapeConfigBuilder;
import app.support.UiHelper;
import app.ui.view.SpHelper;
import app.ui.view.ViewExtKt;
import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.ScreenUtils;
import app.vm.coroutine.AppSession;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import java.util.List;

public final class HomeTabContentObserver implements Observer {
    /**
     * Host fragment that supplies the body container, the context, the lifecycle owner and the
     * articleVM slot.
     */
    public final BaseMainServiceFragment fragment;

    public HomeTabContentObserver(BaseMainServiceFragment baseMainServiceFragment) {
        this.fragment = baseMainServiceFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        BaseMainServiceFragment baseMainServiceFragment = this.fragment;
        Resource resource = (Resource) obj;
        int i = BaseMainServiceFragment.NO_TAB;
        // Only status ordinal 0 is handled; any other status returns without touching the body, so
        // views already added stay in place.
        int ordinal = resource.getStatus().ordinal();
        if (ordinal == 0) {
            // Null data adds nothing; the modules are appended one after another, so the body's
            // children follow the list order.
            Iterable<TabBarContent> iterable = (List<TabBarContent>) resource.getData();
            if (iterable != null) {
                for (TabBarContent tabBarContent : iterable) {
                    View view;
                    // Holds the body lookup; it is reset to null for each module and looked up
                    // again in each case and before the final addView.
                    View view2 = null;
                    // Default subtitle, used by whichever card case runs when getRemark() returns
                    // null.
                    String str = "";
                    switch (tabBarContent.getModuleType()) {
                        case 3:
                            View view3 = baseMainServiceFragment.getView();
                            if (view3 != null) {
                                view2 = view3.findViewById(R.id.body);
                            }
                            LinearLayout linearLayout = (LinearLayout) view2;
                            // Inflated with attachToRoot false, so the body is used only for
                            // layout parameters and the view is attached later by the shared
                            // addView step.
                            view = LayoutInflater.from(baseMainServiceFragment.requireContext()).inflate(2131558400, linearLayout, false);
                            break;
                        case 4:
                            // Service card with a grid of health check images
                            View view4 = baseMainServiceFragment.getView();
                            if (view4 != null) {
                                view2 = view4.findViewById(R.id.body);
                            }
                            LinearLayout linearLayout2 = (LinearLayout) view2;
                            View inflate = LayoutInflater.from(baseMainServiceFragment.requireContext()).inflate(2131558400, linearLayout2, false);
                            TextView textView = (TextView) inflate.findViewById(R.id.cardTit);
                            // A null module name is shown as an empty title rather than left as
                            // the layout's default text.
                            String moduleName = tabBarContent.getModuleName();
                            if (moduleName == null) {
                                moduleName = "";
                            }
                            textView.setText(moduleName);
                            TextView textView2 = (TextView) inflate.findViewById(R.id.cardTit);
                            String fontColor = tabBarContent.getFontColor();
                            if (fontColor != null) {
                                // The colour string may come with or without a leading '#', so one is
                                // added when missing before parsing; "4971FF" becomes "#4971FF". A
                                // null colour keeps the layout's own text colour, and a malformed one
                                // makes parseColor throw, so the whole update stops.
                                textView2.setTextColor(Color.parseColor(StringsKt.startsWith(fontColor, "#", false) ? String.valueOf(tabBarContent.getFontColor()) : Intrinsics.stringPlus("#", tabBarContent.getFontColor())));
                            }
                            TextView textView3 = (TextView) inflate.findViewById(R.id.cardSubTit);
                            String remark = tabBarContent.getRemark();
                            if (remark != null) {
                                str = remark;
                            }
                            textView3.setText(str);
                            String webView = tabBarContent.getWebView();
                            // With no web view link, the "more" button is hidden. Otherwise it
                            // gets a fixed label and colour, is shown, and its click hands this
                            // module to ServiceGuideClickListener.
                            if (webView == null || webView.length() == 0) {
                                TextView textView4 = (TextView) inflate.findViewById(R.id.btnMore);
                                ViewExtKt.hide(textView4);
                            } else {
                                ((TextView) inflate.findViewById(R.id.btnMore)).setText("\u670d\u52a1\u6307\u5357>");
                                ((TextView) inflate.findViewById(R.id.btnMore)).setTextColor(Color.parseColor("#4971FF"));
                                TextView textView4 = (TextView) inflate.findViewById(R.id.btnMore);
                                ViewExtKt.show(textView4);
                                TextView textView5 = (TextView) inflate.findViewById(R.id.btnMore);
                                ViewExtKt.onClick(textView5, new ServiceGuideClickListener(tabBarContent, baseMainServiceFragment));
                            }
                            // A background colour turns cardTopBody into a gradient built from the
                            // parsed colour, a fixed colour resource and angle 270. A missing
                            // colour leaves the layout's own background.
                            if (tabBarContent.getBackgroundColor() != null) {
                                LinearLayout linearLayout3 = (LinearLayout) inflate.findViewById(R.id.cardTopBody);
                                Context requireContext = baseMainServiceFragment.requireContext();
                                ShapeConfigBuilder shapeConfigBuilder = new ShapeConfigBuilder(requireContext);
                                String backgroundColor = tabBarContent.getBackgroundColor();
                                // The getter is called again after the null test, so its result is
                                // checked once more before it is parsed.
                                Intrinsics.checkNotNull(backgroundColor);
                                shapeConfigBuilder.color = Color.parseColor(StringsKt.startsWith(backgroundColor, "#", false) ? String.valueOf(tabBarContent.getBackgroundColor()) : Intrinsics.stringPlus("#", tabBarContent.getBackgroundColor()));
                                shapeConfigBuilder.setColorRes(2131100301);
                                shapeConfigBuilder.setAngle(270);
                                TagDrawable tagDrawable = shapeConfigBuilder.build();
                                ShapeBuilder shapeBuilder = new ShapeBuilder(UiHelper.contextOfLayout(linearLayout3, "context", "context"), null);
                                shapeBuilder.gradient = tagDrawable;
                                shapeBuilder.applyTo(linearLayout3);
                            }
                            // -1 (match parent) unless the images are laid out two per row
                            int itemWidth = -1;
                            String moduleData = tabBarContent.getModuleData();
                            // moduleData is read by Gson as a JSON list of HealthCheckBean, with
                            // dates in the "yyyy-MM-dd HH:mm:ss" pattern. A null moduleData or an
                            // empty list adds no images, but the card is still added.
                            List<HealthCheckBean> list = moduleData == null ? null : (List<HealthCheckBean>) UiHelper.createGson("yyyy-MM-dd HH:mm:ss").fromJson(moduleData, new HealthCheckListType().getType());
                            if (!(list == null || list.isEmpty())) {
                                Float ratio = tabBarContent.getRatio();
                                // The ratio is the image height as a fraction of its width, with
                                // 0.29 used when the server sends none.
                                float f = ratio == null ? 0.29f : ratio.floatValue();
                                // Single-image height example: a 1080 px screen at density 3 gives
                                // dp2px(48) = 144, and (1080 - 144) * 0.29 = 271.44, which becomes
                                // 271 px. The width stays -1, so the image fills the row.
                                int itemHeight = (int) (((float) (ScreenUtils.getScreenWidth() - ConvertUtils.dp2px(48.0f))) * f);
                                if (list.size() > 1) {
                                    // Two or more images go two per row, with an 11 dp gap between
                                    // them. At 1080 px and density 3, (1080 - 186) / 2 = 447 px
                                    // wide, and with ratio 0.29 the height is (int) 129.63 = 129
                                    // px.
                                    itemWidth = (ScreenUtils.getScreenWidth() - ConvertUtils.dp2px(62.0f)) / 2;
                                    ((QMUIFloatLayout) inflate.findViewById(R.id.cardMidBody)).setChildHorizontalSpacing(ConvertUtils.dp2px(11.0f));
                                    itemHeight = (int) (((float) itemWidth) * f);
                                }
                                // Vertical spacing matters only once a second row exists, which
                                // needs at least three images.
                                if (list.size() > 2) {
                                    ((QMUIFloatLayout) inflate.findViewById(R.id.cardMidBody)).setChildVerticalSpacing(ConvertUtils.dp2px(8.0f));
                                }
                                // Each bean becomes a rounded image with 8 dp corners. FIT_XY
                                // stretches it to the shared width and height, and its click opens
                                // that bean through HealthCheckItemClickListener.
                                for (HealthCheckBean healthCheckBean : list) {
                                    ViewGroup floatLayout = (QMUIFloatLayout) inflate.findViewById(R.id.cardMidBody);
                                    QMUIRadiusImageView2 imageView = new QMUIRadiusImageView2(baseMainServiceFragment.getActivity());
                                    imageView.setAdjustViewBounds(true);
                                    imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                                    imageView.setCornerRadius(ConvertUtils.dp2px(8.0f));
                                    ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(itemWidth, itemHeight);
                                    ImageViewExtKt.load(imageView, healthCheckBean.getIcon(), 0, 0, false, false, 0, false, false);
                                    ViewExtKt.onClick(imageView, new HealthCheckItemClickListener(baseMainServiceFragment, healthCheckBean));
                                    floatLayout.addView(imageView, params);
                                }
                            }
                            view = inflate;
                            break;
                        case 8:
                            // Banner
                            String moduleData2 = tabBarContent.getModuleData();
                            // The banner's moduleData is parsed the same way into a list for
                            // ShopBannerAdapter; a null or empty list makes view null, so no
                            // banner is added.
                            List list2 = moduleData2 == null ? null : (List) UiHelper.createGson("yyyy-MM-dd HH:mm:ss").fromJson(moduleData2, new ShopBannerListType().getType());
                            if (!(list2 == null || list2.isEmpty())) {
                                View view5 = baseMainServiceFragment.getView();
                                if (view5 != null) {
                                    view2 = view5.findViewById(R.id.body);
                                }
                                LinearLayout linearLayout4 = (LinearLayout) view2;
                                // Banner height is 0.4665 of the screen width less 32. For
                                // example, (1080 - 32) * 0.4665 = 488.89, which becomes 488 px
                                // after the cast.
                                int bannerHeight = (int) ((ScreenUtils.getScreenWidth() - 32.0f) * 0.4665);
                                view = LayoutInflater.from(baseMainServiceFragment.requireContext()).inflate(2131558760, linearLayout4, false);
                                ((Banner) view.findViewById(R.id.banner)).addBannerLifecycleObserver(baseMainServiceFragment.getViewLifecycleOwner()).setAdapter(new ShopBannerAdapter(list2)).setLoopTime(3000L).setOnBannerListener(new BannerClickListener(baseMainServiceFragment)).setIndicator(new CircleIndicator(App.getAppContext()));
                                ((Banner) view.findViewById(R.id.banner)).start();
                                // The computed height replaces the inflated one through fresh
                                // layout params, since layout params only take effect when set
                                // back on the view.
                                ViewGroup.LayoutParams layoutParams = ((Banner) view.findViewById(R.id.banner)).getLayoutParams();
                                layoutParams.height = bannerHeight;
                                ((Banner) view.findViewById(R.id.banner)).setLayoutParams(layoutParams);
                                break;
                            } else {
                                view = null;
                                break;
                            }
                        case 9:
                            // Article card
                            View view6 = baseMainServiceFragment.getView();
                            if (view6 != null) {
                                view2 = view6.findViewById(R.id.body);
                            }
                            LinearLayout linearLayout5 = (LinearLayout) view2;
                            // The article card uses the same layout as type 4, but its "more"
                            // button is always shown and opens BaseServiceDetailClickListener.
                            view = LayoutInflater.from(baseMainServiceFragment.requireContext()).inflate(2131558400, linearLayout5, false);
                            TextView textView6 = (TextView) view.findViewById(R.id.cardTit);
                            String moduleName2 = tabBarContent.getModuleName();
                            if (moduleName2 == null) {
                                moduleName2 = "";
                            }
                            textView6.setText(moduleName2);
                            TextView textView7 = (TextView) view.findViewById(R.id.cardTit);
                            String fontColor2 = tabBarContent.getFontColor();
                            if (fontColor2 != null) {
                                textView7.setTextColor(Color.parseColor(StringsKt.startsWith(fontColor2, "#", false) ? String.valueOf(tabBarContent.getFontColor()) : Intrinsics.stringPlus("#", tabBarContent.getFontColor())));
                            }
                            TextView textView8 = (TextView) view.findViewById(R.id.cardSubTit);
                            String remark2 = tabBarContent.getRemark();
                            if (remark2 != null) {
                                str = remark2;
                            }
                            textView8.setText(str);
                            TextView textView9 = (TextView) view.findViewById(R.id.btnMore);
                            ViewExtKt.show(textView9);
                            TextView textView10 = (TextView) view.findViewById(R.id.btnMore);
                            ViewExtKt.onClick(textView10, new BaseServiceDetailClickListener(baseMainServiceFragment));
                            if (tabBarContent.getBackgroundColor() != null) {
                                LinearLayout linearLayout6 = (LinearLayout) view.findViewById(R.id.cardTopBody);
                                Context requireContext2 = baseMainServiceFragment.requireContext();
                                ShapeConfigBuilder shapeConfigBuilder2 = new ShapeConfigBuilder(requireContext2);
                                String backgroundColor2 = tabBarContent.getBackgroundColor();
                                Intrinsics.checkNotNull(backgroundColor2);
                                shapeConfigBuilder2.color = Color.parseColor(StringsKt.startsWith(backgroundColor2, "#", false) ? String.valueOf(tabBarContent.getBackgroundColor()) : Intrinsics.stringPlus("#", tabBarContent.getBackgroundColor()));
                                shapeConfigBuilder2.setColorRes(2131100301);
                                shapeConfigBuilder2.setAngle(270);
                                TagDrawable tagDrawable2 = shapeConfigBuilder2.build();
                                ShapeBuilder shapeBuilder2 = new ShapeBuilder(UiHelper.contextOfLayout(linearLayout6, "context", "context"), null);
                                shapeBuilder2.gradient = tagDrawable2;
                                shapeBuilder2.applyTo(linearLayout6);
                            }
                            String moduleData3 = tabBarContent.getModuleData();
                            // moduleData holds the article channels. The article request is made
                            // only when at least one channel parses; otherwise the card stays
                            // without articles.
                            List list3 = moduleData3 == null ? null : (List) UiHelper.createGson("yyyy-MM-dd HH:mm:ss").fromJson(moduleData3, new ArticleChannelListType().getType());
                            if (!(list3 == null || list3.isEmpty())) {
                                // The view model is stored on the fragment, and
                                // ArticleCardObserver gets this card's view, so it can fill the
                                // card when results arrive. The observer is attached before the
                                // request is issued.
                                ArticleVM articleViewModel = SpHelper.getFragmentViewModel(baseMainServiceFragment, ArticleVM.class);
                                baseMainServiceFragment.articleVM = articleViewModel;
                                articleViewModel.articles.observe(baseMainServiceFragment, new ArticleCardObserver(baseMainServiceFragment, view), false);
                                ArticleVM articleVM = baseMainServiceFragment.articleVM;
                                // Only the first channel in the list is requested.
                                long channelId = ((ArticleChannel) list3.get(0)).getChannelId();
                                AppSession appSession = AppSession.INSTANCE;
                                User user = AppSession.userData.getUser();
                                // The customer id falls back to 0 when there is no logged-in user
                                // or the user has no customer id.
                                long customerId = 0L;
                                if (user != null) {
                                    Long customer_id = user.getCustomer_id();
                                    if (customer_id != null) {
                                        customerId = customer_id;
                                    }
                                }
                                // Asks for articles with the channel, the customer id and the
                                // fixed arguments 1 and 10; results come back through the observer
                                // registered above.
                                articleVM.getArticlesByChannel(channelId, customerId, 1, 10);
                            }
                            break;
                        case 10:
                            View view7 = baseMainServiceFragment.getView();
                            if (view7 != null) {
                                view2 = view7.findViewById(R.id.body);
                            }
                            LinearLayout linearLayout7 = (LinearLayout) view2;
                            view = LayoutInflater.from(baseMainServiceFragment.requireContext()).inflate(2131558400, linearLayout7, false);
                            break;
                        case 11:
                            View view8 = baseMainServiceFragment.getView();
                            if (view8 != null) {
                                view2 = view8.findViewById(R.id.body);
                            }
                            // Type 11 takes its view from the fragment's own createHeaderView,
                            // given the body layout.
                            view = baseMainServiceFragment.createHeaderView((LinearLayout) view2);
                            break;
                        case 12:
                            View view9 = baseMainServiceFragment.getView();
                            if (view9 != null) {
                                view2 = view9.findViewById(R.id.body);
                            }
                            LinearLayout linearLayout9 = (LinearLayout) view2;
                            view = LayoutInflater.from(baseMainServiceFragment.requireContext()).inflate(2131558400, linearLayout9, false);
                            break;
                        default:
                            view = null;
                            break;
                    }
                    // Cases that produce no view (the default case, or an empty banner) are
                    // skipped here, so they leave no gap in the body.
                    if (view != null) {
                        View view10 = baseMainServiceFragment.getView();
                        if (view10 != null) {
                            view2 = view10.findViewById(R.id.body);
                        }
                        ((LinearLayout) view2).addView(view);
                    }
                }
            }
        }
    }
}
