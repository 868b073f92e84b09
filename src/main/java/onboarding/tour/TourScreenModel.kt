/*
 * Holds the resource ids that one tour page needs for its views.
 */
package onboarding.tour

data class TourScreenModel(
    val animationResourceId: Int,
    val imageResourceId: Int,
    val titleResourceId: Int,
    val subTitleResourceId: Int,
)
