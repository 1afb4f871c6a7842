/*
 * Tests the travel country and disease modules against a StubServer. setUp starts the server on a
 * free port and points the foundation at it. It also clears both configuration components and the
 * shared country LiveData and empties the three Realm tables. It then runs the two configuration
 * commands before the two initialisation commands, which fill Realm from the server. Tests read
 * view model output through next(), which observes a LiveData, runs an action and waits for a new
 * value. Fragment content is read through shown(), which collects the text of text views and the
 * HTML loaded into web views.
 */
package de.torrotia.myhealth.travel

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.test.core.app.ApplicationProvider
import de.torrotia.foundation.utils.SearchableListHelperType
import de.torrotia.myhealth.travel.country.data.model.CountryDto
import de.torrotia.myhealth.travel.country.data.model.CountryFavoriteDto
import de.torrotia.myhealth.travel.country.presentation.command.CountryConfigurationCommand
import de.torrotia.myhealth.travel.country.presentation.command.CountryInitialisationCommand
import de.torrotia.myhealth.travel.country.presentation.model.CountryContentWithDisclaimerEntity
import de.torrotia.myhealth.travel.country.presentation.model.CountryEntity
import de.torrotia.myhealth.travel.country.presentation.model.CountrySosEntity
import de.torrotia.myhealth.travel.country.presentation.ui.detail.HealthInformationFragment
import de.torrotia.myhealth.travel.country.presentation.view.holder.CountrySectionItem
import de.torrotia.myhealth.travel.country.presentation.view.support.CountrySettingItemListProvider
import de.torrotia.myhealth.travel.country.presentation.viewmodel.CountryFavoriteViewModel
import de.torrotia.myhealth.travel.country.presentation.viewmodel.CountrySosViewModel
import de.torrotia.myhealth.travel.country.presentation.viewmodel.CountryViewModel
import de.torrotia.myhealth.travel.disease.data.model.DiseaseDto
import de.torrotia.myhealth.travel.disease.presentation.command.DiseaseConfigurationCommand
import de.torrotia.myhealth.travel.disease.presentation.command.DiseaseInitializationCommand
import de.torrotia.myhealth.travel.disease.presentation.model.DiseaseEntity
import de.torrotia.myhealth.travel.disease.presentation.model.DiseaseInformationEntity
import de.torrotia.myhealth.travel.disease.presentation.ui.DiseaseInformationFragment
import de.torrotia.myhealth.travel.disease.presentation.viewmodel.DiseaseViewModel
import de.torrotia.testsupport.TestApplication
import io.realm.Realm
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubs.server.StubServer
import de.torrotia.myhealth.travel.country.domain.configuration.ConfigurationCenter as CountryCenter
import de.torrotia.myhealth.travel.disease.domain.configuration.ConfigurationCenter as DiseaseCenter

/** Travel's jobs, configured and initialised as the app does at start-up, against the stand-in server. */
@RunWith(RobolectricTestRunner::class)
@Config(application = TestApplication::class)
class TravelTest {

    private val app = ApplicationProvider.getApplicationContext<TestApplication>()
    private lateinit var server: StubServer

    @Before
    fun setUp() = runBlocking {
        // Port 0 lets the system pick a free port; baseUrl() carries the port actually bound.
        server = StubServer.start(0)
        app.startFoundation(server.baseUrl())
        // Cleared so the configuration commands set the components again; the tests read them back
        // with !!.
        CountryCenter.component = null
        DiseaseCenter.component = null
        // The country stream is held on CountryViewModel itself rather than per instance, so a new
        // MutableLiveData keeps earlier tests' values out.
        CountryViewModel.countries = MutableLiveData()
        // Realm.init keeps the first test's application, so the store outlives each test: start empty
        Realm.getDefaultInstance().use { realm ->
            realm.executeTransaction { listOf(CountryDto::class.java, CountryFavoriteDto::class.java, DiseaseDto::class.java).forEach(it::delete) }
        }
        // ModuleConfigurationExecutor, then ModuleInitialisationExecutor, in their order
        DiseaseConfigurationCommand(app, app).execute()
        CountryConfigurationCommand(app, app).execute()
        DiseaseInitializationCommand().execute()
        CountryInitialisationCommand().execute()
    }

    @After
    fun tearDown() = server.stop()

