package com.garvefen.common.base;

import androidx.lifecycle.ViewModel;

import com.app.common.ktx.livedata.ActionType;

import java.util.ArrayList;

public abstract class ListVM<T> extends ViewModel {
    public ActionType<ArrayList<T>> items = new ActionType<>();

    /**
     * Starts with an empty list so observers never see null.
     */
    public ListVM() {
        this.items.setData(new ArrayList());
    }
}
