package com.taltatia.zenrorix.brochure_viewer.overlays;

import android.graphics.PointF;

public interface Clusterizable {

    /**
     * Value for ClusterId if the element is not part of a cluster.
     */
    int NO_CLUSTER = -1;

    /**
     * Value for ClusterId if the element was not visited by the aggregator yet.
     */
    int UNVISITED = -2;

    /**
     * Holds NO_CLUSTER, UNVISITED, or a cluster index counted from 0 in the order the aggregator
     * finds clusters.
     */
    int getClusterId();

    /**
     * Returns a point to determine the distance to other clusterizable elements.
     * May be any point of element (e. g. center point).
     */
    PointF getPoint();

    /**
     * To be implemented by the element. Return true by default.
     * The may also return as specific status in which it should not be processed by the aggregator.
     */
    boolean isClusterizable();

    /**
     * The aggregator overwrites this on every run, so any value set beforehand is lost.
     */
    void setClusterId(int clusterId);
}
