/*
 * Returns the selected insurant from the repository's insurant list. Injection and error mapping
 * work as in the initials command. There is no empty-list check, so for an empty list the result
 * depends on selectedInsurant itself.
 */
package de.torrotia.myhealth.insurant.presentation.command

import de.torrotia.foundation.common.error.RequestFailedException
import de.torrotia.myhealth.foundation.presentation.command.Command
import de.torrotia.myhealth.insurant.common.ConfigurationCenter
import de.torrotia.myhealth.insurant.data.model.Insurant
import de.torrotia.myhealth.insurant.data.repository.InsurantRepository
import de.torrotia.myhealth.insurant.presentation.error.InsurantConfigurationMissingException
import javax.inject.Inject

/**
 * Ermöglicht das abrufen des aktiven Pflegehilfsmittelversicherten.
 */
class SelectedInsurantRetrieveCommand : Command<Insurant>() {

    @Inject
    internal lateinit var repository: InsurantRepository

    init {
        // When no component is configured, this does nothing and the field stays uninitialized
        // until the catch below maps the failure.
        ConfigurationCenter.component?.inject(this)
    }

    @Throws(RequestFailedException::class, InsurantConfigurationMissingException::class)
    override suspend fun execute(): Insurant {
        return try {
            repository.getInsurants(
                null
            ).selectedInsurant
        } catch (exception: UninitializedPropertyAccessException) {
            throw InsurantConfigurationMissingException(exception)
        }
    }
}
