// Stand-in for Firebase App Indexing's AndroidAppUri (not served on Maven Central): an
// android-app://{package}/{scheme}/{host}/{path} referrer URI, read apart into its package.
package com.google.firebase.appindexing;

import android.net.Uri;

public final class AndroidAppUri {

    private final Uri uri;

    private AndroidAppUri(Uri uri) {
        this.uri = uri;
    }

    /**
     * Throws IllegalArgumentException for a URI that is not an android-app URI with a package.
     */
    public static AndroidAppUri newAndroidAppUri(Uri uri) {
        if (!"android-app".equals(uri.getScheme()) || uri.getHost() == null || uri.getHost().isEmpty()) {
            throw new IllegalArgumentException("Not an android-app URI: " + uri);
        }
        return new AndroidAppUri(uri);
    }

    public String getPackageName() {
        return uri.getHost();
    }

    @Override
    public String toString() {
        return uri.toString();
    }
}
