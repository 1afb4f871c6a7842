/*
 * Passes a ServicePermissionAction to the injected ServicePermissionUseCase and returns its
 * Boolean answer unchanged. The use case is injected in init, so ConfigurationCenter.component
 * must be set before construction.
 */
package de.torrotia.myhealth.authkit.presentation.command

import de.torrotia.myhealth.authkit.domain.configuration.ConfigurationCenter
import de.torrotia.myhealth.authkit.domain.usecase.ServicePermissionUseCase
import de.torrotia.myhealth.foundation.presentation.command.Command

import javax.inject.Inject

class ServicePermissionCommand(private val action: ServicePermissionAction) :
    Command<Boolean>() {
    @Inject
    internal lateinit var useCase: ServicePermissionUseCase

    init {
        ConfigurationCenter.component?.inject(this)
    }

    override suspend fun execute(): Boolean {
        return useCase.execute(action)
    }

    /**
     * These are the closed set of requests the use case accepts: Check carries a token, Reset
     * carries a flag, and Receive carries no data.
     */
    sealed class ServicePermissionAction {
        class Check(val token: String) : ServicePermissionAction()
        class Reset(val isUpdated: Boolean) : ServicePermissionAction()
        object Receive : ServicePermissionAction()
    }
}
