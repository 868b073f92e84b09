/*
 * Marker type for the external tracker, with no members of its own.
 */
package com.taltatia.zenrorix.tracking.platforms.viewtracking.external

interface QuameBexExternalTracker
