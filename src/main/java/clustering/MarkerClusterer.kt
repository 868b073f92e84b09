/*
 * Clusters stores greedily. Each new store joins the first existing cluster whose center lies
 * within the radius, or else starts its own cluster. takeClusters hands back everything built so
 * far and clears it for the next pass.
 */
package clustering

import app.map.state.StoreState
import app.storefinder3.DistanceCalculator
import java.util.LinkedList

internal class MarkerClusterer(private val getDistanceBetweenLocationsUseCase: DistanceCalculator) {
    private val clusters = LinkedList<MarkerCluster>()

    fun takeClusters(): List<MarkerCluster> {
        val result = clusters.toList()
        clusters.clear()
        return result
    }

    fun addItem(item: StoreState, clusterRadius: Double) {
        for (cluster in clusters) {
            // The distance must be strictly below the radius, and the cluster center never moves,
            // so results depend on insertion order.
            if (getDistanceBetweenLocationsUseCase.distanceMeters(item.location, cluster.center) < clusterRadius) {
                cluster.add(item)
                return
            }
        }
        clusters.add(MarkerCluster(item))
    }
}
