/*
 * Holds a screen's conversation list in a state-aware live value, initialised to an empty list so
 * observers first see an empty list rather than null.
 */
package com.garvefen.common.vm;

import androidx.lifecycle.ViewModel;

import com.garvefen.common.bean.TermConversationWrapper;

import java.util.ArrayList;

import com.garvefen.common.androidktx.livedata.StateLiveData;

public final class TermConversationListVM extends ViewModel {

    public final StateLiveData<ArrayList<TermConversationWrapper>> conversations;

    public TermConversationListVM() {
        StateLiveData<ArrayList<TermConversationWrapper>> actionType = new StateLiveData<>();
        this.conversations = actionType;
        actionType.setValue(new ArrayList<>());
    }
}
