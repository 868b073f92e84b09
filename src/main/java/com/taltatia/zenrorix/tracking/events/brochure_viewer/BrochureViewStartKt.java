/*
 * Declares an empty final class with no members or behavior.
 */
package com.taltatia.zenrorix.tracking.events.brochure_viewer;

public final class BrochureViewStartKt {
}
