/*
 * Binds one participant stream per row. The mic and camera icons follow the stream's device flags,
 * and the avatar, name and role come from its member, with null used when there is no member. mode
 * and roomType are public fields read on every bind, so a change reaches only rows bound
 * afterwards.
 */
package com.garvefen.talverio.call.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.garvefen.common.androidktx.core.ImageViewExtKt;
import com.garvefen.talverio.R;
import com.garvefen.talverio.call.bean.TalveRioStream;

import java.util.List;

/**
 * 与会人员集合
 */
public final class MemberAdapter extends BaseQuickAdapter<TalveRioStream, BaseViewHolder> {

    /**
     * A value of 1 hides both device icons and the host label; 0 is the only value that lets the
     * host label show.
     */
    public int mode;
    /**
     * Only 1 allows the host label; any other value hides it on every row.
     */
    public int roomType;

    public MemberAdapter(int layoutResId, int roomMode, int roomType, List<TalveRioStream> data, int defaults) {
        // defaults 第1位为1时使用默认布局
        super((defaults & 1) != 0 ? R.layout.room_member_item : layoutResId, data);
        this.mode = roomMode;
        this.roomType = roomType;
    }

    @Override
    public void convert(BaseViewHolder holder, TalveRioStream item) {
        TalveRioStream stream = item;

        // setGone with true hides the view, so with mode 1 the icon images below are still
        // assigned but not visible.
        holder.setGone(R.id.imMic, mode == 1);
        holder.setGone(R.id.imVideo, mode == 1);

        // A device flag of 0 counts as on; any other value, such as 1, shows the closed icon.
        if (stream.getZegoDevice().getMic() == 0) {
            holder.setImageResource(R.id.imMic, R.drawable.room_icon_mic_open);
        } else {
            holder.setImageResource(R.id.imMic, R.drawable.room_icon_mic_close);
        }
        if (stream.getZegoDevice().getCam() == 0) {
            holder.setImageResource(R.id.imVideo, R.drawable.room_icon_camera_open);
        } else {
            holder.setImageResource(R.id.imVideo, R.drawable.room_icon_camera_close);
        }

        // With a null portrait the avatar loader gets null as the source.
        ImageViewExtKt.load((ImageView) holder.getView(R.id.imUser), stream.getMember() == null ? null : stream.getMember().getHeadPortrait(), 0, 0, false, false, 0, false, false);
        holder.setText(R.id.tvUserName, stream.getMember() == null ? null : stream.getMember().getUserName());
        // Example: roomType 1, mode 0 and a host member show "(主持人)". A null member counts as not
        // host, so its label is hidden.
        if (roomType == 1) {
            boolean isHost = stream.getMember() == null ? false : stream.getMember().isHost();
            if (isHost && mode == 0) {
                holder.setGone(R.id.tvUserHost, false);
                holder.setText(R.id.tvUserHost, "(主持人)");
            } else {
                holder.setGone(R.id.tvUserHost, true);
            }
        } else {
            holder.setGone(R.id.tvUserHost, true);
        }
        holder.setText(R.id.tvUserRole, stream.getMember() == null ? null : stream.getMember().getRoleName());
    }
}
