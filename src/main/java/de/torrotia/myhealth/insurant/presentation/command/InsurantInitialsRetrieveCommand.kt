/*
 * Returns the selected insurant's initials, or null when the repository lists no insurants. The
 * repository is injected at construction. If the component was missing at that point, reading the
 * repository throws UninitializedPropertyAccessException, which execute rethrows as
 * InsurantConfigurationMissingException.
 */
package de.torrotia.myhealth.insurant.presentation.command

import de.torrotia.foundation.common.error.RequestFailedException
import de.torrotia.myhealth.foundation.presentation.command.Command
import de.torrotia.myhealth.insurant.common.ConfigurationCenter
import de.torrotia.myhealth.insurant.data.repository.InsurantRepository
import de.torrotia.myhealth.insurant.presentation.error.InsurantConfigurationMissingException
import javax.inject.Inject

/**
 * Ermöglicht das abrufen der Initialen des aktiven Pflegehilfsmittelversicherten.
 */
class InsurantInitialsRetrieveCommand : Command<String?>() {

    @Inject
    internal lateinit var repository: InsurantRepository

    init {
        ConfigurationCenter.component?.inject(this)
    }

    @Throws(RequestFailedException::class, InsurantConfigurationMissingException::class)
    override suspend fun execute(): String? {
        return try {
            val insurants = repository.getInsurants(null)
            // The empty case returns null without reading selectedInsurant.
            return if (insurants.insurants.isNotEmpty()) {
                insurants.selectedInsurant.initials
            } else {
                null
            }
        } catch (exception: UninitializedPropertyAccessException) {
            throw InsurantConfigurationMissingException(exception)
        }
    }
}
