package app.errors

/**
 * A brochure load that has not failed for good: the viewer keeps showing its progress instead of
 * offering a retry.
 */
class BrochureLoadException : Exception()
