/*
 * Declares a string type and value pair that implementers must provide.
 */
package com.taltatia.zenrorix.favorites.data

interface Favorable {

    val favoriteType: String
    val favoriteValue: String

}
