/*
 * Renders the about-advertiser item as three bulleted label-value lines for advertiser, orderer
 * and location, with each label in bold. isForModel accepts only AboutAdvertiserItem.
 * createViewHolder inflates the layout, and bindViewHolder casts both holder and model before
 * passing them on. getModelForViewHolder reads back whatever the holder last stored. A holder
 * bound with a model of another type stores null and keeps its previous text.
 */
package app.ui.adapters

import advertising.AdvertisingListItem
import android.graphics.Typeface
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.taltatia.util.ItemViewHolder
import databinding.DetailInfoBinding
import com.taltatia.zenrorix.ui.adapter.AdapterDelegate
import strings.StringRes

class DetailInfoAdapter : AdapterDelegate<AdvertisingListItem> {

    inner class DetailInfoViewHolder(
        private val binding: DetailInfoBinding
    ) : ItemViewHolder<AdvertisingListItem.AboutAdvertiserItem>(binding.root) {

        /**
         * Last value passed to bind, including null; getModelForViewHolder returns it.
         */
        override var item: AdvertisingListItem.AboutAdvertiserItem? = null
            private set

        private fun bindItem(item: AdvertisingListItem.AboutAdvertiserItem) {
            binding.advertiserText.text = buildLabelValue(
                binding.root.resources.getString(StringRes.advertiserLabel).withBullet(),
                item.advertisementInfo.advertiser
            )
            binding.ordererText.text = buildLabelValue(
                binding.root.resources.getString(StringRes.ordererLabel).withBullet(),
                item.advertisementInfo.orderer
            )
            binding.locationText.text = buildLabelValue(
                binding.root.resources.getString(StringRes.locationLabel).withBullet(),
                item.advertisementInfo.location
            )
        }

        /**
         * The value is stored before the null check, so a null model clears item but leaves the
         * text views as they were.
         */
        fun bind(value: AdvertisingListItem.AboutAdvertiserItem?) {
            item = value
            if (value != null) {
                bindItem(value)
            }
        }
    }

    /**
     * Prefixes a bullet and a space, e.g. "Orderer: " becomes "• Orderer: ".
     */
    fun String.withBullet() = "\u2022 $this"

    /**
     * Joins label and value with no separator and bolds only the first label.length characters.
     * With label "• A: " (5 chars) and value "X", indices 0 to 4 are bold and "X" stays regular.
     * SPAN_EXCLUSIVE_EXCLUSIVE keeps text inserted at either edge unbolded.
     */
    private fun buildLabelValue(label: String, value: String): CharSequence = SpannableStringBuilder(label + value).apply {
        setSpan(StyleSpan(Typeface.BOLD), 0, label.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    }

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // attachToParent is false because RecyclerView attaches the item view itself.
        val binding = DetailInfoBinding.inflate(inflater, parent, false)

        return DetailInfoViewHolder(binding)
    }

    override fun bindViewHolder(
        viewHolder: RecyclerView.ViewHolder,
        model: AdvertisingListItem,
        payloads: List<Any>
    ) {
        (viewHolder as? DetailInfoViewHolder)?.bind(model as? AdvertisingListItem.AboutAdvertiserItem)
    }

    override fun getModelForViewHolder(viewHolder: RecyclerView.ViewHolder): AdvertisingListItem? =
        (viewHolder as? DetailInfoViewHolder)?.item

    override fun isForModel(adapterModel: AdvertisingListItem): Boolean =
        adapterModel is AdvertisingListItem.AboutAdvertiserItem
}
