/*
 * Shows one country's detail screen. It reads a CountryEntity from the launching intent, titles
 * the toolbar with the country's name, hosts CountryDetailFragment and handles the favorite
 * toolbar action. The country is kept in a companion field that is shared by every instance of
 * this activity. That field is reassigned from this activity's intent on onCreate, onRestart and
 * onResume, so the favorite handler reads whatever the visible instance last wrote. The
 * information-section expansion flag belongs to the view holder delegate and survives recreation
 * through the saved-state bundle.
 */
package de.torrotia.myhealth.travel.country.presentation.ui.detail

import android.os.Bundle
import android.view.MenuItem
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import de.torrotia.country.R
import de.torrotia.country.databinding.ActivityCountryBinding
import de.torrotia.myhealth.authkit.presentation.extensions.checkActivityStartPrerequisites
import de.torrotia.myhealth.travel.country.domain.configuration.ConfigurationCenter
import de.torrotia.myhealth.travel.country.presentation.model.CountryEntity
import de.torrotia.myhealth.travel.country.presentation.view.holder.details.CountryDetailInformationViewHolder
import de.torrotia.myhealth.travel.country.presentation.viewmodel.CountryFavoriteViewModel
import de.torrotia.myhealth.uikit.presentation.extensions.initialiseFragment
import de.torrotia.myhealth.uikit.presentation.extensions.initialiseToolbar
import de.torrotia.myhealth.uikit.presentation.extensions.onHomeItemSelected

/**
 * Bundle key for the expansion flag, written in onSaveInstanceState and read back in onCreate.
 */
private const val COUNTRY_INFORMATION_EXPANDED = "COUNTRY_INFORMATION_EXPANDED"

class CountryDetailActivity :
    AppCompatActivity(),
    CountryDetailInformationViewHolder.Delegate {
    companion object {
        /**
         * Static state: whichever instance last ran onCreate, onRestart or onResume wins, and
         * onOptionsItemSelected acts on that value.
         */
        var countryInstance: CountryEntity? = null
    }

    /**
     * Starts collapsed and is restored from saved state in onCreate, so a rotation keeps the
     * section open if it was open.
     */
    override var isCountryInformationExpanded = false

    private val viewBinding by lazy {
        ActivityCountryBinding.inflate(layoutInflater)
    }

    private val favoriteViewModel: CountryFavoriteViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // When prerequisites fail, onCreate stops before injection and content setup, and
        // countryInstance keeps its previous value.
        if (!checkActivityStartPrerequisites()) {
            return
        }
        // Injection is skipped silently when the component is null.
        ConfigurationCenter.component?.inject(favoriteViewModel)

        setContentView(viewBinding.root)

        // On a first launch the bundle is null, so the flag falls back to false.
        isCountryInformationExpanded = savedInstanceState?.getBoolean(COUNTRY_INFORMATION_EXPANDED) ?: false
        val country = intent.getParcelableExtra<CountryEntity>("INTENT_COUNTRY")
        countryInstance = country

        // Without the country extra, neither the toolbar title nor the fragment is set up.
        country?.let {
            initialiseToolbar(viewBinding.uiToolbar, it.name.toString())
            initialiseFragment("CountryFragment", R.id.uiList, false) { CountryDetailFragment.newInstance(it) }
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The star icon lives on a menu item held by CountryDetailFragment's companion; if it is
        // null, the favorite still toggles but the icon stays as it is.
        val menuItem = CountryDetailFragment.menuItemFavorite
        val homeItemSelected = onHomeItemSelected(item)
        return when {
            homeItemSelected != null -> homeItemSelected
            item.itemId == R.id.uiCountryDetailFavorite -> {
                countryInstance?.let {
                    // The toggle returns the new state: true shows the filled star, false shows
                    // the outlined one.
                    val isFavorite = favoriteViewModel.toggleFavoriteStatus(it, false)
                    if (isFavorite) {
                        menuItem?.setIcon(R.drawable.ic_star_full)
                    } else {
                        menuItem?.setIcon(R.drawable.ic_star_outline)
                    }
                }
                // The click is consumed even when no country is stored.
                true
            }
            else -> {
                super.onOptionsItemSelected(item)
            }
        }
    }

    override fun onRestart() {
        super.onRestart()
        // Restores this instance's country into the shared field, which another instance may have
        // overwritten while this one was stopped.
        countryInstance = intent.getParcelableExtra("INTENT_COUNTRY")
    }

    override fun onResume() {
        super.onResume()
        countryInstance = intent.getParcelableExtra("INTENT_COUNTRY")
    }

    override fun onSaveInstanceState(outState: Bundle) {
        outState.putBoolean(COUNTRY_INFORMATION_EXPANDED, isCountryInformationExpanded)
        super.onSaveInstanceState(outState)
    }
}
