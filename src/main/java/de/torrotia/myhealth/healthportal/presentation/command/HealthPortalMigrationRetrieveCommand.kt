package de.torrotia.myhealth.healthportal.presentation.command

import de.torrotia.myhealth.foundation.presentation.command.Command
import de.torrotia.myhealth.healthportal.data.migration.HealthPortalMigration

/**
* Command to retrieve the migrator object that is used by realm database to
* migrate to the next version of the database.
*/
class HealthPortalMigrationRetrieveCommand : Command<HealthPortalMigration>() {
    /**
     * Returns a fresh instance on each call; the migration holds no state, so instances are
     * interchangeable.
     */
    override suspend fun execute(): HealthPortalMigration {
        return HealthPortalMigration()
    }
}
