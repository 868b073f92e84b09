package app.resources

/** The app's resource lookups (resources.ResourceProvider) under the name this package's callers use. */
typealias ResourceProvider = resources.ResourceProvider
