/*
 * Adapts a list of PosterInfo items into banner pages, each showing the item's QR bitmap, the
 * signed-in user's display name, the item's brief note and a poster image loaded from the item's
 * thumbnail URL. onCreateHolder inflates the page layout once per holder, and onBindView fills it
 * every time a page is bound. The poster image height comes from the shared posterHeight field,
 * and the user name comes from the session-wide AppSession.userData, so both are read fresh on
 * each bind.
 */
package com.garvefen.healthmgr.recommend.adapter;

import com.garvefen.common.androidktx.core.ImageViewExtKt;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garvefen.common.androidktx.livedata.NoStickyLiveData;
import com.garvefen.common.bean.User;
import com.garvefen.healthmgr.R;
import com.garvefen.healthmgr.recommend.bean.PosterInfo;
import com.youth.banner.adapter.BannerAdapter;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import app.vm.coroutine.AppSession;

public final class PosterAdapter extends BannerAdapter<PosterInfo, PosterAdapter.ViewHolder> {
    /**
     * Height written into the poster ImageView's layout params on every bind, so LayoutParams
     * constants such as MATCH_PARENT (-1) also work; a change here only reaches pages bound after
     * it.
     */
    public int posterHeight;

    /**
     * A null list is rejected by checkNotNullParameter before the adapter can be used.
     */
    public PosterAdapter(List<PosterInfo> data, int height) {
        super(data);
        Intrinsics.checkNotNullParameter(data, "data");
        this.posterHeight = height;
    }

    @Override
    public ViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // attachToRoot is false because the RecyclerView attaches the page itself; attaching here
        // would add the view to the parent twice.
        View itemView = LayoutInflater.from(parent.getContext()).inflate(2131558622, parent, false);
        Intrinsics.checkNotNullExpressionValue(itemView, "itemView");
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindView(ViewHolder holder, PosterInfo data, int position, int size) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        Intrinsics.checkNotNullParameter(data, "data");
        int height = posterHeight;
        Intrinsics.checkNotNullParameter(data, "it");
        ((ImageView) holder.itemView.findViewById(R.id.imQrCode)).setImageBitmap(data.getBitmap());
        // If the session LiveData or its current User is null, the name becomes null and the
        // TextView shows empty text rather than throwing.
        NoStickyLiveData userData = AppSession.userData;
        User user;
        String displayName;
        if (userData != null && (user = (User) userData.getValue()) != null) {
            displayName = user.getDisplayName();
        } else {
            displayName = null;
        }
        ((TextView) holder.itemView.findViewById(R.id.tvUserName)).setText(displayName);
        ((TextView) holder.itemView.findViewById(R.id.tvInviteInfo)).setText(data.getBriefNote());
        // The params object is changed and then passed back through setLayoutParams, which
        // requests a new layout so the new height takes effect before the image loads into it.
        ViewGroup.LayoutParams itemLayoutParams = ((ImageView) holder.itemView.findViewById(R.id.imPoster)).getLayoutParams();
        itemLayoutParams.height = height;
        ((ImageView) holder.itemView.findViewById(R.id.imPoster)).setLayoutParams(itemLayoutParams);
        ImageView imPoster = holder.itemView.findViewById(R.id.imPoster);
        Intrinsics.checkNotNullExpressionValue(imPoster, "itemView.imPoster");
        // Only the poster image goes through the network load extension; the QR code is an
        // in-memory bitmap already held by the item.
        ImageViewExtKt.load(imPoster, data.getThumbUrl(), 0, 0, false, false, 0, false, false);
    }


    /**
     * Plain holder with no cached child views, so onBindView looks up each child with findViewById
     * on every bind.
     */
    public final static class ViewHolder extends RecyclerView.ViewHolder {

        public ViewHolder(View itemView) {
            super(itemView);
            Intrinsics.checkNotNullParameter(itemView, "itemView");
        }
    }
}
