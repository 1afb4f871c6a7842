/*
 * Shows a health information page whose title, HTML content and disclaimer come from intent string
 * extras. The title goes to the toolbar. Content and disclaimer are handed to a single
 * HealthInformationFragment that does the rendering. The home toolbar action is delegated to a
 * shared helper.
 */
package de.torrotia.myhealth.travel.country.presentation.ui.detail

import android.os.Bundle
import android.view.MenuItem
import androidx.appcompat.app.AppCompatActivity
import de.torrotia.country.R
import de.torrotia.country.databinding.ActivityCountryHealthInformationBinding
import de.torrotia.myhealth.authkit.presentation.extensions.checkActivityStartPrerequisites
import de.torrotia.myhealth.uikit.presentation.extensions.initialiseToolbar
import de.torrotia.myhealth.uikit.presentation.extensions.onHomeItemSelected

class HealthInformationActivity : AppCompatActivity() {
    private val viewBinding by lazy { ActivityCountryHealthInformationBinding.inflate(layoutInflater) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (!checkActivityStartPrerequisites()) {
            return
        }

        setContentView(viewBinding.root)
        initialiseToolbar(
            viewBinding.uiToolbar,
            intent.getStringExtra("intent_health_information_title").toString()
        )

        val content = intent.getStringExtra("intent_health_information_content")
        val disclaimer = intent.getStringExtra("intent_health_information_disclaimer")

        // The fragment is added only on first creation, because after recreation the fragment
        // manager restores the existing one and adding again would stack a duplicate. It is also
        // added only when both extras are present; an empty disclaimer string still passes and is
        // replaced later by the fragment's fallback.
        if (savedInstanceState == null && content != null && disclaimer != null) {
            supportFragmentManager.beginTransaction()
                .add(R.id.content, HealthInformationFragment.newInstance(content, disclaimer))
                .commit()
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Uses the helper's result when it handled the item; a null result falls through to the
        // default handling.
        return (onHomeItemSelected(item)
            ?: super.onOptionsItemSelected(item))
    }

}
