/*
 * Builds the settings screen as grouped entries held in a StateFlow that the UI observes through
 * getSettingGroup. loadSettingGroups clears the list on the IO dispatcher and appends groups in a
 * fixed order: legal, permissions, debug and tracking, with debug and tracking skipped for
 * production builds. The setter methods change the application setting or the tracking log state,
 * report the change to the application delegate where a setting object is involved, and then
 * reload so the switches show the new values. Dependencies are injected in init through
 * ConfigurationCenter's component, so the lateinit fields are only usable once that injection has
 * run.
 */
package de.torrotia.myhealth.settings.presentation.viewmodel

import android.app.Activity
import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import de.torrotia.myhealth.consent.common.ConsentContext
import de.torrotia.myhealth.consent.presentation.command.ConsentRetrieveCommand
import de.torrotia.myhealth.consent.presentation.model.ConsentEntity
import de.torrotia.myhealth.foundation.presentation.delegate.ApplicationDelegate
import de.torrotia.myhealth.foundation.presentation.model.ApplicationInformationEntity
import de.torrotia.myhealth.settings.R
import de.torrotia.myhealth.settings.common.ConfigurationCenter
import de.torrotia.myhealth.settings.data.repository.ImprintRepository
import de.torrotia.myhealth.settings.presentation.model.Setting
import de.torrotia.myhealth.settings.presentation.model.SettingGroup
import de.torrotia.myhealth.tracking.presentation.TrackingWrapper
import de.torrotia.myhealth.uikit.presentation.extensions.allowScreenshots
import de.torrotia.myhealth.uikit.presentation.extensions.disallowScreenshots
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * All group builders read applicationDelegate, so every load and setter depends on the injection
 * done in init having succeeded.
 */
class SettingListViewModel : ViewModel() {
    @Inject
    lateinit var applicationDelegate: ApplicationDelegate

    @Inject
    lateinit var imprintRepository: ImprintRepository

    /**
     * Starts empty, and each builder replaces it with a new list (it + group). Collectors
     * therefore see the list grow one group at a time during a load, not a single final list.
     */
    private val settingGroup: MutableStateFlow<List<SettingGroup>> = MutableStateFlow(mutableListOf())

    /**
     * Keeps the most recent load so that the next load can cancel it and wait for it to finish
     * before clearing. Without this, two loads could interleave their appends and show groups
     * twice.
     */
    private var loadJob: Job? = null

    /**
     * Initialise component with injections
     */
    init {
        // With a null component, nothing is injected and the first read of a lateinit field throws
        // UninitializedPropertyAccessException.
        ConfigurationCenter.component?.inject(this)
    }

    /**
     * Receive information entity of the application
     */
    private fun getApplicationInformation() =
        applicationDelegate.applicationInformation

    /**
     * Prepare setting group options for legal section
     */
    private suspend fun getLegalGroup() {
        // Consents are fetched before the update runs. Consent entries come first, followed by
        // License and the imprint link, so a failed fetch still leaves a group of two entries.
        settingGroup.update {
            it + SettingGroup(
                R.string.label_setting_section_title_legal,
                retrieveConsents().map { consent -> Setting.Consent(consent) }
                    .plus(
                        listOf(
                            Setting.License,
                            Setting.Legal(R.string.label_setting_link_title_legal_imprint)
                        )
                    )
            )
        }
    }

    /**
     * Prepare setting group for debug section.
     */
    private fun getSettingDebugGroup() {
        val applicationInformationEntity = applicationDelegate.applicationInformation
        // Production builds get no debug group at all. Every other build type gets the three fixed
        // entries.
        if (applicationInformationEntity.buildType != ApplicationInformationEntity.BuildType.PRODUCTION) {
            val settings = mutableListOf<Setting>()
            // Only STAGE builds add the certificate pinning switch. Other non-production build
            // types show the debug group without it.
            if (applicationInformationEntity.buildType == ApplicationInformationEntity.BuildType.STAGE) {

                settings.add(
                    Setting.CertificatePinningStatus(
                        R.string.label_setting_switch_title_certificate_pinning,
                        R.string.label_setting_switch_description_certificate_pinning,
                        applicationInformationEntity.applicationSetting.isCertificatePinningActive
                    )
                )
            }
            // plus(settings) places the optional pinning switch after crash, interface mode and
            // application information. For a STAGE build, this gives four entries with the switch
            // last.
            settingGroup.update {
                it + SettingGroup(
                    R.string.label_setting_section_title_debug,
                    listOf(
                        Setting.TrackCrash(
                            R.string.label_setting_link_title_crash,
                            R.string.label_setting_link_description_crash
                        ),
                        Setting.UserInterfaceMode(R.string.label_setting_link_title_interface_mode),
                        Setting.ApplicationInformation(
                            applicationInformationEntity.applicationName,
                            applicationInformationEntity.deviceInformation.operatingSystem,
                            applicationInformationEntity.deviceInformation.operatingSystemVersion
                        )
                    ).plus(settings)
                )
            }
        }
    }

