/*
 * Declares an empty final class with no members or behaviour.
 */
package com.taltatia.zenrorix.tracking.platforms.mam;

public final class MamTrackerKt {
}
