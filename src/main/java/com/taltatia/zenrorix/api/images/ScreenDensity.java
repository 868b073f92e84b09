/*
 * Maps a device dpi value to one of five fixed density buckets. The resulting bucket's dpi scales
 * policy widths given in dp.
 */
package com.taltatia.zenrorix.api.images;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;

import l.k_2;
import l.t.f_2;
import l.u.a;
import l.x.c.g_2;

/**
 * Enum used for setup of image size properties for various screen densities
 */
public enum ScreenDensity {
    /**
     * Each constant's dpi is the scale base; 160 is the unscaled density used as the divisor in
     * ImagePolicyGroup.
     */
    MDPI (160), HDPI (240), XHDPI (320), XXHDPI (480), XXXHDPI (640);

    private final int dpi;

    /**
     * The single Companion instance is built through the constructor whose argument is ignored, so
     * null is passed.
     */
    public static final Companion Companion = new Companion(null);

    ScreenDensity(int dpi) {
        this.dpi = dpi;
    }

    public final int getDpi() {
        return dpi;
    }

    public static final class Companion {
        private Companion() {
        }

        /**
         * Returns the density whose dpi value is closest to the given dpi.
         */
        public final ScreenDensity fromDpi(int dpi) {
            ScreenDensity[] values = ScreenDensity.values();
            // Each density is paired with its absolute dpi distance from the input. For 420 the
            // distances are 260, 180, 100, 60 and 220, so XXHDPI has the smallest.
            Collection<k_2<ScreenDensity, Integer>> densities = new ArrayList<>(values.length);

            for (ScreenDensity density : values) {
                densities.add(new k_2<>(density, Math.abs(density.getDpi() - dpi)));
            }
            return (ScreenDensity) ((k_2) f_2.a(f_2.a(densities,
                new Comparator<k_2<ScreenDensity, Integer>>() {
                    // Orders the pairs by the stored distance alone, so the density itself plays
                    // no part in the comparison.
                    @Override
                    public final int compare(k_2<ScreenDensity, Integer> left,
                                             k_2<ScreenDensity, Integer> right) {
                        return a.a(Integer.valueOf(((Number) left.d()).intValue()),
                                   Integer.valueOf(((Number) right.d()).intValue()));
                    }
                }))).c();
        }

        /**
         * The parameter is never read; the constructor only delegates to the private no-argument
         * constructor.
         */
        public Companion(final g_2 release) {
            this();
        }
    }
}
