package app.homeservice.ui;

import com.google.gson.reflect.TypeToken;
import com.garvefen.healthmgr.obratra.bean.ShopBanner;

import java.util.List;

/** Gson type of a list of shop banners. */
public final class ShopBannerListType extends TypeToken<List<? extends ShopBanner>> {
}
