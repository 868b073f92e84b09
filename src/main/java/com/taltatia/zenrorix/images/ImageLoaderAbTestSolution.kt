package com.taltatia.zenrorix.images

import com.taltatia.ab_test.AbTestSolutionMapper
import com.taltatia.images.ImageLoaderManager

/**
 * Maps the variant of the image loader test (an integer, 0 by default) to the loader it picks, in
 * the order of [ImageLoaderManager.Loader]; an unknown variant keeps Picasso.
 */
class ImageLoaderAbTestSolution : AbTestSolutionMapper<ImageLoaderManager.Loader> {

    override fun resolve(variant: Any): ImageLoaderManager.Loader =
        ImageLoaderManager.Loader.entries.getOrElse((variant as Number).toInt()) { ImageLoaderManager.Loader.Picasso }
}
