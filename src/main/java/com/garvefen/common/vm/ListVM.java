package com.garvefen.common.vm;

import androidx.lifecycle.ViewModel;

import java.util.ArrayList;

import shared.common.core.util.state.ActionType;

/**
 * Base for paged lists: page is 1-based and the data holder starts with an empty list, never null.
 */
public abstract class ListVM<T> extends ViewModel {

    public ActionType<ArrayList<T>> data;
    public int page = 1;
    public boolean hasMore = true;

    public ListVM() {
        ActionType<ArrayList<T>> actionType = new ActionType<>();
        this.data = actionType;
        actionType.setData(new ArrayList<>());
    }
}
