/*
 * Shows the information screen for one disease that arrives as a parcelable intent extra, and
 * start is the way to launch it with that extra set. onCreate checks start prerequisites, records
 * a screen view, sets the layout, titles the toolbar and places a DiseaseInformationFragment built
 * from the same disease in the uiList container. When the extra is missing, the activity finishes
 * without adding a fragment.
 */
package de.torrotia.myhealth.travel.disease.presentation.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem

import androidx.appcompat.app.AppCompatActivity

import de.torrotia.country.R
import de.torrotia.country.databinding.ActivityDiseaseBinding
import de.torrotia.myhealth.authkit.presentation.extensions.checkActivityStartPrerequisites
import de.torrotia.myhealth.tracking.common.identifier.TrackingIdentifier
import de.torrotia.myhealth.tracking.presentation.trackScreen
import de.torrotia.myhealth.travel.disease.presentation.model.DiseaseEntity
import de.torrotia.myhealth.uikit.presentation.extensions.initialiseFragment
import de.torrotia.myhealth.uikit.presentation.extensions.initialiseToolbar

class DiseaseInformationActivity : AppCompatActivity() {

    private val viewBinding: ActivityDiseaseBinding by lazy {
        ActivityDiseaseBinding.inflate(layoutInflater)
    }

    /**
     * Read from the intent on every access; null when the activity was started without the extra,
     * which onCreate treats as a reason to finish.
     */
    private val intentDisease: DiseaseEntity?
        get() = intent.getParcelableExtra(INTENT_EXTRA_DISEASE)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Check auth state before showing any content.
        if (!checkActivityStartPrerequisites()) {
            // Returns before setContentView, so when the check fails no layout, tracking or
            // fragment is set up.
            return
        }

        // Track screen view.
        trackScreen(
            TrackingIdentifier.Section.Services,
            TrackingIdentifier.Page.Disease.Information
        )

        setContentView(viewBinding.root)

        // A null disease name falls back to the generic title string, and the fragment receives
        // this same disease object.
        intentDisease?.let { disease ->
            initialiseToolbar(
                viewBinding.uiToolbar,
                disease.name ?: getString(R.string.label_disease_title)
            )

            initialiseFragment(
                TAG,
                R.id.uiList,
                false
            ) { DiseaseInformationFragment.newInstance(disease) }
        }
            ?: run { finish() }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> {
                // The toolbar home button behaves like the system back action.
                onBackPressedDispatcher.onBackPressed()
                true
            }

            else -> {
                super.onOptionsItemSelected(item)
            }
        }
    }

    companion object {

        private const val INTENT_EXTRA_DISEASE = "INTENT_EXTRA_DISEASE"

        fun start(context: Context, disease: DiseaseEntity) {
            val intent = Intent(context, DiseaseInformationActivity::class.java)
            intent.putExtra(INTENT_EXTRA_DISEASE, disease)
            context.startActivity(intent)
        }

        /**
         * Same text as DiseaseInformationFragment.TAG; it is passed to initialiseFragment together
         * with the fragment.
         */
        private const val TAG = "DiseaseInformationFragment"
    }
}
