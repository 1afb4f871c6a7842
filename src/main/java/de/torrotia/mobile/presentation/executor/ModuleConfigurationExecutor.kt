/*
 * Runs the configuration commands of the app's feature modules in three fixed phases: navigation
 * first, then the module commands, then authentication configuration and registration. execute
 * builds each phase as a list of VoidCommand and passes it to executeCommands, which awaits the
 * commands one at a time, so a phase starts only after the previous one has returned. Most module
 * commands get the same Application and ApplicationDelegate. The AuthenticationDelegate goes only
 * to the registration command, along with MainActivity's class as its deep link handler.
 */
package de.torrotia.mobile.presentation.executor

import android.app.Application
import de.torrotia.commons.billmanagement.presentation.command.BillConfigurationCommand
import de.torrotia.mobile.presentation.application.support.DefaultDeepLinkModeProvider
import de.torrotia.mobile.presentation.ui.MainActivity
import de.torrotia.myhealth.authkit.presentation.command.AuthKitConfigurationCommand
import de.torrotia.myhealth.authkit.presentation.command.AuthenticationConfigurationCommand
import de.torrotia.myhealth.authkit.presentation.command.AuthenticationRegistrationCommand
import de.torrotia.myhealth.authkit.presentation.delegate.AuthenticationDelegate
import de.torrotia.myhealth.backtraining.presentation.command.BackTrainingConfigurationCommand
import de.torrotia.myhealth.cloudmessaging.presentation.command.CloudMessagingConfigurationCommand
import de.torrotia.myhealth.consent.presentation.command.ConsentConfigurationCommand
import de.torrotia.myhealth.contact.presentation.command.ContactConfigurationCommand
import de.torrotia.myhealth.contract.presentation.command.ContractConfigurationCommand
import de.torrotia.myhealth.customersupport.presentation.command.CustomerSupportConfigurationCommand
import de.torrotia.myhealth.featureonboarding.presentation.command.FeatureOnboardingConfigurationCommand
import de.torrotia.myhealth.foundation.presentation.command.VoidCommand
import de.torrotia.myhealth.foundation.presentation.delegate.ApplicationDelegate
import de.torrotia.myhealth.inbox.list.presentation.command.InboxListConfigurationCommand
import de.torrotia.myhealth.inbox.viewer.presentation.command.InboxViewerConfigurationCommand
import de.torrotia.myhealth.insurant.presentation.command.InsurantConfigurationCommand
import de.torrotia.myhealth.menu.presentation.command.MenuConfigurationCommand
import de.torrotia.myhealth.navigation.presentation.command.NavigationConfigurationCommand
import de.torrotia.myhealth.onboarding.presentation.command.OnboardingConfigurationCommand
import de.torrotia.myhealth.profile.presentation.command.ProfileConfigurationCommand
import de.torrotia.myhealth.serviceguide.presentation.command.ServiceGuideConfigurationCommand
import de.torrotia.myhealth.settings.presentation.command.SettingConfigurationCommand
import de.torrotia.myhealth.travel.country.presentation.command.CountryConfigurationCommand
import de.torrotia.myhealth.travel.disease.presentation.command.DiseaseConfigurationCommand
import de.torrotia.myhealth.uikit.presentation.command.UiKitConfigurationCommand
import de.torrotia.myhealth.user.presentation.command.UserConfigurationCommand
import kotlinx.coroutines.coroutineScope

/**
 * Module configuration executor to execute all the module configuration commands.
 */
class ModuleConfigurationExecutor(
    private val application: Application,
    private val delegate: ApplicationDelegate,
    private val authenticationDelegate: AuthenticationDelegate
) {
    /**
     * forEach is inline, so each suspending executeCatchingAndTrack call finishes before the next
     * command starts, and list order is execution order. An empty list does nothing, and the
     * function yields Unit.
     */
    private suspend fun executeCommands(commands: List<VoidCommand>) =
        commands.forEach { command -> command.executeCatchingAndTrack() }

    /**
     * coroutineScope does not switch dispatcher or thread. It gives the block its own scope, and
     * execute returns only after all three phases below have completed.
     */
    suspend fun execute() {
        // Every configuration command runs on the calling thread, the main thread that
        // MyHealthApplication.onCreate blocks, so any command that blocks here delays the UI thread
        // for the whole sequence.
        coroutineScope {

            // Unlike the module commands, the navigation command gets DefaultDeepLinkModeProvider
            // instead of the application and delegate. It runs alone as the first phase, so it has
            // finished before any module command begins.
            val navigationConfigurationCommand = NavigationConfigurationCommand(DefaultDeepLinkModeProvider)

            /**
             * Navigation is configured first.
             */
            executeCommands(
                listOf(
                    navigationConfigurationCommand
                )
            )

            /**
             * All module configuration commands of the app.
             */
            val appCommands = listOf(
                MenuConfigurationCommand(application, delegate),
                UiKitConfigurationCommand(application, delegate),
                UserConfigurationCommand(application, delegate),
                AuthKitConfigurationCommand(application, delegate),
                InsurantConfigurationCommand(application, delegate),
                FeatureOnboardingConfigurationCommand(application, delegate),
                ConsentConfigurationCommand(application, delegate),
                OnboardingConfigurationCommand(application, delegate),
                CustomerSupportConfigurationCommand(application, delegate),
                CloudMessagingConfigurationCommand(application, delegate),
                SettingConfigurationCommand(application, delegate),
                ProfileConfigurationCommand(application, delegate),
                DiseaseConfigurationCommand(application, delegate),
                CountryConfigurationCommand(application, delegate),
                ContractConfigurationCommand(application, delegate),
                ContactConfigurationCommand(application, delegate),
                InboxListConfigurationCommand(application, delegate),
                InboxViewerConfigurationCommand(application, delegate),
                ServiceGuideConfigurationCommand(application, delegate),
                BillConfigurationCommand(application, delegate),
                BackTrainingConfigurationCommand(application, delegate)
            )

            // The 21 commands in appCommands run strictly in list order, so moving an entry
            // changes which module is configured before another. Because the call is awaited,
            // AuthKitConfigurationCommand and every other module command have returned before the
            // authentication phase below starts.
            executeCommands(appCommands)

            /**
             * The authentication configuration followed by the [AuthenticationRegistrationCommand].
             */
            executeCommands(
                listOf(
                    AuthenticationConfigurationCommand(),
                    AuthenticationRegistrationCommand(
                        authenticationDelegate = authenticationDelegate,
                        deepLinkHandler = MainActivity::class.java
                    )
                )
            )
        }
    }
}
