package com.taltatia.zenrorix.api.images

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlin.math.abs
import kotlin.math.roundToLong
import kotlin.math.sign

/**
 * screenDensity converts requested dp into pixels; the default of 1 treats dp as pixels.
 */
@Suppress("MemberVisibilityCanBePrivate", "unused")
@Parcelize
data class ImagesContainer(
    val images: List<ImageWithDimensions>,
    val screenDensity: Float = 1f,
) : Parcelable {

    private fun interface RatingAlgorithm {
        fun rate(image: ImageWithDimensions): Float
    }

    /**
     * Orders positively rated (bigger) images before negatively rated (smaller) ones,
     * then by the absolute rating, closest first.
     */
    private class CompareImages {
        /**
         * A rating of 0 (exact match) falls into the else branch and sorts first by absolute
         * value, ahead of any bigger image.
         */
        companion object : Comparator<Pair<ImageWithDimensions, Float>> {
            override fun compare(ratedImage1: Pair<ImageWithDimensions, Float>, ratedImage2: Pair<ImageWithDimensions, Float>): Int =
                when {
                    (ratedImage1.second > 0 && ratedImage2.second < 0) -> -1
                    (ratedImage1.second < 0 && ratedImage2.second > 0) -> 1
                    else -> {
                        // Scaling by 1000 before toInt keeps fractional differences; ratings
                        // within 0.001 of each other compare as equal.
                        val rate = (abs(ratedImage1.second) - abs(ratedImage2.second)) * 1000
                        rate.toInt()
                    }
                }
        }
    }

    /**
     * images must be non-empty, since [0] throws on an empty list. Ties keep list order because
     * sortedWith is stable.
     */
    private fun getBestImageForRatingAlgorithm(ratingAlgorithm: RatingAlgorithm) =
        getRatedImages(ratingAlgorithm).sortedWith(CompareImages)[0].first


    private fun getRatedImages(ratingAlgorithm: RatingAlgorithm): List<Pair<ImageWithDimensions, Float>> =
        images
            .map { image ->
                val rate = ratingAlgorithm.rate(image)
                image to rate
            }

    /**
     * Fetches the best image with given dimensions. Images bigger than the requested size are preferred.
     *
     * @param widthDp Requested width in dp
     * @param heightDp Requested height in dp
     * @return Best image with given dimensions
     */
    fun getImageForDimensionDp(widthDp: Int, heightDp: Int): ImageWithDimensions {
        val widthPx = (widthDp * screenDensity).roundToLong()
        val heightPx = (heightDp * screenDensity).roundToLong()
        // Rating is the aspect ratio difference weighted 50 times, plus relative width and height
        // differences, positive when the image area exceeds the requested area.
        return getBestImageForRatingAlgorithm(
            ratingAlgorithm = { imageWithDimensions ->
                val differenceBetweenRatios = abs((widthPx.toFloat() / heightPx.toFloat()) - (imageWithDimensions.width.toFloat() / imageWithDimensions.height.toFloat()))
                val differenceBetweenWidths = abs(((imageWithDimensions.width.toFloat() - widthPx) / widthPx))
                val differenceBetweenHeights = abs(((imageWithDimensions.height.toFloat() - heightPx) / heightPx))
                (((differenceBetweenRatios * 50) + differenceBetweenWidths + differenceBetweenHeights) *
                        sign(((imageWithDimensions.height * imageWithDimensions.width) - (widthPx * heightPx)).toFloat()))
            },
        )
    }

    /**
     * Fetches the best image with given width. Images bigger than the requested width are preferred.
     *
     * @param widthDp Requested width in dp
     */
    fun getImageForWidthDp(widthDp: Int): ImageWithDimensions {
        // Example: widthDp 100 at density 2 gives 200 px; a 300 px image rates 0.5 and a 150 px
        // one -0.25, so the 300 px image wins.
        val widthPx = (widthDp * screenDensity).roundToLong()
        return getBestImageForRatingAlgorithm(
            ratingAlgorithm = { imageWithDimensions -> ((imageWithDimensions.width - widthPx).toFloat() / widthPx.toFloat()) },
        )
    }

    /**
     * Fetches the best image with given height. Images bigger than the requested height are preferred.
     *
     * @param heightDp Requested height in dp
     */
    fun getImageForHeightDp(heightDp: Int): ImageWithDimensions {
        val heightPx = (heightDp * screenDensity).roundToLong()
        return getBestImageForRatingAlgorithm(
            ratingAlgorithm = { imageWithDimensions -> ((imageWithDimensions.height - heightPx).toFloat() / heightPx.toFloat()) },
        )
    }
}
