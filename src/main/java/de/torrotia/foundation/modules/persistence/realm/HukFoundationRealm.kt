/*
 * Sets up Realm's default configuration once, cached in realmConfig, from
 * HukFoundationConfiguration with the stored encryption key and RealmMigrationImpl. createRealm
 * opens the default instance so file or migration errors surface at startup. On such an error it
 * tracks it, removes the database and initializes again. deleteRealm closes the instance and wipes
 * the files, ignoring failures.
 */
package de.torrotia.foundation.modules.persistence.realm

import android.app.Application
import de.torrotia.foundation.config.HukFoundationConfiguration
import de.torrotia.foundation.extensions.deleteQuietly
import de.torrotia.myhealth.tracking.presentation.trackError
import io.realm.Realm
import io.realm.RealmConfiguration
import io.realm.exceptions.RealmFileException
import io.realm.exceptions.RealmMigrationNeededException
import java.io.File
import okhttp3.internal.closeQuietly

class HukFoundationRealm {

    private var realmConfig: RealmConfiguration? = null

    private fun deleteRealmFiles(application: Application) {
        val path = "${application.filesDir.path}${File.separator}"
        // If no default configuration is set yet, this falls back to "default.realm" directly
        // under filesDir.
        val realmPath = Realm.getDefaultConfiguration()?.path ?: "${path}default.realm"
        File(realmPath).deleteQuietly()
        File("$realmPath.lock").deleteQuietly()
        File("${path}default.realm.management").deleteQuietly()
    }

    private fun ensureRealmConfiguration() {
        // Built only once per object, so later changes to HukFoundationConfiguration are not
        // picked up.
        if (realmConfig == null) {
            realmConfig = RealmConfiguration.Builder().apply {
                HukFoundationConfiguration.run {
                    allowWritesOnUiThread(allowDatabaseTransactionOnMainThread)
                    allowQueriesOnUiThread(allowDatabaseTransactionOnMainThread)
                    schemaVersion(realmVersion)
                    encryptionKey(RealmEncryptionHelper().getEncryptionKey())
                    migration(RealmMigrationImpl())
                    // The library's own module comes first, followed by every module the app
                    // registers.
                    modules(HukFoundationRealmModule(), *realmModules.toTypedArray())
                }
            }.build()
        }
    }

    private fun initRealm(application: Application) {
        //Init Realm with context
        Realm.init(application)
        //Build up database configuration
        ensureRealmConfiguration()
        //Set Realm configuration
        realmConfig?.run {
            Realm.setDefaultConfiguration(this)
        }
    }

    fun createRealm(application: Application) {
        try {
            initRealm(application)
            //Access the default instance so that file and migration errors surface here
            Realm.getDefaultInstance().use { it.configuration.realmFileName }
            return
        } catch (e: RealmFileException) {
            trackError(e)
            // Removing the files lets the second initRealm start with an empty database.
            deleteRealmFiles(application)
        } catch (throwable: RealmMigrationNeededException) {
            trackError(throwable)
            realmConfig?.run {
                // Realm.deleteRealm refuses while instances are open, so any open one is closed
                // first, and errors from this are ignored.
                runCatching { Realm.getDefaultInstance().closeQuietly() }
                Realm.deleteRealm(this)
            }
        }
        // Reached only after a caught error; a failure here is no longer caught.
        initRealm(application)
    }

    fun deleteRealm(application: Application) {
        // A failing close is only tracked, so the files are still deleted.
        try { Realm.getDefaultInstance().closeQuietly() } catch (throwable: Exception) { trackError(throwable) }
        deleteRealmFiles(application)
        // Builds the configuration if createRealm never ran, so Realm.deleteRealm has one to work
        // with.
        ensureRealmConfiguration()
        realmConfig?.run {
            try {
                Realm.deleteRealm(this)
            } catch (throwable: Exception) {
                trackError(throwable)
            }
        }
    }
}
