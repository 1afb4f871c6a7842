/*
 * Registers Realm modules and migration entries on the shared HukFoundationConfiguration object.
 * Its single suspend execute moves to the IO dispatcher. There it appends four Realm modules to
 * realmModules and five entries to migrations. It returns only after every entry has been added.
 */
package de.torrotia.mobile.presentation.executor

import de.torrotia.digscore.DigsCoreRealmModule
import de.torrotia.digscore.modules.heartrate.entity.HeartRateMigration
import de.torrotia.foundation.config.HukFoundationConfiguration
import de.torrotia.myhealth.healthportal.presentation.command.HealthPortalMigrationRetrieveCommand
import de.torrotia.myhealth.submission.datastore.data.legacy.module.LegacySubmissionRealmModule
import de.torrotia.myhealth.submission.datastore.presentation.command.LegacySubmissionMigrationRetrieveCommand
import de.torrotia.myhealth.travel.country.common.datastore.CountryRealmModule
import de.torrotia.myhealth.travel.country.presentation.command.CountryMigrationRetrieveCommand
import de.torrotia.myhealth.travel.disease.common.datastore.DiseaseRealmModule
import de.torrotia.myhealth.travel.disease.presentation.command.DiseaseMigrationRetrieveCommand
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Executor for providing needed Realm Modules and executing the migration commands.
 */
class DataStoreInitialisationExecutor {

    suspend fun execute() {
        // The migration retrieve commands are called synchronously inside this block. Running it
        // on Dispatchers.IO keeps their work off the caller's thread, and execute resumes only
        // when the whole block is done.
        withContext(Dispatchers.IO) {
            with(HukFoundationConfiguration) {
                realmModules += DigsCoreRealmModule()
                realmModules += DiseaseRealmModule()
                realmModules += LegacySubmissionRealmModule()
                realmModules += CountryRealmModule()
                // Four entries are the results of a retrieve command's execute(), while
                // HeartRateMigration is added as a new instance. Entries go in in this order, and
                // nothing here guards against execute being called a second time.
                migrations.apply {
                    add(DiseaseMigrationRetrieveCommand().execute())
                    add(CountryMigrationRetrieveCommand().execute())
                    add(HealthPortalMigrationRetrieveCommand().execute())
                    add(HeartRateMigration())
                    add(LegacySubmissionMigrationRetrieveCommand().execute())
                }
            }
        }
    }
}
