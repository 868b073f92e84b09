/*
 * Adds static shortcuts and subtype-preserving overrides on top of h_2, so chains of option calls
 * keep the GlideOptions type. Each xxxOf factory builds a fresh GlideOptions and forwards to the
 * matching instance method. Six no-argument factories instead build one instance on first use,
 * store it in a static field and return that same object afterwards. Every override only calls
 * super and casts the result, so the behaviour lives in h_2 and this class supplies the typing. A
 * chain such as overrideOf(100).centerCrop().error(resId) stays GlideOptions at each step.
 */
package com.taltatia.images;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import androidx.annotation.CheckResult;
import androidx.annotation.DrawableRes;
import androidx.annotation.IntRange;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.g_2;
import com.bumptech.glide.load.b;
import com.bumptech.glide.load.i_2;
import com.bumptech.glide.load.n_2;
import com.bumptech.glide.load.p.j_2;
import com.bumptech.glide.load.r.d.m_2;
import com.bumptech.glide.q.a;
import com.bumptech.glide.q.h_2;

/**
 * Please refer to {@link h_2}.
 */
public final class GlideOptions extends h_2 implements Cloneable {
    // See h_2.
    private static GlideOptions fitCenterTransform0;

    // See h_2.
    private static GlideOptions centerInsideTransform1;

    // See h_2.
    private static GlideOptions centerCropTransform2;

    // See h_2.
    private static GlideOptions circleCropTransform3;

    // See h_2.
    private static GlideOptions noTransformation4;

    // See h_2.
    private static GlideOptions noAnimation5;

    /**
     * Please refer to {@link #override(int)}.
     */
    @NonNull
    @CheckResult
    public static GlideOptions overrideOf(int size) {
        // Starts from a new, empty GlideOptions on each call, so two calls never share state; the
        // single size goes unchanged to override(int).
        return new GlideOptions().override(size);
    }

    /**
     * Please refer to {@link #override(int, int)}.
     */
    @NonNull
    @CheckResult
    public static GlideOptions overrideOf(int width, int height) {
        // Width and height pass through as given; overrideOf(200, 100) forwards 200 and 100 to
        // override(int, int), and this class does no range checking.
        return new GlideOptions().override(width, height);
    }

    @NonNull
    @CheckResult
    public static GlideOptions encodeQualityOf(int quality) {
        // This class applies no clamp, so a value such as 150 reaches the superclass unchanged.
        return new GlideOptions().encodeQuality(quality);
    }

    /**
     * Please refer to {@link #placeholder(android.graphics.drawable.Drawable)}.
     */
    @NonNull
    @CheckResult
    public static GlideOptions placeholderOf(@Nullable Drawable drawable) {
        // A null drawable is accepted, as the @Nullable parameter allows, and is passed straight
        // to placeholder.
        return new GlideOptions().placeholder(drawable);
    }

    /**
     * Please refer to {@link #placeholder(int)}.
     */
    @NonNull
    @CheckResult
    public static GlideOptions placeholderOf(@DrawableRes int resourceId) {
        // This overload takes a drawable resource id instead of a Drawable and is chosen by the
        // int parameter type.
        return new GlideOptions().placeholder(resourceId);
    }

    /**
     * Please refer to {@link #skipMemoryCache(boolean)}.
     */
    @NonNull
    @CheckResult
    public static GlideOptions skipMemoryCacheOf(boolean skipMemoryCache) {
        return new GlideOptions().skipMemoryCache(skipMemoryCache);
    }

    /**
     * Please refer to {@link #error(android.graphics.drawable.Drawable)}.
     */
    @NonNull
    @CheckResult
    public static GlideOptions errorOf(@Nullable Drawable drawable) {
        // As with placeholderOf, the drawable may be null; the int overload below takes a resource
        // id instead.
        return new GlideOptions().error(drawable);
    }

    /**
     * Please refer to {@link #error(int)}.
     */
    @NonNull
    @CheckResult
    public static GlideOptions errorOf(@DrawableRes int resourceId) {
        return new GlideOptions().error(resourceId);
    }

