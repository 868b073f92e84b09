/*
 * Wraps a map marker as an image-loading target. The marker starts fully transparent; once its
 * bitmap arrives it becomes the marker's icon and fades in to opaque over 1000 ms. Equality and
 * hash code come from the wrapped marker alone, so two wrappers around the same marker are equal
 * whatever their model ids.
 */
package com.taltatia.zenrorix.storefinder;

import android.animation.ValueAnimator;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.taltatia.common.log.Hipster;
import com.taltatia.images.ImageLoaderTarget;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.Marker;

public class AnimatedShoppingLocationMarker implements ImageLoaderTarget {

    public final Marker marker;

    private final String modelId;

    AnimatedShoppingLocationMarker(Marker marker, String modelId) {
        this.marker = marker;
        // The marker stays invisible until onBitmapLoaded starts the fade.
        marker.setAlpha(0);
        this.modelId = modelId;
    }

    private void updateAlpha(ValueAnimator valueAnimator) {
        marker.setAlpha((float) valueAnimator.getAnimatedValue());
    }

    @Override
    public void onBitmapLoaded(Bitmap bitmap) {
        try {
            marker.setIcon(BitmapDescriptorFactory.fromBitmap(bitmap));
            ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
            animator.setDuration(1000);
            // Each animation frame writes the animated value, from 0 to 1, straight into the
            // marker's alpha.
            animator.addUpdateListener(animation -> updateAlpha(animation));
            animator.start();
        } catch (IllegalArgumentException e) {
            Hipster.e("Trying to load into outdated marker. ");
        }

    }

    @Override
    public void onBitmapFailed(Exception e, Drawable errorDrawable) {
        Hipster.e("Failed to load marker image. ");
    }

    @Override
    public void onPrepareLoad(Drawable placeHolderDrawable) {

    }

    @Override
    public boolean equals(Object obj) {
        if (obj instanceof AnimatedShoppingLocationMarker) {
            final Marker otherMarker = ((AnimatedShoppingLocationMarker) obj).marker;
            return marker.equals(otherMarker);
        }

        return false;
    }

    @Override
    public int hashCode() {
        return marker.hashCode();
    }

    String getModelId() {
        return modelId;
    }
}
