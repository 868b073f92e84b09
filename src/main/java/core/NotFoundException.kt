package core

/**
 * Thrown or returned as a failure when the item asked for does not exist.
 */
class NotFoundException(message: String? = null) : RuntimeException(message)