    /**
     * Please refer to {@link #diskCacheStrategy(j_2)}.
     */
    @NonNull
    @CheckResult
    public static GlideOptions diskCacheStrategyOf(@NonNull j_2 strategy) {
        return new GlideOptions().diskCacheStrategy(strategy);
    }

    /**
     * Please refer to {@link #priority(g_2)}.
     */
    @NonNull
    @CheckResult
    public static GlideOptions priorityOf(@NonNull g_2 priority) {
        return new GlideOptions().priority(priority);
    }


    @NonNull
    @CheckResult
    public static GlideOptions formatOf(@NonNull b format) {
        return new GlideOptions().format(format);
    }

    @NonNull
    @CheckResult
    public static GlideOptions frameOf(@IntRange(from = 0) long frameTimeMicros) {
        // The time is in microseconds and annotated as non-negative. For example,
        // frameOf(1_000_000) asks for the frame one second in, and the value is forwarded
        // unchecked.
        return new GlideOptions().frame(frameTimeMicros);
    }

    @NonNull
    @CheckResult
    public static GlideOptions downsampleOf(@NonNull m_2 strategy) {
        return new GlideOptions().downsample(strategy);
    }

    @NonNull
    @CheckResult
    public static GlideOptions decodeTypeOf(@NonNull Class<?> clazz) {
        // The class is taken as a raw Class<?>, so nothing at compile time ties it to a particular
        // resource type.
        return new GlideOptions().decode(clazz);
    }

    @NonNull
    @CheckResult
    public static GlideOptions timeoutOf(@IntRange(from = 0) int value) {
        // Annotated as starting from 0; the int goes to timeout unchanged, in whatever unit the
        // superclass uses.
        return new GlideOptions().timeout(value);
    }

    /**
     * Please refer to {@link #encodeFormat(Bitmap.CompressFormat)}.
     */
    @NonNull
    @CheckResult
    public static GlideOptions encodeFormatOf(@NonNull Bitmap.CompressFormat format) {
        return new GlideOptions().encodeFormat(format);
    }

    /**
     * Please refer to {@link #signature(com.bumptech.glide.load.g_2)}.
     */
    @NonNull
    @CheckResult
    public static GlideOptions signatureOf(@NonNull com.bumptech.glide.load.g_2 key) {
        return new GlideOptions().signature(key);
    }

    /**
     * Please refer to {@link #sizeMultiplier(float)}.
     */
    @NonNull
    @CheckResult
    public static GlideOptions sizeMultiplierOf(float sizeMultiplier) {
        // The float is forwarded unchanged, and this class does not restrict its range.
        return new GlideOptions().sizeMultiplier(sizeMultiplier);
    }

    /**
     * Please refer to {@link #set(i_2, Object)}.
     */
    @NonNull
    @CheckResult
    public static <T> GlideOptions option(@NonNull i_2<T> option, @NonNull T value) {
        // The type parameter T ties the value to the option's declared type, so a mismatched pair
        // fails at compile time instead of at run time.
        return new GlideOptions().set(option, value);
    }

    /**
     * Please refer to {@link #transform(com.bumptech.glide.load.n_2)}.
     */
    @SuppressWarnings({"unchecked", "deprecation"})
    @NonNull
    @CheckResult
    public static GlideOptions bitmapTransform(@NonNull n_2<Bitmap> transformation) {
        // Takes one transformation and forwards it to the single-argument transform, not the
        // varargs form.
        return new GlideOptions().transform(transformation);
    }

    /**
     * Please refer to {@link #fitCenter()}.
     */
    @NonNull
    @CheckResult
    public static GlideOptions fitCenterTransform() {
        // Lazy cache. The first call builds and stores the instance, and every later call that
        // finds the field set returns that same object.
        if (fitCenterTransform0 == null) {
            // autoClone runs before the store, so the cached object is whatever autoClone returns
            // rather than the raw result of fitCenter.
            fitCenterTransform0 = new GlideOptions()
                .fitCenter()
                .autoClone();
        }
        return fitCenterTransform0;
    }