    /**
     * Prepare setting options for permission setting group
     */
    private fun getSettingPermissionGroup() {
        // The screenshot switch takes its value from the application setting at load time. This is
        // why toggleScreenshots reloads after flipping the setting.
        settingGroup.update {
            it + SettingGroup(
                R.string.label_setting_section_title_permissions,
                listOf(
                    Setting.OperatingSystemSettings(
                        R.string.label_setting_link_title_system_settings,
                        R.string.label_setting_link_description_system_settings
                    ),
                    Setting.ScreenshotStatus(
                        R.string.label_setting_switch_title_screenshot,
                        R.string.label_setting_switch_description_screenshot,
                        getApplicationInformation().applicationSetting.isScreenshotAllowed
                    ),
                    Setting.Notification(
                        R.string.label_setting_link_title_cloud_messaging,
                        R.string.label_setting_link_description_cloud_messaging
                    )
                )
            )
        }
    }

    /**
     * Prepare setting options for tracking setting group, is not build for production builds
     */
    private fun getSettingTrackingGroup() {
        // This uses the same production check as the debug group. The group title reuses the
        // tracking consent link title string.
        if (applicationDelegate.applicationInformation.buildType != ApplicationInformationEntity.BuildType.PRODUCTION) {
            // The logging switch reads TrackingWrapper.isLoggingActive() on each load, so
            // setTracking must change that state before reloading.
            settingGroup.update {
                it + SettingGroup(
                    R.string.label_setting_link_title_tracking_consent,
                    listOf(
                        Setting.TrackingLogStatus(
                            R.string.label_setting_switch_title_tracking_log,
                            R.string.label_setting_switch_description_tracking_log,
                            TrackingWrapper.isLoggingActive()
                        ),
                        Setting.TrackingLog(
                            R.string.label_setting_link_title_tracking_log,
                            R.string.label_setting_link_description_tracking_log
                        )
                    )
                )
            }
        }
    }

    /**
     * Retrieve consents
     */
    private suspend fun retrieveConsents(): List<ConsentEntity> {
        val consentRetrieveCommand = ConsentRetrieveCommand(ConsentContext.APP_SETTINGS_GENERAL)
        // A failed retrieval yields null from getOrNull, which orEmpty turns into an empty list.
        // The legal group is still built rather than the load being aborted.
        return consentRetrieveCommand.executeCatchingAndTrack().getOrNull().orEmpty()
    }

    /**
     * Receive current application version formatted in string resource
     * @return Pair of the string resource and its format arguments
     */
    fun getApplicationVersion(): Pair<Int, Array<Any>> =
        Pair(
            R.string.label_setting_application_version,
            arrayOf<Any>(
                getApplicationInformation().currentVersion,
                getApplicationInformation().versioncode
            )
        )

    /**
     * Receive stream of setting groups
     */
    fun getSettingGroup(): StateFlow<List<SettingGroup>> = settingGroup.asStateFlow()

    /**
     * Load setting groups
     */
    fun loadSettingGroups() {
        val previousJob = loadJob
        // The previous job is captured before loadJob is reassigned. The new coroutine can then
        // cancel and join exactly the job that was running before it.
        loadJob = viewModelScope.launch(Dispatchers.IO) {
            previousJob?.cancelAndJoin()
            // Clearing happens only after the earlier load has fully stopped, so none of its
            // appends can land in the new list.
            settingGroup.update { mutableListOf() }

            // The call order fixes the display order. Only this step suspends, while the consents
            // are retrieved.
            getLegalGroup()
            getSettingPermissionGroup()
            getSettingDebugGroup()
            getSettingTrackingGroup()
        }
    }

    /**
     * Set certificate pinning state in the application setting and notify the application delegate
     * @param active A boolean to active or deactivate certificate pinning
     */
    fun setCertificatePinning(active: Boolean) {
        // Changes the shared setting object in place and then passes that same object to the
        // delegate. This way the delegate sees the updated pinning flag.
        getApplicationInformation().applicationSetting.apply {
            isCertificatePinningActive = active
            applicationDelegate.onApplicationSettingChanged(this)
        }
        // Rebuilds the groups so the pinning switch shows the value that was just stored.
        loadSettingGroups()
    }

    /**
     * Set tracking log state
     * @param isSelected A boolean to activate or deactivate tracking logging
     */
    fun setTracking(isSelected: Boolean) {
        // The logging state must be set before the reload, because the tracking group reads it
        // while it is built.
        TrackingWrapper.setLoggingState(isSelected)
        loadSettingGroups()
    }

    /**
     * Toggle screenshot state in the application setting to revoke or grant screenshot capability
     */
    fun toggleScreenshots(context: Context) {
        val applicationSetting = getApplicationInformation().applicationSetting
        // Reads the current value before any change. For example, true means screenshots are now
        // blocked on the window and false is stored.
        val screenShotStatus = applicationSetting.isScreenshotAllowed
        // The window changes only when the context is an Activity. For any other context the
        // stored setting still flips, but the window stays as it was.
        if (screenShotStatus) {
            (context as? Activity)?.window?.disallowScreenshots()
        } else {
            (context as? Activity)?.window?.allowScreenshots()
        }
        applicationSetting.apply {
            isScreenshotAllowed = !screenShotStatus
            // Sends the flipped value to the delegate, and the reload that follows updates the
            // screenshot switch.
            applicationDelegate.onApplicationSettingChanged(this)
        }
        loadSettingGroups()
    }
}
