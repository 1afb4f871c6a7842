/*
 * Supplies the country feature's persistence migration; each execute call returns a new
 * CountryMigration, narrowing the declared Migration result type.
 */
package de.torrotia.myhealth.travel.country.presentation.command

import de.torrotia.foundation.modules.persistence.realm.Migration
import de.torrotia.myhealth.foundation.presentation.command.Command
import de.torrotia.myhealth.travel.country.data.migration.CountryMigration

class CountryMigrationRetrieveCommand() : Command<Migration>() {

    override suspend fun execute(): CountryMigration {
        return CountryMigration()
    }

}