    /**
     * Please refer to {@link #centerInside()}.
     */
    @NonNull
    @CheckResult
    public static GlideOptions centerInsideTransform() {
        // Follows the same lazy pattern in its own static field, so the six presets never
        // overwrite one another.
        if (centerInsideTransform1 == null) {
            centerInsideTransform1 = new GlideOptions()
                .centerInside()
                .autoClone();
        }
        return centerInsideTransform1;
    }

    /**
     * Please refer to {@link #centerCrop()}.
     */
    @NonNull
    @CheckResult
    public static GlideOptions centerCropTransform() {
        // Callers receive the same shared object each time, so any further options chained onto it
        // go through the instance methods below.
        if (centerCropTransform2 == null) {
            centerCropTransform2 = new GlideOptions()
                .centerCrop()
                .autoClone();
        }
        return centerCropTransform2;
    }

    /**
     * Please refer to {@link #circleCrop()}.
     */
    @NonNull
    @CheckResult
    public static GlideOptions circleCropTransform() {
        if (circleCropTransform3 == null) {
            circleCropTransform3 = new GlideOptions()
                .circleCrop()
                .autoClone();
        }
        return circleCropTransform3;
    }

    /**
     * Please refer to {@link #dontTransform()}.
     */
    @NonNull
    @CheckResult
    public static GlideOptions noTransformation() {
        // Uses dontTransform in place of a transform, giving a shared preset that asks for no
        // transformation.
        if (noTransformation4 == null) {
            noTransformation4 = new GlideOptions()
                .dontTransform()
                .autoClone();
        }
        return noTransformation4;
    }

    /**
     * Please refer to {@link #dontAnimate()}.
     */
    @NonNull
    @CheckResult
    public static GlideOptions noAnimation() {
        // Animation is switched off through dontAnimate, and, as with the other presets, the
        // instance is built only while the field is still null.
        if (noAnimation5 == null) {
            noAnimation5 = new GlideOptions()
                .dontAnimate()
                .autoClone();
        }
        return noAnimation5;
    }


    @NonNull
    @Override
    @CheckResult
    public GlideOptions sizeMultiplier(float sizeMultiplier) {
        // Each override below follows the same pattern of calling super and then casting. The cast
        // only narrows the declared type so that chains keep GlideOptions methods. If super
        // returned some other subtype of h_2, the cast would throw ClassCastException.
        return (GlideOptions) super.sizeMultiplier(sizeMultiplier);
    }

    @NonNull
    @Override
    @CheckResult
    public GlideOptions useUnlimitedSourceGeneratorsPool(boolean flag) {
        // The boolean flags here and in the next two methods are passed through unchanged; true
        // and false both reach the superclass as given.
        return (GlideOptions) super.useUnlimitedSourceGeneratorsPool(flag);
    }

    @NonNull
    @Override
    @CheckResult
    public GlideOptions useAnimationPool(boolean flag) {
        return (GlideOptions) super.useAnimationPool(flag);
    }

    @NonNull
    @Override
    @CheckResult
    public GlideOptions onlyRetrieveFromCache(boolean flag) {
        return (GlideOptions) super.onlyRetrieveFromCache(flag);
    }

    @NonNull
    @Override
    @CheckResult
    public GlideOptions diskCacheStrategy(@NonNull j_2 strategy) {
        return (GlideOptions) super.diskCacheStrategy(strategy);
    }

    @NonNull
    @Override
    @CheckResult
    public GlideOptions priority(@NonNull g_2 priority) {
        return (GlideOptions) super.priority(priority);
    }

    @NonNull
    @Override
    @CheckResult
    public GlideOptions placeholder(@Nullable Drawable drawable) {
        // Null is allowed and forwarded as is; the int overload below is selected when a resource
        // id is given instead.
        return (GlideOptions) super.placeholder(drawable);
    }

