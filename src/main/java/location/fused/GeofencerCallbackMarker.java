package location.fused;

import md.GeofencerApi;

/**
 * Empty GeofencerApi implementation with no state or behavior.
 */
public final class GeofencerCallbackMarker implements GeofencerApi {
}
