/*
 * Gson type token capturing List<? extends ShopBanner>, so a JSON array can be parsed into banner
 * beans.
 */
package app.homeservice.ui;

import com.google.gson.reflect.TypeToken;
import com.garvefen.healthmgr.obratra.bean.ShopBanner;

import java.util.List;

public final class ShopBannerListToken extends TypeToken<List<? extends ShopBanner>> {
}
