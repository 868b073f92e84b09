/*
 * Unchecked exception thrown when no brochure or related brochure preview could be loaded.
 */
package app.brochure12

class BrochureNotFoundException : RuntimeException()
