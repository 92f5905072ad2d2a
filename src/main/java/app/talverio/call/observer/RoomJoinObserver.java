/*
 * Handles each result of the room fetch. At position 1 of the status enum it shows the message in
 * a toast; for error codes 700000 to 700004 it also releases the view model and closes the
 * activity. At position 0 with data, while no engine exists yet, it caches members and stores the
 * room token, current member, local stream ID and room type. It then requests camera and
 * microphone permission with PreviewStartHandler as the callback. Every successful fetch also
 * reloads the room's sources. Other positions do nothing.
 */
package app.talverio.call.observer;

import android.widget.TextView;

import androidx.lifecycle.Observer;

import com.blankj.utilcode.util.ToastUtils;
import com.garvefen.common.network.model.Resource;
import com.garvefen.talverio.R;
import com.garvefen.talverio.call.activity.TalveRioActivity;
import com.garvefen.talverio.call.bean.Member;
import com.garvefen.talverio.call.bean.VideoRoom;
import com.garvefen.talverio.call.viewmodel.MeetNetViewModel;
import com.garvefen.talverio.call.viewmodel.TalveRioViewModel;

import app.core.PermissionRequester;
import com.blankj.utilcode.util.LogUtils;
import app.support.UiHelper;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

/**
 * 房间信息结果回调。
 *
 * 首次成功获取时缓存成员、记录房间令牌与本地推流 ID，并申请摄像头和麦克风权限；
 * 指定错误码时提示并退出房间。
 */
public final class RoomJoinObserver implements Observer {

  public final TalveRioActivity activity;

  public RoomJoinObserver(TalveRioActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onChanged(Object obj) {
    TalveRioActivity this$0 = activity;
    Resource resource = (Resource) obj;
    int i = TalveRioActivity.DEFAULT_INT;
    Intrinsics.checkNotNullParameter(this$0, "this$0");
    int ordinal = resource.getStatus().ordinal();
    if (ordinal != 0) {
      if (ordinal == 1) {
        int errorCode = resource.getErrorCode();
        // These five codes form the range 700000 to 700004 and lead to leaving the room; any other
        // error code only shows the toast.
        if (errorCode == 700000 || errorCode == 700001 || errorCode == 700002 || errorCode == 700003
            || errorCode == 700004) {
          ToastUtils createToast = UiHelper.createToast(17, 0, 0);
          createToast.show(resource.getMessage());
          this$0.getTalveRioViewModel().release();
          this$0.finish();
        } else {
          ToastUtils createToast2 = UiHelper.createToast(17, 0, 0);
          createToast2.show(resource.getMessage());
        }
      }
    } else {
      VideoRoom joinedRoom = (VideoRoom) resource.getData();
      if (joinedRoom != null) {
        // A null engine marks the first successful fetch. Once PreviewStartHandler creates the
        // engine, later fetches skip this setup and only reload sources.
        if (this$0.getTalveRioViewModel().engine == null) {
          MeetNetViewModel netViewModel = this$0.getMeetNetViewModel();
          String roomId = this$0.getTalveRioViewModel().roomId;
          Intrinsics.checkNotNullParameter(roomId, "roomId");
          // The member cache is filled from roomLiveData's current value, not from joinedRoom.
          Resource<VideoRoom> value = netViewModel.roomLiveData.getValue();
          if (value != null) {
            VideoRoom videoRoom = value.getData();
            if (videoRoom != null) {
              Iterable<Member> members = videoRoom.getMembers();
              if (members != null) {
                for (Member member : members) {
                  // The key is roomId, '_' and userId; room "r1" with user 42 gives "r1_42". A
                  // repeated userId overwrites the earlier entry.
                  StringBuilder newBuilderStringChar = UiHelper.newBuilderStringChar(roomId, '_');
                  newBuilderStringChar.append(member.getUserId());
                  netViewModel.members.put(newBuilderStringChar
                      .toString(), member);
                }
              }
            }
          }
          ((TextView) this$0.findViewById(R.id.tvRoomName)).setText(joinedRoom.getRoomName());
          TalveRioViewModel viewModel = this$0.getTalveRioViewModel();
          Intrinsics.checkNotNullParameter(joinedRoom, "joinTalveRioBean");
          String roomToken = joinedRoom.getRoomToken();
          // A missing token throws NullPointerException here, before any permission request.
          Intrinsics.checkNotNull(roomToken);
          viewModel.roomToken = roomToken;
          Iterable<Member> roomMembers = joinedRoom.getMembers();
          Intrinsics.checkNotNull(roomMembers);
          for (Member next : roomMembers) {
            // currentMember becomes the member whose userId equals the owner's. With several
            // matches the last one wins; with none it keeps its old value, and on a first join
            // that is null, so the check below throws.
            if (next.getUserId() == joinedRoom.getOwner().getUserId()) {
              viewModel.currentMember = next;
            }
          }
          String viewModelRoomId = viewModel.roomId;
          Member localMember = viewModel.currentMember;
          Intrinsics.checkNotNull(localMember);
          // For example, roomId "r1" and userId 42 give the local stream ID "r1_42".
          viewModel.localStreamId = viewModelRoomId + "_" + localMember.getUserId();
          viewModel.roomType = joinedRoom.getRoomType();
          LogUtils.i(Intrinsics.stringPlus("推流的数据id为:", viewModel.localStreamId));
          // PreviewStartHandler runs when the camera and microphone request finishes and builds
          // the engine from the values stored above.
          PermissionRequester.INSTANCE.startRequest(this$0,
              CollectionsKt.listOf(new String[]{"CAMERA",
                  "MICROPHONE"}), new PreviewStartHandler(this$0));
        }
        // This runs on every successful fetch, including the first: the room's files are loaded
        // again.
        this$0.getMeetNetViewModel().loadMeetSource(this$0.getTalveRioViewModel().roomId);
      }
    }
  }
}
