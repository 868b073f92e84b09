package app.tracking.error

/** The [Exception] with only a message. */
class MessageException(message: String) : Exception(message)
