package image.loader

import app.R

/**
 * Keys of the view tags under which an image view keeps its loading state: the url shown, the
 * base url it was built from and the pending request.
 */
internal object ImageTags {
    val IMAGE_URL: Int = R.id.tag_image_url
    val BASE_URL: Int = R.id.tag_image_base_url
    val imageTag: Int = R.id.tag_image_request
}
