/*
 * Rewrites responses whose Cache-Control headers mention set-cookie. The request goes down the
 * chain unchanged, every no-cache token is then stripped from the parsed cache-control string, the
 * result is trimmed and a leading comma is dropped, and the new value replaces all Cache-Control
 * headers. Responses without such a header pass through untouched.
 */
package com.taltatia.common.network;

import java.io.IOException;
import java.util.Iterator;

import kotlin.text.Regex;
import kotlin.text.StringsKt;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public final class NoCacheSetCookieHeaderRemoveInterceptor implements Interceptor {
    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        Response response = chain.proceed(request);
        // first Cache-Control value mentioning set-cookie, null if there is none
        String setCookieHeader = null;
        Iterator<String> it = response.headers("Cache-Control").iterator();
        while (it.hasNext()) {
            String cacheControlValue = it.next();
            // The match is case-sensitive (ignoreCase is false), so SET-COOKIE does not match, and
            // only the first matching value is kept.
            if (StringsKt.contains((CharSequence) cacheControlValue, (CharSequence) "set-cookie", false)) {
                setCookieHeader = cacheControlValue;
                break;
            }
        }
        if (setCookieHeader != null) {
            // The text comes from response.cacheControl(), not from the matched header, and every
            // no-cache occurrence is removed; for example, no-cache, max-age=60 becomes ,
            // max-age=60.
            String cacheControl = new Regex("no-cache").replace(response.cacheControl().toString(), "");
            // trim characters up to ' ' from both ends
            int length = cacheControl.length() - 1;
            boolean trimmingEnd = false;
            int i = 0;
            // i first moves right past leading blanks, then length moves left past trailing ones.
            // For an empty or all-blank string, i ends past length and the substring is empty.
            while (i <= length) {
                boolean isBlank = cacheControl.charAt(trimmingEnd ? length : i) <= ' ';
                if (trimmingEnd) {
                    if (!isBlank) {
                        break;
                    }
                    length--;
                } else if (!isBlank) {
                    trimmingEnd = true;
                } else {
                    i++;
                }
            }
            cacheControl = cacheControl.subSequence(i, length + 1).toString();
            // Removes the separator left behind when no-cache led the list, so , max-age=60 ends
            // as max-age=60; this only happens when the text is longer than two characters.
            if (cacheControl.length() > 2 && cacheControl.startsWith(", ")) {
                cacheControl = cacheControl.substring(2);
            }
            // header() replaces every existing Cache-Control value with this single one.
            response = response.newBuilder().header("Cache-Control", cacheControl).build();
        }
        return response;
    }
}
