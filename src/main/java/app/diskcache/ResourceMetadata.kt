/*
 * Cache metadata that records a resource's package name, resource id and display density.
 */
package app.diskcache

class ResourceMetadata(
  private val packageName: String,
  private val resId: Int,
  val density: Int,
) : CacheSnapshot.Metadata()