    @NonNull
    @Override
    @CheckResult
    public GlideOptions placeholder(@DrawableRes int resourceId) {
        return (GlideOptions) super.placeholder(resourceId);
    }

    @NonNull
    @Override
    @CheckResult
    public GlideOptions fallback(@Nullable Drawable drawable) {
        // fallback mirrors placeholder and error, with one Drawable overload and one resource-id
        // overload, each a plain delegation.
        return (GlideOptions) super.fallback(drawable);
    }

    @NonNull
    @Override
    @CheckResult
    public GlideOptions fallback(@DrawableRes int resourceId) {
        return (GlideOptions) super.fallback(resourceId);
    }

    @NonNull
    @Override
    @CheckResult
    public GlideOptions error(@Nullable Drawable drawable) {
        return (GlideOptions) super.error(drawable);
    }


    @NonNull
    @Override
    @CheckResult
    public GlideOptions error(@DrawableRes int resourceId) {
        return (GlideOptions) super.error(resourceId);
    }

    @NonNull
    @Override
    @CheckResult
    public GlideOptions theme(@Nullable Resources.Theme theme) {
        // A null theme is permitted by the parameter annotation and is forwarded.
        return (GlideOptions) super.theme(theme);
    }

    @NonNull
    @Override
    @CheckResult
    public GlideOptions skipMemoryCache(boolean skip) {
        return (GlideOptions) super.skipMemoryCache(skip);
    }

    @NonNull
    @Override
    @CheckResult
    public GlideOptions override(int width, int height) {
        // Width comes first and height second, and both are forwarded in that order.
        return (GlideOptions) super.override(width, height);
    }

    @NonNull
    @Override
    @CheckResult
    public GlideOptions override(int size) {
        return (GlideOptions) super.override(size);
    }

    @NonNull
    @Override
    @CheckResult
    public GlideOptions signature(@NonNull com.bumptech.glide.load.g_2 signature) {
        return (GlideOptions) super.signature(signature);
    }

    @NonNull
    @Override
    @CheckResult
    public GlideOptions timeout(@IntRange(from = 0) int value) {
        return (GlideOptions) super.timeout(value);
    }

    @NonNull
    @Override
    @CheckResult
    public <Y> GlideOptions set(@NonNull i_2<Y> option, @NonNull Y value) {
        // The generic Y keeps the option and value types in step, as in the static option factory
        // above.
        return (GlideOptions) super.set(option, value);
    }

    @NonNull
    @Override
    @CheckResult
    public GlideOptions decode(@NonNull Class<?> resourceClass) {
        return (GlideOptions) super.decode(resourceClass);
    }

    @NonNull
    @Override
    @CheckResult
    public GlideOptions encodeFormat(@NonNull Bitmap.CompressFormat format) {
        return (GlideOptions) super.encodeFormat(format);
    }

    @NonNull
    @Override
    @CheckResult
    public GlideOptions encodeQuality(int quality) {
        return (GlideOptions) super.encodeQuality(quality);
    }

    @NonNull
    @Override
    @CheckResult
    public GlideOptions frame(@IntRange(from = 0) long frameTimeMicros) {
        // The time is in microseconds, non-negative by the annotation, and forwarded without
        // change.
        return (GlideOptions) super.frame(frameTimeMicros);
    }

    @NonNull
    @Override
    @CheckResult
    public GlideOptions downsample(@NonNull m_2 strategy) {
        return (GlideOptions) super.downsample(strategy);
    }

    @NonNull
    @Override
    @CheckResult
    public GlideOptions format(@NonNull b format) {
        return (GlideOptions) super.format(format);
    }

    @NonNull
    @Override
    @CheckResult
    public GlideOptions disallowHardwareConfig() {
        return (GlideOptions) super.disallowHardwareConfig();
    }

    @NonNull
    @CheckResult
    @Override
    public GlideOptions optionalCenterCrop() {
        // The optional* variants and their plain counterparts further down are separate superclass
        // calls, and this class never routes one through the other.
        return (GlideOptions) super.optionalCenterCrop();
    }

