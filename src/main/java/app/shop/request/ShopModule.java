/*
 * Holds a ShopService created from RetrofitClient.Companion.getInstance() when the module is
 * constructed.
 */
package app.shop.request;

import app.network.RetrofitClient;
import app.shop.api.ShopService;

public final class ShopModule {
    public ShopService service = RetrofitClient.Companion.getInstance().createService(ShopService.class);
}
