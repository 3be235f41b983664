/*
 * Stand-in for Firebase Dynamic Links' PendingDynamicLinkData (not served with this API by the Maven registry):
 * the deep link a dynamic link carries.
 */
package com.google.firebase.dynamiclinks;

import android.net.Uri;

import androidx.annotation.Nullable;

public class PendingDynamicLinkData {
    @Nullable private final Uri link;

    public PendingDynamicLinkData(@Nullable Uri link) {
        this.link = link;
    }

    @Nullable
    public Uri getLink() {
        return link;
    }
}
