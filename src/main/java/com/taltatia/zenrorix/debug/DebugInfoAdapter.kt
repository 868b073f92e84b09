/*
 * A RecyclerView adapter that lists a fixed set of debug rows. Four rows show read-only values
 * (version name, version code, installation id and the push token), and four are checkboxes that
 * write straight into AppSettings. Each row's view type is the ordinal of its DebugItems entry, so
 * onCreateViewHolder and onBindViewHolder branch on the same value to pick a layout and holder,
 * and then a bind method. The adapter also observes a Single<String>: onSubscribe keeps the
 * disposable, and onSuccess or onError store the token text and then redraw every row.
 */
package com.taltatia.zenrorix.debug

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.CompoundButton
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.taltatia.common.app.ApplicationInfo
import com.taltatia.common.installation.InstallationManager
import com.taltatia.settings.AppSettings

import fr.taltatia.android.R

import io.reactivex.SingleObserver
import io.reactivex.disposables.Disposable

class DebugInfoAdapter(private val appSettings: AppSettings,
                       private val applicationInfo: ApplicationInfo,
                       private val installationManager: InstallationManager) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), SingleObserver<String> {
    /**
     * Holds the latest token subscription so that onSubscribe can dispose an earlier one before
     * replacing it.
     */
    private var disposable: Disposable? = null
    /**
     * Shown in the GCM_TOKEN row until onSuccess stores the token or onError stores an error
     * message.
     */
    private var gcmToken = "Unset"
    /**
     * Given to the APPTIMIZE_DEV_MODE checkbox each time that row binds. Unlike the other toggles,
     * the adapter never writes that setting itself, so any change is handled only by this
     * listener. While it is null, the checkbox has no listener.
     */
    var debugOptionCheckboxListener: CompoundButton.OnCheckedChangeListener? = null
    override fun getItemCount(): Int {
        // There is one row per enum constant, so a new constant adds a row. Both
        // onCreateViewHolder and onBindViewHolder must also gain a branch for it, or they throw.
        return DebugItems.values().size
    }

    override fun getItemViewType(position: Int): Int {
        // Ordinals follow declaration order, so this returns the position itself; for example,
        // position 4 gives KRAKEN_DEBUG, whose ordinal is 4.
        return DebugItems.values()[position].ordinal
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The casts below rely on onCreateViewHolder having built the matching holder for the same
        // ordinal. Ordinals 0 to 3 get DebugInfoViewHolder and 4 to 7 get DebugOptionViewHolder.
        val viewType = getItemViewType(position)
        if (viewType == DebugItems.VERSION_NAME.ordinal) {
            bindVersionName(holder as DebugInfoViewHolder)
        } else if (viewType == DebugItems.VERSION_CODE.ordinal) {
            bindVersionCode(holder as DebugInfoViewHolder)
        } else if (viewType == DebugItems.INSTALLATION_ID.ordinal) {
            bindInstallationId(holder as DebugInfoViewHolder)
        } else if (viewType == DebugItems.GCM_TOKEN.ordinal) {
            bindGcmToken(holder as DebugInfoViewHolder)
        } else if (viewType == DebugItems.KRAKEN_DEBUG.ordinal) {
            bindKrakenDebugMode(holder as DebugOptionViewHolder)
        } else if (viewType == DebugItems.APPTIMIZE_DEV_MODE.ordinal) {
            bindApptimizeDevMode(holder as DebugOptionViewHolder)
        } else if (viewType == DebugItems.IMPRESSION_DEBUG.ordinal) {
            bindImpressionDebugMode(holder as DebugOptionViewHolder)
        } else if (viewType == DebugItems.LEAK_CANARY.ordinal) {
            bindLeakCanaryMode(holder as DebugOptionViewHolder)
        } else {
            throw IllegalArgumentException("ViewType [$viewType] not suported")
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return if (viewType == DebugItems.VERSION_NAME.ordinal) {
            val view = inflater.inflate(R.layout.debug_version_name, parent, false)
            DebugInfoViewHolder(view)
        } else if (viewType == DebugItems.VERSION_CODE.ordinal) {
            val view = inflater.inflate(R.layout.debug_version_code, parent, false)
            DebugInfoViewHolder(view)
        } else if (viewType == DebugItems.INSTALLATION_ID.ordinal) {
            val view = inflater.inflate(R.layout.debug_installation_id, parent, false)
            DebugInfoViewHolder(view)
        } else if (viewType == DebugItems.GCM_TOKEN.ordinal) {
            val view = inflater.inflate(R.layout.debug_gcm_token, parent, false)
            DebugInfoViewHolder(view)
        } else if (viewType == DebugItems.KRAKEN_DEBUG.ordinal) {
            val view = inflater.inflate(R.layout.debug_kraken_debug_mode, parent, false)
            DebugOptionViewHolder(view)
        } else if (viewType == DebugItems.APPTIMIZE_DEV_MODE.ordinal) {
            val view = inflater.inflate(R.layout.debug_apptimize_dev_mode, parent, false)
            DebugOptionViewHolder(view)
        } else if (viewType == DebugItems.IMPRESSION_DEBUG.ordinal) {
            val view = inflater.inflate(R.layout.debug_impression_debug_mode, parent, false)
            DebugOptionViewHolder(view)
        } else if (viewType == DebugItems.LEAK_CANARY.ordinal) {
            val view = inflater.inflate(R.layout.debug_leak_canary, parent, false)
            DebugOptionViewHolder(view)
        } else {
            throw IllegalArgumentException("ViewType [$viewType] not suported")
        }
    }

    override fun onError(e: Throwable) {
        // The failure is shown in the token row. If localizedMessage is null, the text reads
        // "Error: null".
        gcmToken = String.format("Error: %s", e.localizedMessage)
        // The whole list is refreshed, even though only the GCM_TOKEN row changes.
        notifyDataSetChanged()
    }

    override fun onSubscribe(d: Disposable) {
        // Release the previous subscription before keeping the new one
        val current = disposable
        if (current != null) {
            if (!current.isDisposed) {
                current.dispose()
            }
        }
        disposable = d
    }

    override fun onSuccess(gcmToken: String) {
        this.gcmToken = gcmToken
        // As in onError, every row is rebound so the token row picks up the new text.
        notifyDataSetChanged()
    }

    override fun getItemId(position: Int): Long {
        // Ids are simply positions, which is consistent because the rows never move or change in
        // number.
        return position.toLong()
    }

    private fun bindVersionName(viewHolder: DebugInfoViewHolder) {
        viewHolder.value.text = applicationInfo.version
    }

    private fun bindVersionCode(viewHolder: DebugInfoViewHolder) {
        viewHolder.value.text = applicationInfo.versionCode.toString()
    }

    private fun bindInstallationId(viewHolder: DebugInfoViewHolder) {
        // Shows the installation or session id, and adds the opt-out warning on a second line when
        // tracking opt-out is on.
        val installationId = StringBuilder(installationManager.installationOrSessionId)
        if (appSettings.tracking.isTrackingOptOut) {
            installationId.append("\n")
                    .append(viewHolder.itemView.context.getString(R.string.debug_info_optOutWarning))
        }
        viewHolder.value.text = installationId
    }

    private fun bindGcmToken(viewHolder: DebugInfoViewHolder) {
        viewHolder.value.text = gcmToken
    }

    private fun bindImpressionDebugMode(viewHolder: DebugOptionViewHolder) {
        // The box first takes the stored flag, and then the listener writes each later toggle back
        // to that same flag.
        viewHolder.optionCheckbox.isChecked = appSettings.tracking.isImpressionsDebugMode
        viewHolder.optionCheckbox.setOnCheckedChangeListener { buttonView, isChecked -> appSettings.tracking.isImpressionsDebugMode = isChecked }
    }

    private fun bindKrakenDebugMode(viewHolder: DebugOptionViewHolder) {
        viewHolder.optionCheckbox.isChecked = appSettings.tracking.isKrakenDebugMode
        viewHolder.optionCheckbox.setOnCheckedChangeListener { buttonView, isChecked -> appSettings.tracking.isKrakenDebugMode = isChecked }
    }

    private fun bindApptimizeDevMode(viewHolder: DebugOptionViewHolder) {
        viewHolder.optionCheckbox.isChecked = appSettings.tracking.thirdParty.isApptimizeDebugMode
        // This row only reads the stored apptimize flag, and any change goes to
        // debugOptionCheckboxListener.
        viewHolder.optionCheckbox.setOnCheckedChangeListener(debugOptionCheckboxListener)
    }

    private fun bindLeakCanaryMode(viewHolder: DebugOptionViewHolder) {
        viewHolder.optionCheckbox.isChecked = appSettings.preferences.isLeakCanaryMode
        // Same pattern as the tracking toggles, but the flag is stored under preferences.
        viewHolder.optionCheckbox.setOnCheckedChangeListener { buttonView, isChecked -> appSettings.preferences.isLeakCanaryMode = isChecked }
    }

    /**
     * Declaration order sets both the display order and the view type values, so reordering moves
     * rows and changes which layout each position gets.
     */
    enum class DebugItems {
        VERSION_NAME, VERSION_CODE, INSTALLATION_ID, GCM_TOKEN, KRAKEN_DEBUG, APPTIMIZE_DEV_MODE, IMPRESSION_DEBUG, LEAK_CANARY
    }

    class DebugInfoViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * Every info layout must contain a TextView with the id debugInfoValue, or the cast fails
         * when the holder is built.
         */
        val value: TextView = itemView.findViewById(R.id.debugInfoValue)
    }

    class DebugOptionViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        // The inflated item view is the checkbox itself
        val optionCheckbox: CheckBox = itemView as CheckBox
    }
}
