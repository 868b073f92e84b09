/*
 * Groups items into clusters in one pass. Each item joins the first existing cluster whose anchor
 * position lies closer than the radius; otherwise it starts a new cluster anchored at its own
 * position. Results depend on the order of cluster calls, and build returns the live list.
 */
package com.taltatia.zenrorix.storefinder.clustering;

import com.taltatia.zenrorix.storefinder.DistanceUtil;

import java.util.LinkedList;
import java.util.List;

public class StickToNearbyClusterBuilder<S extends ClusterItem> implements ClusterBuilder<S> {

    /**
     * The cluster radius in meters.
     */
    private final double clusterRadius;

    /**
     * Contains the cluster list. Each cluster can have one or many items.
     */
    private final List<Cluster<S>> clusterList = new LinkedList<>();

    public StickToNearbyClusterBuilder(final double clusterRadius) {
        this.clusterRadius = clusterRadius;
    }

    @Override
    public List<Cluster<S>> build() {
        return clusterList;
    }

    @Override
    public void cluster(S clusterItem) {
        for (Cluster<S> cluster : clusterList) {
            // The comparison is strict, so an item exactly clusterRadius metres away starts its
            // own cluster.
            if (DistanceUtil.distanceInMeters(clusterItem.getLatLng(), cluster.getLatLng()) < clusterRadius) {
                cluster.add(clusterItem);
                return;
            }
        }
        clusterList.add(new Cluster<>(clusterItem));
    }
}
