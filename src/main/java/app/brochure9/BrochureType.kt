/*
 * Names the two brochure kinds used by the code: BROCHURE and DYNAMIC.
 */
package app.brochure9

enum class BrochureType {
    BROCHURE,

    DYNAMIC;
}
