/*
 * Lets a view holder expose the similar brochure it shows, or null.
 */
package com.taltatia.zenrorix.sio.last_page.framed

import com.taltatia.zenrorix.brochure_viewer.similar.SimilarBrochuresViewModel

interface SimilarBrochuresViewHolder {

    var similarBrochuresViewModel: SimilarBrochuresViewModel?
}
