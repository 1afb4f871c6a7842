/*
 * Hands out a fresh LegacySubmissionMigration on every execution, typed as the realm persistence
 * Migration so callers need not know the concrete class.
 */
package de.torrotia.myhealth.submission.datastore.presentation.command

import de.torrotia.foundation.modules.persistence.realm.Migration
import de.torrotia.myhealth.foundation.presentation.command.Command
import de.torrotia.myhealth.submission.datastore.data.legacy.migration.LegacySubmissionMigration

class LegacySubmissionMigrationRetrieveCommand : Command<Migration>() {

    // region Command

    override suspend fun execute(): Migration {
        return LegacySubmissionMigration()
    }

    // endregion

}
