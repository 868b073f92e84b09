/*
 * A mutable holder for a maximum distance and a metric-system flag. It starts at 25 and metric,
 * and the setters overwrite these values without any range check.
 */
package com.taltatia.common.network.model;

public class BasicDistance {
    public static final double FALLBACK_DISTANCE = 25;
    private double mMaxDistance = FALLBACK_DISTANCE;
    private boolean mIsMetricSystem = true;

    public double getMaxDistance() {
        return mMaxDistance;
    }

    public boolean isMetricSystem() {
        return mIsMetricSystem;
    }

    public void setIsMetricSystem(boolean isMetricSystem) {
        mIsMetricSystem = isMetricSystem;
    }

    public void setMaxDistance(double maxDistance) {
        mMaxDistance = maxDistance;
    }
}
