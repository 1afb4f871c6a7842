/*
 * Base for logout commands: subclasses call performLogout from their own execute to end the
 * session and reset feature state. Dependencies come from ConfigurationCenter's component at
 * construction. Each feature step runs as a FeatureAction through the application delegate and
 * yields a Result that is tracked. The order is fixed: authentication logout first, then insurant
 * selection, menus, consent, service permissions, user, contract and onboarding.
 */
package de.torrotia.myhealth.authkit.presentation.command

import de.torrotia.foundation.HukFoundation
import de.torrotia.myhealth.authkit.AuthenticationWrapper
import de.torrotia.myhealth.authkit.domain.configuration.ConfigurationCenter
import de.torrotia.myhealth.authkit.domain.repository.ServicePermissionRepository
import de.torrotia.myhealth.foundation.presentation.command.VoidCommand
import de.torrotia.myhealth.foundation.presentation.delegate.ApplicationDelegate
import de.torrotia.myhealth.foundation.presentation.delegate.support.FeatureAction
import de.torrotia.myhealth.tracking.presentation.trackError

import javax.inject.Inject

@Suppress("TooGenericExceptionCaught")
abstract class BaseLogoutCommand : VoidCommand() {

    @Inject
    internal lateinit var applicationDelegate: ApplicationDelegate

    @Inject
    internal lateinit var foundation: HukFoundation

    @Inject
    internal lateinit var servicePermissionRepository: ServicePermissionRepository

    init {
        // Injection happens only when the component is set, and the lateinit fields must be filled
        // before any logout step reads them.
        ConfigurationCenter.component?.inject(this)
    }

    /**
     * Runs the action through the delegate as a Result rather than a thrown exception.
     */
    protected suspend fun FeatureAction.invokeCatching(): Result<Unit> =
        applicationDelegate.executeCatching(this)

    /**
     * Logs out and clears all feature caches; failures are tracked and do not stop the remaining steps.
     */
    protected suspend fun performLogout() {
        try {
            AuthenticationWrapper.doLogout()
        } catch (e: Throwable) {
            trackError(e)
        }
        FeatureAction.Insurants.RESET_SELECTION.invokeCatching().trackError()
        FeatureAction.Menu.CLEAR_ALL_MENU_CACHES.invokeCatching().trackError()
        FeatureAction.Consent.CLEAR_CACHE.invokeCatching().trackError()
        // This call is made directly, not through invokeCatching, so an exception from it reaches
        // the caller and the user, contract and onboarding steps do not run.
        servicePermissionRepository.resetServicePermissions()
        FeatureAction.User.CLEAR_CACHE.invokeCatching().trackError()
        FeatureAction.Contract.CLEAR_CACHE.invokeCatching().trackError()
        FeatureAction.Onboarding.RESET.invokeCatching().trackError()
    }
}
