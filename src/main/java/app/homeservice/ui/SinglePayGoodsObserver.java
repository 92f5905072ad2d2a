/*
 * Prepares the goods list of the single-pay screen when a Resource with status ordinal 0 carries a
 * non-empty list. It gives each bean a style by position and checks only the first, sets the
 * adapter list, stores the first bean as the fragment's goodsBean and shows that bean's present
 * price in the footer.
 */
package app.homeservice.ui;

import app.support.UiExt;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import com.garvefen.common.network.model.Resource;
import com.garvefen.healthmgr.R$id;
import com.garvefen.healthmgr.homeservice.bean.SimpleGoodsBean;
import com.garvefen.healthmgr.homeservice.fragment.BasePayFragment;
import com.garvefen.healthmgr.homeservice.fragment.SinglePayFragment;

import java.util.Iterator;
import java.util.List;

public final class SinglePayGoodsObserver implements Observer {
    public final SinglePayFragment singlePayFragment;

    @Override
    public final void onChanged(Object obj) {
        BasePayFragment fragment = this.singlePayFragment;
        Resource resource = (Resource) obj;
        if (resource.getStatus().ordinal() == 0) {
            List data = (List) resource.getData();
            if (data != null && !data.isEmpty()) {
                Iterator iterator = data.iterator();
                int index = 0;
                while (iterator.hasNext()) {
                    SimpleGoodsBean bean = (SimpleGoodsBean) iterator.next();
                    // A lone item gets style 3; with more items the first keeps its own style, the
                    // last gets 2 and the rest 1, e.g. four items give own, 1, 1, 2.
                    if (data.size() == 1) {
                        bean.setStyle(3);
                    } else if (index == 0) {
                        bean.getStyle();
                    } else if (index == data.size() - 1) {
                        bean.setStyle(2);
                    } else {
                        bean.setStyle(1);
                    }
                    bean.setChecked(index == 0);
                    index++;
                }
                fragment.getAdapter().setList(data);
                // The first bean is both the checked one and the one whose price the footer shows,
                // prefixed with a yen sign via UiExt.priceText.
                fragment.goodsBean = (SimpleGoodsBean) data.get(0);
                ((TextView) fragment.getFooterView().findViewById(R$id.tv_money))
                        .setText("\u00a5" + UiExt.priceText(((SimpleGoodsBean) data.get(0)).getPresentPrice()));
            }
        }
    }

    public SinglePayGoodsObserver(SinglePayFragment singlePayFragment) {
        this.singlePayFragment = singlePayFragment;
    }
}
