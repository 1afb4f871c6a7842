/*
 * Routes a service-permission action to the repository and always returns the repository's current
 * changed flag, so every action also works as a query of that flag.
 */
package de.torrotia.myhealth.authkit.domain.usecase

import de.torrotia.myhealth.authkit.domain.repository.ServicePermissionRepository
import de.torrotia.myhealth.authkit.presentation.command.ServicePermissionCommand.ServicePermissionAction
import de.torrotia.myhealth.foundation.domain.usecases.base.UseCase

import javax.inject.Inject

class ServicePermissionUseCase : UseCase<ServicePermissionAction, Boolean> {

    private val repository: ServicePermissionRepository

    @Inject
    constructor(
        repository: ServicePermissionRepository
    ) {
        this.repository = repository
    }

    override suspend fun execute(parameter: ServicePermissionAction): Boolean {
        when (parameter) {
            is ServicePermissionAction.Check -> repository.processServicePermissionUpdateCheck(parameter.token)
            is ServicePermissionAction.Reset -> {
                // A Reset clears the changed flag only when the caller marks it as updated;
                // otherwise the flag is left as it is.
                if (parameter.isUpdated) {
                    repository.isServicePermissionChanged.set(false)
                }
            }
            // Receive does nothing, so it only reads the flag.
            ServicePermissionAction.Receive -> {}
        }

        return repository.isServicePermissionChanged.get()
    }
}
