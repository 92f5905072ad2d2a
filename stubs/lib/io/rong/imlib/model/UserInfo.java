// Stand-in for the RongCloud IM SDK (IMLib 5.x): sender info carried in message contents.
package io.rong.imlib.model;

import android.net.Uri;

import java.io.Serializable;

public class UserInfo implements Serializable {
    private final String userId;
    private final String name;
    private final String portraitUri;

    public UserInfo(String userId, String name, Uri portraitUri) {
        this.userId = userId;
        this.name = name;
        this.portraitUri = portraitUri == null ? null : portraitUri.toString();
    }

    public String getUserId() {
        return userId;
    }

    public String getName() {
        return name;
    }

    public Uri getPortraitUri() {
        return portraitUri == null ? null : Uri.parse(portraitUri);
    }
}
