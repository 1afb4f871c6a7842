/*
 * Decides whether the travel location notice must be shown, and stores the user's confirmation of
 * it. The preferences manager is injected in init only if the configuration component exists. If
 * it is absent, the lateinit field stays unset and either method throws on access.
 */
package de.torrotia.hukservices.modules.travel.menu.viewodel

import android.Manifest.permission.ACCESS_FINE_LOCATION
import android.content.Context
import androidx.lifecycle.ViewModel
import de.torrotia.commons.android.content.permissionGranted
import de.torrotia.mobile.core.preferences.SharedPreferencesManager
import de.torrotia.mobile.domain.configuration.ConfigurationCenter
import javax.inject.Inject

class TravelLocationInformationViewModel : ViewModel() {
    @Inject
    lateinit var preferencesManager: SharedPreferencesManager

    init {
        ConfigurationCenter.component?.inject(this)
    }

    fun isLocationInformationRequired(context: Context): Boolean {
        // The notice is required if fine location permission is missing or the confirmation flag
        // is not stored. Only having both skips it.
        return !context.permissionGranted(ACCESS_FINE_LOCATION) || !preferencesManager.isTravelLocationInformationConfirmed()
    }

    fun setLocationInformationConfirmed() {
        preferencesManager.setTravelLocationInformationConfirmed()
    }
}
