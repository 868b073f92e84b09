/*
 * Contract for anything that can be saved as a favorite: a string value plus its SearchTarget
 * type.
 */
package app.brochure9

interface Favoritable {





    val favoriteValue: String
    val favoriteType: SearchTarget
}