    /** The next value the live data takes while [action] runs. */
    private fun <T> LiveData<T>.next(action: () -> Unit): T {
        // observeForever delivers the current value at once when the LiveData already has one, so
        // before holds that old value and only a later value counts.
        var latest: T? = null
        val observer = Observer<T> { latest = it }
        observeForever(observer)
        val before = latest
        try {
            action()
            repeat(500) {
                // Compared by identity, so a new value object counts even when it equals the old
                // one. 500 rounds of idling the main looper plus 10 ms sleeps give about 5 s
                // before failing.
                if (latest !== before) return latest!!
                shadowOf(Looper.getMainLooper()).idle()
                Thread.sleep(10)
            }
            throw AssertionError("no value")
        } finally {
            // The observer is removed on success, timeout and exception alike.
            removeObserver(observer)
        }
    }

    private fun countryViewModel() = CountryViewModel().also { CountryCenter.component!!.inject(it) }
    private fun favoriteViewModel() = CountryFavoriteViewModel().also { CountryCenter.component!!.inject(it) }

    @Suppress("UNCHECKED_CAST")
    private fun CountryViewModel.load(clearCache: Boolean) =
        getCountryStream().next { loadCountries(clearCache) }.getOrThrow() as List<CountryEntity>

    private fun shown(fragment: Fragment): List<String> {
        // Hosts the fragment in a plain FragmentActivity under android.R.id.content; commitNow
        // creates its view before the walk.
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        val out = mutableListOf<String>()
        // WebView is tested before ViewGroup because WebView is itself a ViewGroup. Its HTML comes
        // from the last loadDataWithBaseURL call. Views of other kinds add nothing.
        fun walk(v: View) {
            when (v) {
                is WebView -> shadowOf(v).lastLoadDataWithBaseURL?.let { out += it.data }
                is TextView -> out += v.text.toString()
                is ViewGroup -> for (i in 0 until v.childCount) walk(v.getChildAt(i))
            }
        }
        walk(fragment.requireView())
        return out
    }

    @Test
    fun startUpLoadsCountriesWithFlagsAndDiseasesIntoRealm() {
        Realm.getDefaultInstance().use { realm ->
            val countries = realm.where(CountryDto::class.java).findAll()
            assertEquals(setOf("Spanien", "Italien", "Thailand"), countries.map { it.name }.toSet())
            // The country with netdoctorId 66 carries 1669 as its emergency number.
            assertEquals("1669", countries.single { it.netdoctorId == 66 }.countryInformation!!.importantInformation!!.emergencyCall)
            assertEquals(setOf("Dengue-Fieber", "Hepatitis A"), realm.where(DiseaseDto::class.java).findAll().map { it.name }.toSet())
        }
        val spain = countryViewModel().load(false).single { it.name == "Spanien" }
        // Both flag files were downloaded during start-up.
        assertTrue(spain.loadListFlag!!.isFile && spain.loadDetailFlag!!.isFile)
    }

    @Test
    fun countryListShowsCountriesSearchFiltersThemAndAFavouriteStaysAfterReload() {
        val viewModel = countryViewModel()
        val favorites = favoriteViewModel()
        val countries = viewModel.load(false)
        // in the server's order here: the JVM's RuleBasedCollator rejects the A-Z rule Android's accepts
        assertEquals(setOf("Italien", "Spanien", "Thailand"), countries.map { it.name }.toSet())

        // "AN" matches Spanien and Thailand, ignoring case, but not Italien.
        val found = viewModel.getCountryStream().next { viewModel.filterCountries("AN") }.getOrThrow()
        assertEquals(listOf("Spanien", "Thailand"), found.map { (it as CountryEntity).name })

        val spain = countries.single { it.name == "Spanien" }
        var toggled = false
        // The toggle returns true when the country is now a favourite; the stream then emits the
        // favourites list.
        val favoriteList = viewModel.getCountryStream().next { toggled = favorites.toggleFavoriteStatus(spain) }.getOrThrow()
        assertTrue(toggled)
        assertEquals(listOf("Spanien"), favoriteList.map { (it as CountryEntity).name })

        // Reloading with the cache cleared, the favourite still leads the list below.
        viewModel.load(true)
        val items = CountrySettingItemListProvider().getItems(app, viewModel, favorites)
        // favourites first, each part under its section header
        assertEquals(listOf("-", "Spanien", "-", "Italien", "Thailand"), items.map { if (it is CountrySectionItem) "-" else (it as CountryEntity).name })
    }

    @Test
    fun countryDetailShowsItsHealthTopics() {
        val thailand = countryViewModel().load(false).single { it.name == "Thailand" }
        // The first row is the detail flag file; the single content row with a disclaimer is the
        // health topic.
        val rows = CountryViewModel().getCountryItemsDispatcher(thailand).value!!
        assertEquals(thailand.loadDetailFlag, rows.first())
        val topic = rows.filterIsInstance<CountryContentWithDisclaimerEntity>().single()
        assertEquals("Dengue", topic.countryContent.title)

        // single() requires the fragment to show exactly one text: the page in its web view, with
        // the topic, its disclaimer and a style block.
        val page = shown(HealthInformationFragment.newInstance(topic.countryContent.content, topic.disclaimer)).single()
        assertTrue(page, "Mückenschutz verwenden." in page && "Alle Angaben ohne Gewähr." in page && "<style>" in page)
    }

