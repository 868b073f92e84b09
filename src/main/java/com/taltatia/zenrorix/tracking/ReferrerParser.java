/*
 * Maps a referrer Uri onto one of four fixed labels. http and https map to one label, and
 * android-app Uris are split by the referring package. Anything else, including null or an
 * unrecognised package, yields the unknown label.
 */
package com.taltatia.zenrorix.tracking;

import android.net.Uri;

import com.taltatia.common.log.Hipster;
import com.google.firebase.appindexing.AndroidAppUri;

public class ReferrerParser {
    private final Uri mReferrer;

    public ReferrerParser(Uri referrer) {
        mReferrer = referrer;
    }

    public String parse() {

        // Returns before any scheme access, which would otherwise dereference null.
        if (mReferrer ==  null) {
            Hipster.e("Referrer is null");
            return Referrers.UNKNOWN;
        }

        // Scheme matching uses equals, so it is case-sensitive, and a null scheme fails every test
        // and falls through to UNKNOWN.
        if ("http".equals(mReferrer.getScheme()) || "https".equals(mReferrer.getScheme())) {
            return Referrers.CHROME;
        }
        else if ("android-app".equals(mReferrer.getScheme())) {
            // Parse the referring app's package from the android-app Uri
            AndroidAppUri androidAppUri = AndroidAppUri.newAndroidAppUri(mReferrer);
            String referringPackage = androidAppUri.getPackageName();
            if ("com.google.android.googlequicksearchbox".equals(referringPackage)) {
                return Referrers.GOOGLE_APP;
            } else if ("com.google.appcrawler".equals(referringPackage)) {
                return Referrers.GOOGLE_BOT;
            }
        }

        // Reached for any other scheme and for android-app Uris whose package matches neither
        // known value.
        Hipster.d("Unknown referrer [default] %s", mReferrer.toString());
        return Referrers.UNKNOWN;

    }

    public interface Referrers {
        String UNKNOWN = "UnknownReferrer";
        String GOOGLE_APP = "GoogleApp";
        String GOOGLE_BOT = "GoogleBot";
        String CHROME = "Chrome";
    }
}
