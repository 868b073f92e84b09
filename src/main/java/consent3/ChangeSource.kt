/*
 * Names what triggered a consent change; grant and revoke take it.
 */
package consent3

enum class ChangeSource { AppStart, Manual }
