/*
 * Binds an item to a TaltatiaImageView at a list position; as a fun interface, it accepts a
 * lambda.
 */
package image

import com.taltatia.images.view.TaltatiaImageView

fun interface ImageBinder<T> {

    fun bind(item: T, imageView: TaltatiaImageView, position: Int)

}
