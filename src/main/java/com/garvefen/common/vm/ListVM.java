/*
 * Base for list screens: keeps the list in a state-aware live value that starts as an empty list,
 * plus a page number and a more-pages flag for load.
 */
package com.garvefen.common.vm;

import androidx.lifecycle.ViewModel;

import java.util.ArrayList;

import com.garvefen.common.androidktx.livedata.StateLiveData;

public abstract class ListVM<T> extends ViewModel {

    public StateLiveData<ArrayList<T>> listData;
    public int pageNum = 1;
    public boolean hasMore = true;

    public ListVM() {
        StateLiveData<ArrayList<T>> actionType = new StateLiveData<>();
        this.listData = actionType;
        actionType.setValue(new ArrayList<>());
    }

    public abstract void load();
}
