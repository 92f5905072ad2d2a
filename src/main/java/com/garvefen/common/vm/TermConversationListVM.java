package com.garvefen.common.vm;

import androidx.lifecycle.ViewModel;

import com.garvefen.common.bean.TermConversationWrapper;

import java.util.ArrayList;

import shared.common.core.util.state.ActionType;

/**
 * Holds term conversations; the list starts empty so observers never receive null on first read.
 */
public final class TermConversationListVM extends ViewModel {

    public final ActionType<ArrayList<TermConversationWrapper>> conversations;

    public TermConversationListVM() {
        ActionType<ArrayList<TermConversationWrapper>> actionType = new ActionType<>();
        this.conversations = actionType;
        actionType.setData(new ArrayList<>());
    }
}
