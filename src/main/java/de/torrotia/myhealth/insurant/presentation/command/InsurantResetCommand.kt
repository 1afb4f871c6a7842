/*
 * Deletes the stored selected insurant, clears the repository cache, then runs
 * InsurantPartnerIdSetCommand with its defaults. It does not map a missing injection, so without a
 * configured component execute throws UninitializedPropertyAccessException.
 */
package de.torrotia.myhealth.insurant.presentation.command

import de.torrotia.myhealth.authkit.presentation.command.InsurantPartnerIdSetCommand
import de.torrotia.myhealth.foundation.presentation.command.VoidCommand
import de.torrotia.myhealth.insurant.common.ConfigurationCenter
import de.torrotia.myhealth.insurant.data.repository.InsurantRepository
import javax.inject.Inject

/**
 * Ermöglicht das Zurücksetzen der lokalen Daten der Pflegehilfsmittelversichertenverwaltung.
 */
class InsurantResetCommand : VoidCommand() {

    @Inject
    internal lateinit var repository: InsurantRepository

    init {
        ConfigurationCenter.component?.inject(this)
    }

    override suspend fun execute() {
        repository.deleteSelectedInsurant()
        repository.clearCache()
        // Runs only after both repository steps have succeeded.
        InsurantPartnerIdSetCommand().execute()
    }
}
