/*
 * Extends aggregation so each ProductOverlay records its cluster id and position from before a run
 * and its position after it. It records the previous values, calls the base aggregate, and then
 * records the current values. An overlay outside any cluster uses its own rectangle, and a
 * clustered overlay uses the rectangle of the element that started its cluster. Every list element
 * must be a ProductOverlay, or the casts throw ClassCastException.
 */
package com.taltatia.zenrorix.brochure_viewer.overlays;

import java.util.List;

/**
 * Create an internal object of ProductOverlay which stores the last cluster position of each ProductOverlay.
 * So the information of both last and current cluster position is available.
 */
public class ProductOverlayAggregator extends GenericAggregator {

    @Override
    public void aggregate(final List<? extends Clusterizable> allList) {
        // This pass must come before super.aggregate, which resets every id to UNVISITED and
        // clears the cluster list that this loop reads.
        for (Clusterizable clusterizable : allList) {

            if (clusterizable.getClusterId() == Clusterizable.NO_CLUSTER || clusterizable.getClusterId() == Clusterizable.UNVISITED) {
                ProductOverlay productOverlay = (ProductOverlay) clusterizable;
                productOverlay.setPreviousClusterId(clusterizable.getClusterId());
                productOverlay.setPreviousClusterPosition(productOverlay.getPosition());
                continue;
            }

            ProductOverlay productOverlay = (ProductOverlay) clusterizable;
            productOverlay.setPreviousClusterId(clusterizable.getClusterId());

            // Finds the starting element of the cluster from the previous run by its cluster id;
            // if none matches, the previous position is left unchanged.
            for (Clusterizable clusterizableCenter : getClusterList()) {
                if (clusterizable.getClusterId() == clusterizableCenter.getClusterId()) {
                    productOverlay.setPreviousClusterPosition(((ProductOverlay) clusterizableCenter).getPosition());
                    break;
                }
            }
        }

        super.aggregate(allList);

        // This pass runs after super.aggregate, so the ids and getClusterList come from the new
        // run.
        for (Clusterizable clusterizable : allList) {

            // After a base run every clusterizable element has a cluster id or NO_CLUSTER, so this
            // branch covers the noise and opted-out overlays.
            if (clusterizable.getClusterId() == Clusterizable.NO_CLUSTER || clusterizable.getClusterId() == Clusterizable.UNVISITED) {
                ProductOverlay productOverlay = (ProductOverlay) clusterizable;
                productOverlay.setCurrentClusterPosition(productOverlay.getPosition());
                continue;
            }

            for (Clusterizable clusterizableCenter : getClusterList()) {
                if (clusterizable.getClusterId() == clusterizableCenter.getClusterId()) {
                    ((ProductOverlay) clusterizable).setCurrentClusterPosition(((ProductOverlay) clusterizableCenter).getPosition());
                    break;
                }
            }
        }
    }
}
