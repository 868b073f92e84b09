package com.taltatia.images;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.bumptech.glide.d;

import java.io.File;

/**
 * Static entry point to the Glide singleton.
 *
 * <p>This class provides access to these primary operations:</p>
 *
 * <ul>
 *     <li>Modify the global default configuration for Glide's singleton via
 *     {@link #init(com.bumptech.glide.c)}.</li>
 *     <li>Access the singleton via {@link #get(android.content.Context)}</li>
 *     <li>Tear down the singleton via {@link #tearDown()}</li>
 *     <li>Access {@link GlideRequests} for a given {@link android.content.Context},
 *     {@link androidx.fragment.app.Fragment}, {@link android.app.Activity} or {@link android.view.View}.</li>
 * </ul>
 */
@SuppressWarnings("deprecation")
public final class GlideApp {
    /**
     * This class has only static forwarding methods, and the private constructor stops instances.
     * GlideApp keeps no state of its own, so repeated init or tearDown calls behave exactly as the
     * delegate does.
     */
    private GlideApp() { }

    /**
     * Please refer to {@link com.bumptech.glide.c#c(android.content.Context)}.
     */
    public static com.bumptech.glide.c get(@NonNull Context context) {
        return com.bumptech.glide.c.c(context);
    }

    /**
     * Please refer to {@link com.bumptech.glide.c#j(android.content.Context)}.
     */
    public static File getPhotoCacheDir(@NonNull Context context) {
        return com.bumptech.glide.c.j(context);
    }

    /**
     * Please refer to {@link com.bumptech.glide.c#k(android.content.Context, java.lang.String)}.
     */
    public static File getPhotoCacheDir(@NonNull Context context, @NonNull String cacheName) {
        return com.bumptech.glide.c.k(context, cacheName);
    }

    /**
     * Please refer to {@link com.bumptech.glide.c#p(com.bumptech.glide.c)}.
     */
    @Deprecated
    @SuppressLint("VisibleForTests")
    public static void init(@NonNull com.bumptech.glide.c glide) {
        com.bumptech.glide.c.p(glide);
    }

    /**
     * Please refer to {@link com.bumptech.glide.c#o(android.content.Context,
     * com.bumptech.glide.d)}.
     */
    @SuppressLint("VisibleForTests")
    public static void init(@NonNull Context context, @NonNull d builder) {
        com.bumptech.glide.c.o(context, builder);
    }

    /**
     * Please refer to {@link com.bumptech.glide.c#u()}.
     */
    @SuppressLint("VisibleForTests")
    public static void tearDown() {
        com.bumptech.glide.c.u();
    }

    /**
     * Please refer to {@link com.bumptech.glide.c#A(android.content.Context)}.
     */
    @NonNull
    public static GlideRequests with(@NonNull Context context) {
        // The cast assumes the delegate returns a GlideRequests. Any other type fails here with
        // ClassCastException rather than at the caller, and the same holds for every with
        // overload.
        return (GlideRequests) com.bumptech.glide.c.A(context);
    }

    /**
     * Please refer to {@link com.bumptech.glide.c#y(android.app.Activity)}.
     */
    @NonNull
    public static GlideRequests with(@NonNull Activity activity) {
        return (GlideRequests) com.bumptech.glide.c.y(activity);
    }

    /**
     * Please refer to {@link com.bumptech.glide.c#D(androidx.fragment.app.c)}.
     */
    @NonNull
    public static GlideRequests with(@NonNull androidx.fragment.app.c fragmentActivity) {
        return (GlideRequests) com.bumptech.glide.c.D(fragmentActivity);
    }

    /**
     * Please refer to {@link com.bumptech.glide.c#z(android.app.Fragment)}.
     */
    @Deprecated
    @NonNull
    public static GlideRequests with(@NonNull android.app.Fragment fragment) {
        // Overloads are chosen by the argument's static type. A platform android.app.Fragment
        // lands on this deprecated method and an androidx Fragment on the one below, so casting
        // the argument changes which delegate runs.
        return (GlideRequests) com.bumptech.glide.c.z(fragment);
    }

    /**
     * Please refer to {@link com.bumptech.glide.c#C(androidx.fragment.app.Fragment)}.
     */
    @NonNull
    public static GlideRequests with(@NonNull Fragment fragment) {
        return (GlideRequests) com.bumptech.glide.c.C(fragment);
    }

    /**
     * Please refer to {@link com.bumptech.glide.c#B(android.view.View)}.
     */
    @NonNull
    public static GlideRequests with(@NonNull View view) {
        return (GlideRequests) com.bumptech.glide.c.B(view);
    }
}
