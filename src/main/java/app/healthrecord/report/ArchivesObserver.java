/*
 * Turns each archive-list result into the flat row list shown by the activity's adapter. On
 * success it expands every record into a month header row (type 0) and up to three item rows (type
 * 1). A record with four or more items also gets one type 2 row, and its fourth and later items go
 * into archivesMap under a "year/month" key. It then shows an empty-state footer or clears an old
 * one, hands checkItems to the adapter, and ends load-more when the page was short. On failure it
 * undoes the page step made by ArchivesLoadMoreListener.
 */
package app.healthrecord.report;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.garvefen.common.network.model.Resource;
import com.garvefen.healthmgr.R;
import com.garvefen.healthmgr.healthRecord.act.HealthArchivesActivity;
import com.garvefen.healthmgr.healthRecord.adapter.HealthArchivesAdapter;
import com.garvefen.healthmgr.healthRecord.bean.ArchivesNetBean;
import com.garvefen.healthmgr.healthRecord.bean.HealthCheckItemBean;

import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.NoSuchElementException;

import kotlin.jvm.internal.Intrinsics;

// 健康档案列表结果处理
public final class ArchivesObserver implements Observer{

    public final HealthArchivesActivity activity;

    public ArchivesObserver(HealthArchivesActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object it) {
        HealthArchivesActivity activity = this.activity;
        Resource resource = (Resource) it;
        int defaultIndex = HealthArchivesActivity.defaultIndex;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        switch (resource.getStatus().ordinal()) {
            // Ordinal 1 is handled as a failed request and marks load-more as failed. If this was
            // a next-page request (initialized false), the page goes back, for example from 3 to
            // 2, so a retry asks for the same page.
            case 1:
                activity.isSelectMode = false;
                if (!activity.initialized && activity.getQueryParams().getPage() > 1) {
                    activity.getQueryParams().setPage(activity.getQueryParams().getPage() - 1);
                }
                activity.getAdapter().getLoadMoreModule().loadMoreFail();
                break;
            case 0:
                activity.isSelectMode = false;
                // initialized true means a fresh query, so old rows are dropped. A load-more
                // request keeps them and appends.
                if (activity.initialized) {
                    activity.checkItems.clear();
                }
                ArchivesNetBean listBean = (ArchivesNetBean)resource.getData();
                if (listBean != null) {
                    // A page of 50 or more records means more may follow. Fewer records stop
                    // further load-more requests.
                    activity.hasLoaded = listBean.getRecords().size() >= 50;

                    for(Iterator recordIterator = listBean.getRecords().iterator(); recordIterator.hasNext(); ) {
                        Object recordObj = recordIterator.next();
                        ArchivesNetBean.Record record = (ArchivesNetBean.Record)recordObj;
                        activity.checkItems.add(new HealthCheckItemBean(0, record.getYear() + "年" + record.getMonth() + "月完成的检查", null, false, false));
                        // i is the item's position within the record, and it alone decides the row
                        // type.
                        int i = 0;
                        Iterator itemIterator = record.getItemList().iterator();

                        while(true) {
                            if (!itemIterator.hasNext()) {
                                break;
                            }
                            Object item = itemIterator.next();
                            // throwIndexOverflow always throws, so the throw null after it is
                            // never reached. Since i starts at 0 and only grows, this guard fires
                            // only if the counter wraps around.
                            if (i < 0) {
                                kotlin.collections.CollectionsKt.throwIndexOverflow();
                                throw null;
                            }

                            ArchivesNetBean.Record.Item item2 = (ArchivesNetBean.Record.Item)item;
                            // The first three items get their own rows. The two flags mark item 0
                            // and the item that is last in the record's list. With 2 items, item 0
                            // is first and item 1 is last; with 5 items, no shown row is marked
                            // last.
                            if (i < 3) {
                                activity.checkItems.add(new HealthCheckItemBean(1, record.getYear() + "/" + record.getMonth(), item2, i == 0, i == record.getItemList().size() - 1));
                            } else if (i == 3) {
                                activity.checkItems.add(new HealthCheckItemBean(2, record.getYear() + "/" + record.getMonth(), null, false, false));
                                activity.archivesMap.put(record.getYear() + "/" + record.getMonth(), kotlin.collections.CollectionsKt.mutableListOf(new ArchivesNetBean.Record.Item[]{item2}));
                            } else {
                                // The fifth and later items are appended to the list the fourth
                                // item created. MapsKt.getValue would throw NoSuchElementException
                                // for a missing key, but the i == 3 branch always creates the key
                                // first.
                                String key = record.getYear() + "/" + record.getMonth();
                                Map archivesMap = activity.archivesMap;
                                Intrinsics.checkNotNullParameter(archivesMap, "<this>");
                                Intrinsics.checkNotNullParameter(archivesMap, "<this>");
                                Object value = kotlin.collections.MapsKt.getValue(archivesMap, key);

                                ((List)value).add(item2);
                            }
                            ++i;
                        }
                    }

                    // An empty page while paging means there was nothing further, so the page is
                    // rolled back. Page 1 is never lowered.
                    if (listBean.getRecords().isEmpty() && activity.getQueryParams().getPage() > 1) {
                        activity.getQueryParams().setPage(activity.getQueryParams().getPage() - 1);
                    }
                }

                HealthArchivesAdapter adapter;
                // With no rows at all, an empty-state view replaces any previous footer. It uses a
                // different image and message for a first load than for a query that matched
                // nothing.
                if (activity.checkItems.size() == 0) {
                    adapter = activity.getAdapter();
                    // Inflating against the RecyclerView with attachToRoot false gives the view
                    // matching layout params without adding it to that parent.
                    View emptyView = LayoutInflater.from(activity).inflate(2131558647, (RecyclerView)activity.findViewById(R.id.checkItemRv), false);
                    if (activity.isFirstLoad) {
                        ((ImageView)emptyView.findViewById(R.id.imgEmpty)).setImageResource(2131231078);
                        ((TextView)emptyView.findViewById(R.id.tvEmptyTip)).setText((CharSequence)"您还未上传过健康资料");
                    } else {
                        ((ImageView)emptyView.findViewById(R.id.imgEmpty)).setImageResource(2131231081);
                        ((TextView)emptyView.findViewById(R.id.tvEmptyTip)).setText((CharSequence)"无匹配结果");
                    }

                    Intrinsics.checkNotNullExpressionValue(emptyView, "view");
                    adapter.removeAllFooterView();
                    adapter.addFooterView(emptyView);
                } else {
                    adapter = activity.getAdapter();
                    // When rows exist, a footer left by an earlier empty result is emptied and its
                    // position is reported as removed so the list redraws without it. Position -1
                    // skips that notification.
                    if (adapter.hasFooterLayout()) {
                        LinearLayout footerLayout = adapter.getFooterLayout();
                        if (footerLayout == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("mFooterLayout");
                            throw null;
                        }

                        footerLayout.removeAllViews();
                        int footerPosition = adapter.getFooterViewPosition();
                        if (footerPosition != -1) {
                            adapter.notifyItemRemoved(footerPosition);
                        }
                    }
                }

                // The adapter always receives the whole accumulated list, not just the new page.
                activity.getAdapter().setList(activity.checkItems);
                // A short page ends load-more, so scrolling to the bottom fires no further
                // requests.
                if (!activity.hasLoaded) {
                    activity.getAdapter().getLoadMoreModule().loadMoreEnd(true);
                }
                break;
            // Ordinal 2 only sets isSelectMode, which stops ArchivesLoadMoreListener from asking
            // for another page until a later result clears it.
            case 2:
                activity.isSelectMode = true;
        }

    }
}
