/*
 * On a result with status ordinal 0, turns each HealthCheckProNetBean in the returned list into a
 * block of rows in the activity's items list, then gives the whole list to the adapter. Each block
 * is a date row (type 0), an item row (type 1) with institution type and item name, one type 2 row
 * per index entry, and a closing type 3 row, all tagged with the bean's archive ids. Rows are only
 * appended here, so a second result adds to the earlier rows.
 */
package app.healthrecord.report;

import androidx.lifecycle.Observer;

import com.garvefen.common.network.model.Resource;
import com.garvefen.healthmgr.healthRecord.act.HealthCheckItemActivity;
import com.garvefen.healthmgr.healthRecord.bean.HealthCheckProBean;
import com.garvefen.healthmgr.healthRecord.bean.HealthCheckProNetBean;

import java.util.Iterator;
import java.util.List;

import com.blankj.utilcode.util.TimeUtils;
import kotlin.jvm.internal.Intrinsics;

public final class CheckItemListObserver implements Observer{

    public final HealthCheckItemActivity activity;

    public CheckItemListObserver(HealthCheckItemActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object it) {
        HealthCheckItemActivity activity = this.activity;
        Resource resource = (Resource) it;
        int defaultValue = HealthCheckItemActivity.DEFAULT_VALUE;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        //返回data是个list
        if (resource.getStatus().ordinal() == 0) {
            List dataList = (List)resource.getData();
            if (dataList != null) {
                Iterator  dataIterator = dataList.iterator();
                while(dataIterator.hasNext()) {
                    Object proNetBeanObj = dataIterator.next();
                    HealthCheckProNetBean proNetBean = (HealthCheckProNetBean)proNetBeanObj;
                    // Only the date part of samplingTime, read as milliseconds, is kept for the
                    // header row.
                    activity.items.add(new HealthCheckProBean(0, proNetBean.getArchiveIds(), TimeUtils.millis2String(proNetBean.getSamplingTime(),"yyyy-MM-dd"), null, null, null));
                    activity.items.add(new HealthCheckProBean(1, proNetBean.getArchiveIds(), "", null, Integer.valueOf(proNetBean.getInstitutionType()), proNetBean.getItemName()));
                    // A bean whose index list is empty still produces three rows: date, item and
                    // closing row.
                    for (Iterator  indexIterator =proNetBean.getIndexList().iterator();indexIterator.hasNext();) {
                        Object key = indexIterator.next();
                        HealthCheckProNetBean.Index checkIndex = (HealthCheckProNetBean.Index)key;
                        activity.items.add(new HealthCheckProBean(2, proNetBean.getArchiveIds(), "", checkIndex, null, null));
                    }
                    activity.items.add(new HealthCheckProBean(3, proNetBean.getArchiveIds(), "", null, null, null));
                }
                // setList receives the accumulated list, so rows from earlier results stay
                // visible.
                activity.getAdapter().setList(activity.items);
            }
        }

    }
}
