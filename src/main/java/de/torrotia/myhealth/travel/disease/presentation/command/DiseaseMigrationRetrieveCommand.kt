/*
 * Supplies a new DiseaseMigration on every run, typed as the general Migration so callers can
 * handle it like other migrations.
 */
package de.torrotia.myhealth.travel.disease.presentation.command

import de.torrotia.foundation.modules.persistence.realm.Migration
import de.torrotia.myhealth.foundation.presentation.command.Command
import de.torrotia.myhealth.travel.disease.data.migration.DiseaseMigration

class DiseaseMigrationRetrieveCommand : Command<Migration>() {
    override suspend fun execute(): DiseaseMigration {
        return DiseaseMigration()
    }
}
