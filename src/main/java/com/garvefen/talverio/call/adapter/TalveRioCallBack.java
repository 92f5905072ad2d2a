/*
 * Tells DiffUtil when two participant streams are the same row and when that row must be rebound.
 * Identity is the stream ID. Content covers the share, mic and camera flags plus the member's user
 * ID and user type.
 */
package com.garvefen.talverio.call.adapter;

import androidx.recyclerview.widget.DiffUtil;

import com.garvefen.talverio.call.bean.TalveRioStream;

import kotlin.jvm.internal.Intrinsics;

public final class TalveRioCallBack extends DiffUtil.ItemCallback<TalveRioStream> {

    @Override
    public boolean areItemsTheSame(TalveRioStream oldItem, TalveRioStream newItem) {
        // Intrinsics.areEqual is null-safe, so two streams that both lack an ID count as the same
        // item.
        return Intrinsics.areEqual(oldItem.getStreamID(), newItem.getStreamID());
    }

    @Override
    public boolean areContentsTheSame(TalveRioStream oldItem, TalveRioStream newItem) {
        // Example: same ID but mic going from 0 to 1 returns false, so DiffUtil reports a change
        // for that row.
        if (Intrinsics.areEqual(oldItem.getZegoDevice().getShare(), newItem.getZegoDevice().getShare())
                && oldItem.getZegoDevice().getMic() == newItem.getZegoDevice().getMic()
                && oldItem.getZegoDevice().getCam() == newItem.getZegoDevice().getCam()) {
            // A missing member maps to null, so two member-less streams compare equal here and go
            // on to the user-type check.
            Integer oldMemberID = oldItem.getMember() == null ? null : oldItem.getMember().getUserId();
            Integer newMemberID = newItem.getMember() == null ? null : newItem.getMember().getUserId();
            if (Intrinsics.areEqual(oldMemberID, newMemberID)) {
                Integer oldUserType = oldItem.getMember() == null ? null : oldItem.getMember().getUserType();
                Integer newUserType = newItem.getMember() == null ? null : newItem.getMember().getUserType();
                return Intrinsics.areEqual(oldUserType, newUserType);
            }
            return false;
        }
        return false;
    }

}
