package com.taltatia.zenrorix.navigation.fragment

import android.content.Context
import android.os.Bundle
import android.preference.PreferenceManager
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.SwitchCompat
import androidx.fragment.app.Fragment
import com.taltatia.zenrorix.tracking.platforms.localytics.LocalyticsTracker
import com.taltatia.zenrorix.dependency_injection.AppDependencyInjection
import fr.taltatia.android.R
import javax.inject.Inject

/**
 * One switch for the app's push messages. The choice is stored under "crm_activated", the flag the
 * push set-up reads at start, and handed to the push provider at once.
 */
class NotificationSettingsFragment : Fragment() {

    @Inject
    lateinit var localyticsTracker: LocalyticsTracker

    override fun onAttach(context: Context) {
        super.onAttach(context)
        AppDependencyInjection.getComponent(context).inject(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_notification_settings, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Where the push set-up reads the flag (UserSettingsSharedPreferences): a flag never stored is on.
        val preferences = PreferenceManager.getDefaultSharedPreferences(requireContext())
        val pushSwitch = view.findViewById<SwitchCompat>(R.id.notificationSettingsPushSwitch)
        pushSwitch.isChecked = preferences.getBoolean(KEY_PUSH_ACTIVATED, true)
        pushSwitch.setOnCheckedChangeListener { _, isChecked ->
            preferences.edit().putBoolean(KEY_PUSH_ACTIVATED, isChecked).apply()
            localyticsTracker.setPushDisabled(!isChecked)
        }
    }

    private companion object {
        const val KEY_PUSH_ACTIVATED = "crm_activated"
    }
}
