package com.taltatia.zenrorix.storefinder.clustering;

import java.util.List;

/**
 * Interface for all builder of clusters.
 */
interface ClusterBuilder<S extends ClusterItem> {
    /**
     * Feed items one by one through cluster, then read the clusters from build.
     */
    List<Cluster<S>> build();

    void cluster(S clusterItem);
}
