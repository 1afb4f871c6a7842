/*
 * Hosts the travel services menu. After injection and a start-prerequisite check, it places
 * TravelMenuFragment in the content container and records a screen-tracking event. It is the
 * delegate for both card view holder types, so taps on menu cards arrive here as identifier
 * strings and are routed to dialogs or other activities. Emergency contact and SOS can be reached
 * from either card kind. Opening emergency contacts goes through the view model, which decides
 * whether a location information dialog comes first.
 */
package de.torrotia.hukservices.modules.travel.menu.ui

import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import dagger.android.AndroidInjection
import dagger.android.DispatchingAndroidInjector
import dagger.android.HasAndroidInjector
import de.torrotia.foundation.HukFoundation
import de.torrotia.hukservices.modules.travel.emergency.list.ui.EmergencyActivity
import de.torrotia.hukservices.modules.travel.emergency.list.ui.dialog.TravelLocationInformationDialog
import de.torrotia.hukservices.modules.travel.menu.ui.dialog.TravelCountryDisclaimerDialog
import de.torrotia.hukservices.modules.travel.menu.ui.dialog.TravelDiseaseDisclaimerDialog
import de.torrotia.hukservices.modules.travel.menu.viewodel.TravelLocationInformationViewModel
import de.torrotia.hukservices.modules.travel.preparation.tabholder.ui.PreparationActivity
import de.torrotia.mobile.R
import de.torrotia.mobile.core.base.BaseActivity
import de.torrotia.mobile.databinding.ActivityMasterBinding
import de.torrotia.myhealth.authkit.presentation.extensions.checkActivityStartPrerequisites
import de.torrotia.myhealth.cardmenu.presentation.view.holder.CardViewHolder
import de.torrotia.myhealth.cardmenu.presentation.view.holder.SimpleCardViewHolder
import de.torrotia.myhealth.tracking.common.identifier.TrackingIdentifier
import de.torrotia.myhealth.tracking.presentation.trackScreen
import de.torrotia.myhealth.travel.country.presentation.ui.sos.CountrySosActivity
import de.torrotia.myhealth.uikit.presentation.extensions.initialiseFragment
import de.torrotia.myhealth.uikit.presentation.extensions.showSafely
import javax.inject.Inject

class TravelMenuActivity : BaseActivity(), HasAndroidInjector, CardViewHolder.Delegate, SimpleCardViewHolder.Delegate {
    @Inject lateinit var foundation: HukFoundation

    @Inject lateinit var androidInjector: DispatchingAndroidInjector<Any>
    override fun androidInjector() = androidInjector

    private val viewBinding by lazy { ActivityMasterBinding.inflate(layoutInflater) }

    private val viewModel: TravelLocationInformationViewModel by viewModels()

    override val activityTitle get() = getString(R.string.huk_travel_services_title)

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection and setContentView run before super.onCreate, so injected fields and the
        // layout are already in place when the base class's onCreate runs.
        AndroidInjection.inject(this)
        setContentView(viewBinding.root)
        super.onCreate(savedInstanceState)
        // When the prerequisite check returns false, neither the fragment nor screen tracking is
        // set up.
        if (checkActivityStartPrerequisites()) {
            // The fragment's simple class name is used as its tag; the lambda supplies a new
            // instance of the menu fragment.
            initialiseFragment(TravelMenuFragment::class.java.simpleName, androidx.biometric.R.id.content, false) {
                TravelMenuFragment.newInstance()
            }
            trackScreen(TrackingIdentifier.Section.Services, TrackingIdentifier.Page.Travel.Services)
        }
    }

    override fun onTouchCardItem(identifier: String) {
        // Identifiers must match the identifier strings of the menu items exactly. Any unmatched
        // identifier is ignored without feedback. Each dialog is shown with its class name as the
        // fragment tag.
        when (identifier) {
            "travelServicesDiseases" -> TravelDiseaseDisclaimerDialog().showSafely(supportFragmentManager, "TravelDiseaseDisclaimerDialog")
            "travelServicesPreparation" -> startActivity(Intent(this, PreparationActivity::class.java))
            "travelServicesEmergencyContact" -> startEmergencyActivity()
            "travelServicesSos" -> startActivity(Intent(this, CountrySosActivity::class.java))
            "travelServicesCountries" -> TravelCountryDisclaimerDialog().showSafely(supportFragmentManager, "TravelCountryDisclaimerDialog")
        }
    }

    /**
     * Simple cards route only emergency contact and SOS. A simple card carrying any other
     * identifier, such as "travelServicesDiseases", does nothing when touched.
     */
    override fun onTouchItemSimpleCard(identifier: String) {
        when (identifier) {
            "travelServicesEmergencyContact" -> startEmergencyActivity()
            "travelServicesSos" -> startActivity(Intent(this, CountrySosActivity::class.java))
        }
    }

    private fun startEmergencyActivity() {
        // Both delegates share this path. When the view model reports that location information is
        // required, the dialog is shown instead of EmergencyActivity.
        if (viewModel.isLocationInformationRequired(this)) {
            TravelLocationInformationDialog().showSafely(supportFragmentManager, "TravelLocationInformationDialog")
        } else {
            EmergencyActivity.start(this)
        }
    }
}
