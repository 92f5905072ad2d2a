package app.shop.request;

import app.network.RetrofitClient;
import app.shop.api.ShopService;

public final class ShopModule {
    /**
     * Every ShopModule builds its own service instance when it is constructed.
     */
    public ShopService service = (ShopService) RetrofitClient.createService(RetrofitClient.Companion.getInstance(), ShopService.class, null, 2);
}
