/*
 * Groups Clusterizable elements by the distance between their points, in the manner of DBSCAN: an
 * element with at least MIN_PTS elements (itself included) within EPS starts or extends a cluster,
 * and an element without enough neighbours gets NO_CLUSTER. aggregate first resets every element
 * to UNVISITED and then scans the list. For each unvisited element with enough neighbours it hands
 * out the next cluster id and grows that cluster through expandCluster and regionQuery. The
 * results are written into the elements' own cluster ids and kept in this aggregator's fields
 * until the next aggregate call clears them.
 */
package com.taltatia.zenrorix.brochure_viewer.overlays;

import android.graphics.PointF;
import android.util.SparseIntArray;

import java.util.ArrayList;
import java.util.List;

/**
 * Object to provide the clusters for all elements which implement the Clusterizable Interface.
 * Clusters are based on the DBSCAN algorithm (https://en.wikipedia.org/wiki/DBSCAN).
 */
public class GenericAggregator {

    /**
     * Neighbourhood radius, in the same units as getPoint: points (0,0) and (0.05,0.05) are 0.0707
     * apart and join, while (0,0) and (0.06,0.06) are 0.0849 apart and do not.
     */
    protected static final double EPS = 0.08;

    /**
     * The neighbourhood count includes the element itself, so a value of 2 means one other element
     * within EPS is enough to form a cluster.
     */
    public static final int MIN_PTS = 2;

    /**
     * Next cluster id to hand out; after aggregate it equals the number of clusters, whose ids run
     * from 0 to this value minus 1.
     */
    private int mClusterCount = 0;

    /**
     * Holds the element that started each cluster, added in id order, so index k holds the element
     * whose cluster id is k.
     */
    private final List<Clusterizable> mClusterList = new ArrayList<>();

    private final SparseIntArray mClusterSize = new SparseIntArray();

    /**
     * Gives every seed the current cluster id. For each seed with at least MIN_PTS neighbours, it
     * collects the still UNVISITED neighbours as the next round of seeds and takes in NO_CLUSTER
     * neighbours as border members, which are not expanded further.
     */
    private void expandCluster(final List<? extends Clusterizable> seedList, final List<? extends Clusterizable> list) {
        List<Clusterizable> newSeedList = new ArrayList<>(seedList.size());


        for (Clusterizable seed : seedList) {

            seed.setClusterId(mClusterCount);

            List<Clusterizable> rangeList = regionQuery(seed, list);
            // A seed with too few neighbours keeps the cluster id as a border member but does not
            // spread the cluster.
            if (rangeList.size() < MIN_PTS) {
                continue;
            }

            for (Clusterizable range : rangeList) {
                if (range.getClusterId() == Clusterizable.UNVISITED) {
                    newSeedList.add(range);
                }

                if (range.getClusterId() == Clusterizable.NO_CLUSTER) {
                    range.setClusterId(mClusterCount);
                }
            }

        }

        // Recursion ends once a round finds no UNVISITED neighbours.
        if (newSeedList.size() > 0) {
            expandCluster(newSeedList, list);
        }
    }

    private double getDistance(final PointF point1, final PointF point2) {
        return Math.sqrt((point2.x - point1.x) * (point2.x - point1.x) + (point2.y - point1.y) * (point2.y - point1.y));
    }

    /**
     * Returns every clusterizable element within EPS of center, center included, so the size of
     * the result can be compared directly with MIN_PTS.
     */
    private List<Clusterizable> regionQuery(final Clusterizable center, final List<? extends Clusterizable> list) {
        PointF centerPoint = getClusterizablePoint(center);

        List<Clusterizable> rangeList = new ArrayList<>(list.size());
        for (Clusterizable current : list) {

            // An element that opts out is never anyone's neighbour, so it can neither join a
            // cluster nor link two clusters.
            if (!current.isClusterizable()) {
                continue;
            }

            PointF currentPoint = getClusterizablePoint(current);

            // Center is matched by identity, so it always counts itself whatever its distance
            // result is.
            boolean inCluster = current == center;

            if (inCluster || getDistance(centerPoint, currentPoint) <= EPS) {
                rangeList.add(current);
            }
        }
        return rangeList;
    }

    private void reset(List<? extends Clusterizable> allList) {
        for (Clusterizable clusterizable : allList) {
            clusterizable.setClusterId(Clusterizable.UNVISITED);
        }
        mClusterCount = 0;
        mClusterList.clear();
        mClusterSize.clear();
    }

    /**
     * Main method to create clusters. Use with caution as this method will calculate the clusters in the current thread.
     *
     * @param allList All data for which a cluster should be generated.
     */
    public void aggregate(final List<? extends Clusterizable> allList) {

        // Clearing the ids first keeps the previous call's cluster ids from being read as already
        // visited in this run.
        reset(allList);

        for (Clusterizable clusterizable : allList) {

            // Opted-out elements are marked NO_CLUSTER at once, so they are never seeds.
            if (!clusterizable.isClusterizable()) {
                clusterizable.setClusterId(Clusterizable.NO_CLUSTER);
                continue;
            }

            if (clusterizable.getClusterId() == Clusterizable.UNVISITED) {

                List<Clusterizable> rangeList = regionQuery(clusterizable, allList);
                // Too few neighbours means noise for now; a later cluster can still take this
                // element in as a border member in expandCluster.
                if (rangeList.size() < MIN_PTS) {
                    clusterizable.setClusterId(Clusterizable.NO_CLUSTER);
                    continue;
                }

                mClusterSize.put(clusterizable.getClusterId(), 1);

                clusterizable.setClusterId(mClusterCount);

                expandCluster(rangeList, allList);

                // The starting element is added after expansion and before the increment, so its
                // list index equals its cluster id.
                mClusterList.add(clusterizable);

                mClusterCount++;
            }
        }

        // Calculate size for each cluster
        for (Clusterizable clusterizable : allList) {
            if (clusterizable.getClusterId() == Clusterizable.NO_CLUSTER) {
                continue;
            }
            // SparseIntArray.get returns 0 for a missing key, so each count starts at zero; a
            // cluster with three members ends with size 3.
            mClusterSize.put(clusterizable.getClusterId(), mClusterSize.get(clusterizable.getClusterId()) + 1);
        }
    }

    public int getClusterCount() {
        return mClusterCount;
    }

    public List<Clusterizable> getClusterList() {
        return mClusterList;
    }

    /**
     * Returns 0 for an id that has no cluster.
     */
    public int getClusterSize(final int clusterId) {
        return mClusterSize.get(clusterId);
    }

    protected PointF getClusterizablePoint(final Clusterizable ClusterizablePoint) {
        return ClusterizablePoint.getPoint();
    }

    /**
     * True only for the elements returned by getClusterList, not for every member. The match uses
     * equals, so for ProductOverlay any overlay with the same id matches.
     */
    public boolean isInCluster(final Clusterizable clusterizable) {
        return mClusterList.contains(clusterizable);
    }
}