    @NonNull
    @CheckResult
    @Override
    public GlideOptions optionalCenterInside() {
        return (GlideOptions) super.optionalCenterInside();
    }

    @NonNull
    @CheckResult
    @Override
    public GlideOptions optionalCircleCrop() {
        return (GlideOptions) super.optionalCircleCrop();
    }

    @NonNull
    @CheckResult
    @Override
    public GlideOptions optionalFitCenter() {
        return (GlideOptions) super.optionalFitCenter();
    }

    @NonNull
    @CheckResult
    @Override
    public GlideOptions fitCenter() {
        return (GlideOptions) super.fitCenter();
    }

    @NonNull
    @CheckResult
    @Override
    public GlideOptions centerCrop() {
        return (GlideOptions) super.centerCrop();
    }

    @NonNull
    @CheckResult
    @Override
    public GlideOptions centerInside() {
        return (GlideOptions) super.centerInside();
    }

    @NonNull
    @CheckResult
    @Override
    public GlideOptions circleCrop() {
        return (GlideOptions) super.circleCrop();
    }

    @NonNull
    @Override
    @CheckResult
    public GlideOptions transform(@NonNull n_2<Bitmap> transformation) {
        return (GlideOptions) super.transform(transformation);
    }

    @NonNull
    @Override
    @CheckResult
    @SafeVarargs
    public final GlideOptions transform(@NonNull n_2<Bitmap>... transformations) {
        // Java permits @SafeVarargs here only because the method is final; the whole array goes to
        // super.transform.
        return (GlideOptions) super.transform(transformations);
    }

    @Deprecated
    @NonNull
    @Override
    @CheckResult
    @SafeVarargs
    public final GlideOptions transforms(@NonNull n_2<Bitmap>... transformations) {
        // This deprecated varargs form sits beside transform(...) but forwards to
        // super.transforms, a different superclass method.
        return (GlideOptions) super.transforms(transformations);
    }

    @NonNull
    @Override
    @CheckResult
    public <Y> GlideOptions transform(
        @NonNull Class<Y> resourceClass,
        @NonNull n_2<Y> transformation) {
        // The generic Y ties the transformation's type to resourceClass, so the pair must agree at
        // compile time.
        return (GlideOptions) super.transform(resourceClass, transformation);
    }

    @NonNull
    @Override
    @CheckResult
    public <Y> GlideOptions optionalTransform(
            @NonNull Class<Y> resourceClass,
            @NonNull n_2<Y> transformation) {
        return (GlideOptions) super.optionalTransform(resourceClass, transformation);
    }

    @NonNull
    @Override
    @CheckResult
    public GlideOptions optionalTransform(@NonNull n_2<Bitmap> transformation) {
        return (GlideOptions) super.optionalTransform(transformation);
    }

    @NonNull
    @Override
    @CheckResult
    public GlideOptions dontTransform() {
        return (GlideOptions) super.dontTransform();
    }

    @NonNull
    @Override
    @CheckResult
    public GlideOptions dontAnimate() {
        return (GlideOptions) super.dontAnimate();
    }


    @NonNull
    @Override
    @SuppressWarnings("unchecked")
    public GlideOptions apply(@NonNull a<?> other) {
        // The argument may be any a<?>, not only GlideOptions, and only the returned value is
        // cast.
        return (GlideOptions) super.apply(other);
    }

    @NonNull
    @Override
    public GlideOptions lock() {
        // lock, like autoClone below, returns the cast result and can therefore end a chain, as
        // the static presets do with autoClone.
        return (GlideOptions) super.lock();
    }

    @NonNull
    @Override
    public GlideOptions autoClone() {
        return (GlideOptions) super.autoClone();
    }


    @Override
    public GlideOptions clone() {
        // Java's covariant return types let callers receive a GlideOptions copy without a cast of
        // their own, and the class declares Cloneable itself.
        return (GlideOptions) super.clone();
    }
}
