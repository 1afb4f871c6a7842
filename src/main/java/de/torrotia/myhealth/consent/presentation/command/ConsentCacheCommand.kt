/*
 * Runs one of two cache actions chosen at construction: Clear calls the delete use case and yields
 * null, and Retrieve loads the cached consents for a context and maps them to entities. Both use
 * cases come from field injection in init, so the consent component must be configured before the
 * command is created.
 */
package de.torrotia.myhealth.consent.presentation.command

import de.torrotia.myhealth.consent.common.ConsentContext
import de.torrotia.myhealth.consent.domain.configuration.ConfigurationCenter
import de.torrotia.myhealth.consent.domain.usecase.ConsentCacheRetrieveUseCase
import de.torrotia.myhealth.consent.domain.usecase.ConsentDeleteCacheUseCase
import de.torrotia.myhealth.consent.presentation.mapper.ConsentMapper
import de.torrotia.myhealth.consent.presentation.model.ConsentEntity
import de.torrotia.myhealth.foundation.presentation.command.Command
import javax.inject.Inject

class ConsentCacheCommand(
    private val action: Action
) : Command<List<ConsentEntity>?>() {

    @Inject
    internal lateinit var deleteUseCase: ConsentDeleteCacheUseCase

    @Inject
    internal lateinit var retrieveUseCase: ConsentCacheRetrieveUseCase

    init {
        ConfigurationCenter.component?.inject(this)
    }

    override suspend fun execute(): List<ConsentEntity>? =
        when (action) {
            is Action.Clear -> {
                deleteUseCase.execute(Unit)
                null
            }
            is Action.Retrieve -> {
                val result = retrieveUseCase.execute(action.context)
                // A null cache result is returned as null without calling the mapper.
                result?.let { ConsentMapper.map(it) }
            }
        }

    sealed class Action {

        class Retrieve(internal val context: ConsentContext) : Action()

        data object Clear : Action()
    }
}
