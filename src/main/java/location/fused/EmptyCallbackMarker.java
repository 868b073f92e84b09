/*
 * Empty final class that implements md.LocationApi and adds no members or behavior of its own.
 */
package location.fused;

import md.LocationApi;

public final class EmptyCallbackMarker implements LocationApi {
}
