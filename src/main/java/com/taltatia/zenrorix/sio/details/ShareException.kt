/*
 * A bare Exception subclass carrying no message, cause or data.
 */
package com.taltatia.zenrorix.sio.details

class ShareException : Exception()