    @Test
    fun sosListsEmergencyNumbersAndSearchFiltersThem() {
        val viewModel = CountrySosViewModel().also { CountryCenter.component!!.inject(it) }
        val all = viewModel.getCountrySosStream().next { viewModel.loadCountriesSos(false) }.getOrThrow()
        // Compared as sets, since this test does not fix an order.
        assertEquals(setOf(CountrySosEntity("Italien", "112"), CountrySosEntity("Spanien", "112"), CountrySosEntity("Thailand", "1669")), all.toSet())
        val found = viewModel.getCountrySosStream().next { viewModel.filterCountriesSos("thai") }.getOrThrow()
        assertEquals(listOf(CountrySosEntity("Thailand", "1669")), found)
    }

    @Test
    fun diseasesAreListedAToZWithTheirInformation() {
        val viewModel = DiseaseViewModel().also { DiseaseCenter.component!!.inject(it) }
        val diseases = viewModel.diseaseStream.next { viewModel.loadDiseases(false) }.getOrThrow()
        // A to Z order, checked as a list.
        assertEquals(listOf("Dengue-Fieber", "Hepatitis A"), diseases.map { it.name })
        val hepatitis = DiseaseEntity(
            "Hepatitis A", "Eine über Lebensmittel übertragene Leberentzündung.", "Ersetzt keine ärztliche Beratung.",
            listOf(DiseaseInformationEntity("Impfung", "Eine Impfung schützt zuverlässig."))
        )
        assertEquals(hepatitis, diseases[1])
        // "hep" matches only Hepatitis A, ignoring case.
        assertEquals(listOf(hepatitis), viewModel.diseaseStream.next { viewModel.filterDiseases("hep") }.getOrThrow())

        val shown = shown(DiseaseInformationFragment.newInstance(hepatitis)).joinToString("\n")
        for (text in listOf("Leberentzündung", "Impfung", "schützt zuverlässig", "ärztliche Beratung")) assertTrue(text, text in shown)
    }

    // Rules they rest on

    @Test
    fun searchMatchesUmlautsAndIgnoresCaseListsPrefixMatchesFirstAndTakesRegexCharactersLiterally() {
        val names = listOf("Südafrika", "Indien", "Finnland", "Irland", "Island")
        // Filters the names by the query, then sorts the matches against it.
        fun search(query: String) = app.foundation.getSearchAbleListHelper<CountryDto>()
            .init(names.map { CountryDto(name = it) }, SearchableListHelperType.SEARCH_TEXT_CONTENT)
            .filter(query).sort(query).getResult().map { it.name }
        // "sud" finds Südafrika, so ü matches plain u.
        assertEquals(listOf("Südafrika"), search("sud"))
        // Upper-case "LAND" finds all three names ending in "land".
        assertEquals(listOf("Finnland", "Irland", "Island"), search("LAND"))
        // Indien starts with "in" and comes first; Finnland only contains it. Südafrika, Irland
        // and Island do not contain "in".
        assertEquals(listOf("Indien", "Finnland"), search("in"))
        // "i." is read literally and no name contains it; read as a regex, it would have matched
        // "in" and "is".
        assertEquals(emptyList<String>(), search("i."))
    }

    @Test
    fun favouriteToggledTwiceIsNoLongerListedFirst() {
        val viewModel = countryViewModel()
        val favorites = favoriteViewModel()
        val italy = viewModel.load(false).single { it.name == "Italien" }
        assertFalse(favorites.isFavorite(italy.netdoctorId))
        // With reloadFavorites = false the toggle only flips the state and returns it: true now,
        // false on the second call.
        assertTrue(favorites.toggleFavoriteStatus(italy, reloadFavorites = false))
        assertTrue(favorites.isFavorite(italy.netdoctorId))
        assertFalse(favorites.toggleFavoriteStatus(italy, reloadFavorites = false))
        assertFalse(favorites.isFavorite(italy.netdoctorId))
        val items = CountrySettingItemListProvider().getItems(app, viewModel, favorites)
        // Three items and no section header: with no favourite left, the list is the countries
        // alone.
        assertTrue(items.size == 3 && items.none { it is CountrySectionItem })
    }
}
