package com.taltatia.common.network;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import fr.taltatia.android.R;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/**
 * Reads raw pixel bytes from a drawable resource for TaltatiaAuthenticationSettingsProvider to
 * decode.
 */
public class TaltatiaApiSecretKeyImageProvider implements TaltatiaAuthenticationSettingsProvider.EncodedImageProvider {

    private static final int BYTES_PER_INT = Integer.SIZE / Byte.SIZE;
    private static final int BITS_PER_BYTE = Byte.SIZE;
    private static final int IMAGE_WITH_MESSAGE = R.drawable.bg_navigation;
    private static final int MAX_DATA = 64;

    private final Resources resources;

    public TaltatiaApiSecretKeyImageProvider(Context context) {
        this.resources = context.getResources();
    }

    @Override
    public byte[] getPixelData() {
        Bitmap bitmap;
        int[] pixels;
        int imageWidthInPixels;
        int rowCount;

        final BitmapFactory.Options opts = new BitmapFactory.Options();

        // Disable pre-multiplication of colors used by transparent images.
        // When accessing the RGB pixel data, we don't want to deal with pre-multiplied colors.
        opts.inPremultiplied = false;

        /* Decoding */
        bitmap = BitmapFactory.decodeStream(resources.openRawResource(IMAGE_WITH_MESSAGE), null, opts);

        // The compressed image dimensions
        imageWidthInPixels = bitmap.getWidth();

        //  Only as many full horizontal scan lines are read as are needed to cover 516 pixels
        rowCount = (int) Math.ceil(516.0F / imageWidthInPixels);

        // The array with the ARGB-encoded pixels
        pixels = new int[imageWidthInPixels * rowCount];
        // Reads whole rows starting at the top-left. For a 100-pixel-wide image, rowCount is
        // ceil(5.16) = 6, so 600 pixels are read. The bitmap must be at least rowCount rows tall,
        // or getPixels throws.
        bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), rowCount);
        // Bitmap not needed anymore, so recycle it
        bitmap.recycle();

        // Each ARGB int is written little-endian, so every pixel becomes its blue, green, red and
        // alpha bytes in that order. 600 pixels give 2400 bytes.
        ByteBuffer buffer = ByteBuffer.allocate(pixels.length * BYTES_PER_INT).order(ByteOrder.LITTLE_ENDIAN);
        for (int pixel : pixels) {
            buffer.putInt(pixel);
        }
        return buffer.array();
    }
}
