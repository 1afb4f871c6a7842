package de.torrotia.myhealth.settings.presentation.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import de.torrotia.myhealth.foundation.common.UserInterfaceModePreference
import de.torrotia.myhealth.foundation.presentation.delegate.ApplicationDelegate
import de.torrotia.myhealth.settings.common.ConfigurationCenter
import de.torrotia.myhealth.settings.presentation.viewmodel.support.ContentScreen
import javax.inject.Inject

class SettingViewModel : ViewModel() {
    @Inject
    lateinit var applicationDelegate: ApplicationDelegate

    private val contentScreenStream: MutableLiveData<ContentScreen> by lazy { MutableLiveData() }

    /**
     * Initialise component with injections
     */
    init {
        // If no component is returned, applicationDelegate stays unset and the first access
        // throws.
        ConfigurationCenter.component?.inject(this)
    }

    /**
     * Receive information entity of the application
     */
    private fun getApplicationInformation() =
        applicationDelegate.applicationInformation

    /**
     * Receive content screen of user interface live data
     */
    fun getContentScreenStream() = contentScreenStream as LiveData<ContentScreen>

    /**
     * @return [UserInterfaceModePreference]
     */
    fun getUserInterfaceModePreference() =
        getApplicationInformation().applicationSetting.userInterfaceMode

    /**
     * Initialise content screen of user interface state stream, only if none is set yet
     * @param screen Content screen to show
     */
    fun initialiseContentScreen(screen: ContentScreen) {
        // Keeps a screen that is already set, because the ViewModel outlives view recreation and a
        // second initialise would reset navigation.
        if (contentScreenStream.value != null) {
            return
        }
        // LiveData value assignment must happen on the main thread.
        contentScreenStream.value = screen
    }

    /**
     * Set user interface mode in the application setting and notify the application delegate
     *  @param mode Preference value of type UserInterfaceModePreference
     */
    fun setUserInterfaceModePreference(mode: UserInterfaceModePreference) {
        val applicationSetting =
            getApplicationInformation().applicationSetting
        // Mutate the shared setting first, then notify the delegate with that same instance.
        applicationSetting.userInterfaceMode = mode
        applicationDelegate.onApplicationSettingChanged(applicationSetting)
    }

    /**
     * Update content screen of user interface state
     * @param screen Content screen to show
     */
    fun updateContentScreen(screen: ContentScreen) {
        contentScreenStream.value = screen
    }
}
