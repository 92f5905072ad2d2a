/*
 * Refreshes member data for every stream when a room Resource arrives with the status enum's first
 * constant. It rebuilds the net view model's members map from the room held in roomLiveData. It
 * then walks the view model's streams, attaches the looked-up member when its type or host flag
 * changed, and updates currentMember. Finally it refreshes the member manager dialog. Other
 * statuses do nothing.
 */
package app.talverio.call.observer;

import androidx.lifecycle.Observer;

import com.garvefen.common.network.model.Resource;
import com.garvefen.talverio.call.activity.TalveRioActivity;
import com.garvefen.talverio.call.bean.Member;
import com.garvefen.talverio.call.bean.TalveRioStream;
import com.garvefen.talverio.call.bean.VideoRoom;
import com.garvefen.talverio.call.viewmodel.MeetNetViewModel;
import com.garvefen.talverio.call.viewmodel.TalveRioViewModel;

import java.util.List;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.LogUtils;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

//远程数据更新
public final class RoomMemberSyncObserver implements Observer {
    public final TalveRioActivity activity;

    public RoomMemberSyncObserver(TalveRioActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object obj) {
        TalveRioActivity activity = this.activity;
        int i2 = TalveRioActivity.DEFAULT_INT;

        Resource res = (Resource) obj;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        if (res.getStatus().ordinal() == 0) {
            LogUtils.d("从后台拉取的数据成功-----");
            TalveRioViewModel model = activity.getTalveRioViewModel();
            MeetNetViewModel netModel = model.getMeetNetViewModel();
            String roomId = model.roomId;
            Intrinsics.checkNotNullParameter(roomId, "roomId");
            // The map is rebuilt from roomLiveData's current value, not from the emitted Resource.
            // When that value is null, the old map is kept.
            Resource<VideoRoom> value = netModel.roomLiveData.getValue();
            if (value != null) {
                // Clearing first drops members who are no longer listed. When the room data or its
                // member list is null, the map stays empty.
                netModel.members.clear();
                VideoRoom data = value.getData();
                if (data != null) {
                    List<Member> members = data.getMembers();
                    if (members != null) {
                        for (Member member : members) {
                            // Keys join the room id and user id with an underscore, so room "r1"
                            // and user 42 give "r1_42".
                            netModel.members.put(roomId + '_' + member.getUserId(), member);
                        }
                    }
                }
            }

            int index = 0;
            for (Object obj2 : model.streams) {
                int i3 = index + 1;
                if (index < 0) {
                    CollectionsKt.throwIndexOverflow();
                    throw null;
                }
                TalveRioStream stream = (TalveRioStream) obj2;
                // findMember is null when no entry matches this stream, and the comparisons below
                // then compare against null.
                Member findMember = model.getMeetNetViewModel().getMember(stream.getStreamID(), model.roomId);
                LogUtils.d(Intrinsics.stringPlus("获取新的用户信息为", GsonUtils.toJson(findMember)));
                // 同一用户的类型或主持人身份变化时才更新
                if (Intrinsics.areEqual(stream.getMember() == null ? null : Integer.valueOf(stream.getMember().getUserId()), findMember == null ? null : Integer.valueOf(findMember.getUserId()))) {
                    if (!Intrinsics.areEqual(stream.getMember() != null ? Integer.valueOf(stream.getMember().getUserType()) : null, findMember == null ? null : Integer.valueOf(findMember.getUserType())) || !Intrinsics.areEqual(stream.getMember() == null ? null : Boolean.valueOf(stream.getMember().isHost()), findMember == null ? null : Boolean.valueOf(findMember.isHost()))) {
                        stream.setMember(findMember);
                        // updateCurrentStream gets index - 1, so the first stream gets -1, the same
                        // position StreamClickListener passes for the main stream.
                        model.updateCurrentStream(stream.getStreamID(), index - 1, stream.getMember(), stream.getZegoDevice());
                    }
                }
                // When both ids are null, areEqual is true. That case sets currentMember to the
                // null findMember.
                if (Intrinsics.areEqual(findMember == null ? null : Integer.valueOf(findMember.getUserId()), model.currentMember == null ? null : Integer.valueOf(model.currentMember.getUserId()))) {
                    model.currentMember = findMember;
                }
                index = i3;
            }
            // The dialog is refreshed on every matching emission, even when no stream changed.
            activity.getDialogManagerCenter().refreshMemberManager();
        }
    }
}
