/*
 * Declares reading and writing of a stored adid, with or without an age check, and setting an
 * attribution value.
 */
package app.adjust

interface AdidStore {
    fun getAdid(): String?

    fun getFreshAdid(): String?

    fun setAttribution(value: String?)
    fun setAdid(value: String?)
}
