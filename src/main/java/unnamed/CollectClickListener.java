/*
 * Sends a collect request for the article shown in MemberWebActivity. Modes 0 and 1 run identical
 * steps. Each takes the activity's JkServiceViewModel and builds a BooleanStatusLoader from the
 * view model's ServiceRepository and the item's article id. It then passes the loader's result to
 * setSource on the view model's collectResult. Other modes throw NullPointerException.
 */
package unnamed;

import android.view.View;

import com.garvefen.common.bean.CollectUIBean;
import com.garvefen.common.livedata.SingleSourceLiveData;
import com.garvefen.common.network.model.Resource;
import com.garvefen.healthmgr.act.MemberWebActivity;
import com.garvefen.healthmgr.homeservice.vm.JkServiceViewModel;
import app.data.livedata.BooleanStatusLoader;
import app.data.livedata.ServiceRepository;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.util.Objects;

public final class CollectClickListener extends Lambda implements Function1 {
    public final Object item;
    public final Object host;
    public final int mode;

    public CollectClickListener(int i, Object obj, Object obj2) {
        super(1);
        this.mode = i;
        this.host = obj;
        this.item = obj2;
    }

    @Override
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        int i = mode;
        if (i != 0) {
            if (i != 1) {
                throw null;
            }
            Intrinsics.checkNotNullParameter((View) obj, "it");
            MemberWebActivity memberWebActivity = (MemberWebActivity) host;
            JkServiceViewModel jkServiceViewModel = memberWebActivity.getJkServiceViewModel();
            // The article id comes from the CollectUIBean item as an int and is the only per-item
            // input to the loader.
            int articleId = ((CollectUIBean) item).getArticleId();
            SingleSourceLiveData<Resource<Boolean>> singleSourceLiveData = jkServiceViewModel.collectResult;
            ServiceRepository serviceRepository = jkServiceViewModel.getServiceApi();
            // Objects.requireNonNull throws NullPointerException at once if the view model returns
            // no repository, so no loader is built.
            Objects.requireNonNull(serviceRepository);
            // Each click builds a new loader, so two quick clicks hand setSource two separate
            // results in turn.
            singleSourceLiveData.setSource(new BooleanStatusLoader(serviceRepository, articleId).result);
            return unit;
        }
        Intrinsics.checkNotNullParameter((View) obj, "it");
        MemberWebActivity memberWebActivity2 = (MemberWebActivity) host;
        JkServiceViewModel jkServiceViewModel2 = memberWebActivity2.getJkServiceViewModel();
        int articleId2 = ((CollectUIBean) item).getArticleId();
        SingleSourceLiveData<Resource<Boolean>> singleSourceLiveData2 = jkServiceViewModel2.collectResult;
        ServiceRepository serviceRepository2 = jkServiceViewModel2.getServiceApi();
        Objects.requireNonNull(serviceRepository2);
        singleSourceLiveData2.setSource(new BooleanStatusLoader(serviceRepository2, articleId2).result);
        return unit;
    }
}
