/*
 * Brings the stored legacy submission schema into one expected shape, whatever version numbers it
 * is called with. It first makes sure the contract table exists with its four fields and their
 * required or nullable flags. It then does the same for the bill submission table, whose contract
 * field links to the contract schema. A missing table is created whole; for an existing one, only
 * missing fields are added and wrong nullability is corrected. Every step checks the current
 * schema first, so a second run on a migrated schema changes nothing.
 */
package de.torrotia.myhealth.submission.datastore.data.legacy.migration

import de.torrotia.foundation.modules.persistence.realm.Migration
import de.torrotia.myhealth.foundation.presentation.extension.tableName
import de.torrotia.myhealth.submission.datastore.data.legacy.model.LegacySubmission
import de.torrotia.myhealth.submission.datastore.data.legacy.model.LegacySubmissionContract

import io.realm.DynamicRealm
import io.realm.FieldAttribute

class LegacySubmissionMigration : Migration {
  /**
   * Both version arguments are ignored; the same checks run on every call.
   */
  override fun migrate(realm: DynamicRealm?, oldVersion: Long, newVersion: Long) {
    // With no realm there is nothing to migrate, so the call ends without changes.
    val realmSchema = realm?.schema ?: return
    // If no table name can be derived for the contract class, the method stops before touching
    // either table.
    val contractTableName = LegacySubmissionContract::class.java.tableName ?: return

    // A freshly created table already gets each field with its final required or nullable flag, so
    // the checks below find nothing to change for it.
    val contractSchema =
        realmSchema.get(contractTableName)
            ?: realmSchema
                .create(contractTableName)
                .addField("insuranceNumber", String::class.java, FieldAttribute.PRIMARY_KEY)
                .setRequired("insuranceNumber", true)
                .addField("insuranceBranch", String::class.java, FieldAttribute.REQUIRED)
                .addField("name", String::class.java, FieldAttribute.REQUIRED)
                .addField("cooperationPartner", String::class.java)

    // Fields missing from an existing table are added one by one; fields already present keep
    // their type as stored.
    if (!contractSchema.hasField("insuranceNumber")) {
      contractSchema.addField("insuranceNumber", String::class.java, FieldAttribute.PRIMARY_KEY)
    }
    if (!contractSchema.hasField("insuranceBranch")) {
      contractSchema.addField("insuranceBranch", String::class.java, FieldAttribute.REQUIRED)
    }
    if (!contractSchema.hasField("name")) {
      contractSchema.addField("name", String::class.java, FieldAttribute.REQUIRED)
    }
    if (!contractSchema.hasField("cooperationPartner")) {
      contractSchema.addField("cooperationPartner", String::class.java)
    }

    // Flags are changed only where they differ: insurance number, branch and name must hold a
    // value, while cooperation partner must allow null.
    if (!contractSchema.isRequired("insuranceNumber")) {
      contractSchema.setRequired("insuranceNumber", true)
    }

    if (!contractSchema.isRequired("insuranceBranch")) {
      contractSchema.setRequired("insuranceBranch", true)
    }

    if (!contractSchema.isRequired("name")) {
      contractSchema.setRequired("name", true)
    }

    if (contractSchema.isRequired("cooperationPartner")) {
      contractSchema.setNullable("cooperationPartner", true)
    }

    // Resolved after the contract schema because this table's contract field links to it; if no
    // name is found here, the contract changes already made stay in place.
    val billSubmissionTableName = LegacySubmission::class.java.tableName ?: return

    // On creation, sentAt and hasBarmerConsent are made nullable right after being added, matching
    // the Long? and Boolean? properties of the model.
    val billSubmissionSchema =
        realmSchema.get(billSubmissionTableName)
            ?: realmSchema
                .create(billSubmissionTableName)
                .addField("id", String::class.java, FieldAttribute.PRIMARY_KEY)
                .setRequired("id", true)
                .addField("name", String::class.java, FieldAttribute.REQUIRED)
                .addField("status", String::class.java, FieldAttribute.REQUIRED)
                .addField("createdAt", Long::class.java, FieldAttribute.REQUIRED)
                .addField("sentAt", Long::class.java)
                .setNullable("sentAt", true)
                .addField("errorCount", Int::class.java, FieldAttribute.REQUIRED)
                .addField("defaultName", String::class.java, FieldAttribute.REQUIRED)
                .addField("partnerId", String::class.java, FieldAttribute.REQUIRED)
                .addField("hasBarmerConsent", Boolean::class.java)
                .setNullable("hasBarmerConsent", true)
                .addRealmListField("pages", String::class.java)
                .addRealmObjectField("contract", contractSchema)

    if (!billSubmissionSchema.hasField("id")) {
      billSubmissionSchema.addField("id", String::class.java, FieldAttribute.PRIMARY_KEY)
    }
    if (!billSubmissionSchema.hasField("name")) {
      billSubmissionSchema.addField("name", String::class.java, FieldAttribute.REQUIRED)
    }
    if (!billSubmissionSchema.hasField("status")) {
      billSubmissionSchema.addField("status", String::class.java, FieldAttribute.REQUIRED)
    }
    if (!billSubmissionSchema.hasField("createdAt")) {
      billSubmissionSchema.addField("createdAt", Long::class.java, FieldAttribute.REQUIRED)
    }
    // Added as required here and made nullable by the sentAt check further down, so both paths end
    // with a nullable field.
    if (!billSubmissionSchema.hasField("sentAt")) {
      billSubmissionSchema.addField("sentAt", Long::class.java, FieldAttribute.REQUIRED)
    }
    if (!billSubmissionSchema.hasField("errorCount")) {
      billSubmissionSchema.addField("errorCount", Long::class.java, FieldAttribute.REQUIRED)
    }
    if (!billSubmissionSchema.hasField("defaultName")) {
      billSubmissionSchema.addField("defaultName", String::class.java, FieldAttribute.REQUIRED)
    }
    if (!billSubmissionSchema.hasField("partnerId")) {
      billSubmissionSchema.addField("partnerId", String::class.java, FieldAttribute.REQUIRED)
    }
    if (!billSubmissionSchema.hasField("hasBarmerConsent")) {
      // As with sentAt, the check at the end turns this required field into a nullable one.
      billSubmissionSchema.addField(
          "hasBarmerConsent", Boolean::class.java, FieldAttribute.REQUIRED)
    }
    // List and link fields get no required or nullable step below; only their presence is checked.
    if (!billSubmissionSchema.hasField("pages")) {
      billSubmissionSchema.addRealmListField("pages", String::class.java)
    }
    if (!billSubmissionSchema.hasField("contract")) {
      billSubmissionSchema.addRealmObjectField("contract", contractSchema)
    }

    // The flag checks come after all presence checks, so every field they touch exists by then.
    if (!billSubmissionSchema.isRequired("id")) {
      billSubmissionSchema.setRequired("id", true)
    }

    if (!billSubmissionSchema.isRequired("name")) {
      billSubmissionSchema.setRequired("name", true)
    }

    if (!billSubmissionSchema.isRequired("status")) {
      billSubmissionSchema.setRequired("status", true)
    }

    if (!billSubmissionSchema.isRequired("createdAt")) {
      billSubmissionSchema.setRequired("createdAt", true)
    }

    if (billSubmissionSchema.isRequired("sentAt")) {
      billSubmissionSchema.setNullable("sentAt", true)
    }

    if (!billSubmissionSchema.isRequired("errorCount")) {
      billSubmissionSchema.setRequired("errorCount", true)
    }

    if (!billSubmissionSchema.isRequired("defaultName")) {
      billSubmissionSchema.setRequired("defaultName", true)
    }

    if (!billSubmissionSchema.isRequired("partnerId")) {
      billSubmissionSchema.setRequired("partnerId", true)
    }

    if (billSubmissionSchema.isRequired("hasBarmerConsent")) {
      billSubmissionSchema.setNullable("hasBarmerConsent", true)
    }
  }
}
