/*
 * Creates or patches the Realm schema of the stored country data. migrate resolves the tables
 * bottom-up, from the shared content table through health, ministry, embassy and important
 * information to country information and finally country, because each create helper links to
 * schemas resolved before it. Each table is taken from the schema if present, otherwise built by a
 * private create helper, and then adjusted by steps guarded with isNullable or hasField so they
 * only change what is not yet in place. A null table name or schema ends the run early and leaves
 * the later tables untouched.
 */
package de.torrotia.myhealth.travel.country.data.migration

import de.torrotia.foundation.modules.persistence.realm.Migration
import de.torrotia.myhealth.foundation.presentation.extension.tableName
import de.torrotia.myhealth.travel.country.data.model.CountryContentDto
import de.torrotia.myhealth.travel.country.data.model.CountryDto
import de.torrotia.myhealth.travel.country.data.model.CountryEmbassyDto
import de.torrotia.myhealth.travel.country.data.model.CountryHealthInformationDto
import de.torrotia.myhealth.travel.country.data.model.CountryImportantInformationDto
import de.torrotia.myhealth.travel.country.data.model.CountryInformationDto
import de.torrotia.myhealth.travel.country.data.model.CountryMinistryForeignAffairsDto
import io.realm.DynamicRealm
import io.realm.FieldAttribute
import io.realm.RealmObjectSchema
import io.realm.RealmSchema

class CountryMigration : Migration {
    /**
     * newVersion is not read: only the removal for oldVersion 0 depends on the version, every
     * other step runs on each call.
     */
    override fun migrate(realm: DynamicRealm?, oldVersion: Long, newVersion: Long) {
        // For a store at version 0 the country table drops countryInformation first, looked up by
        // the class's simple name; the hasField check near the end adds it back as a link to the
        // country information schema. The !! throws NullPointerException if realm, its schema or
        // that table is missing.
        if (oldVersion == 0L) {
            realm?.schema?.get(CountryDto::class.java.simpleName)!!.removeField("countryInformation")
        }

        // Reached with a null realm only when oldVersion is not 0, since the line above throws
        // otherwise; the migration then does nothing.
        val schema: RealmSchema = realm?.schema ?: return

        // Build country content table
        val contentTableName = CountryContentDto::class.java.tableName ?: return
        // A new content table gets id as a required Int primary key from createCountryContent, so
        // the check below makes it nullable right away; title and content are String fields, which
        // Realm creates nullable, so their checks only change older tables. isNullable throws
        // IllegalArgumentException if an existing table lacks the field.
        val countryContentSchema: RealmObjectSchema =
            schema.get(contentTableName) ?: createCountryContent(contentTableName, schema)
        // Update the field attribute of id, title and content if not set yet
        if (!countryContentSchema.isNullable("id")) {
            countryContentSchema.setNullable("id", true)
        }
        if (!countryContentSchema.isNullable("title")) {
            countryContentSchema.setNullable("title", true)
        }
        if (!countryContentSchema.isNullable("content")) {
            countryContentSchema.setNullable("content", true)
        }

        // Build health information table
        val healthInformationTableName = CountryHealthInformationDto::class.java.tableName ?: return
        // Content has to be resolved first because the health information table links to it
        // through text and netDoctorInformation.
        val countryHealthInformationSchema: RealmObjectSchema =
            schema.get(healthInformationTableName)
                ?: createCountryHealthInformation(healthInformationTableName, schema, countryContentSchema)
        // Update the field attribute of netdoctorId if not set yet
        if (!countryHealthInformationSchema.isNullable("netdoctorId")) {
            countryHealthInformationSchema.setNullable("netdoctorId", true)
        }

        // Build ministry of foreign affairs table
        val ministryForeignAffairsTableName =
            CountryMinistryForeignAffairsDto::class.java.tableName
                ?: return
        // Also built after content, since its text field links to a content object.
        val countryMinistryForeignAffairsSchema: RealmObjectSchema =
            schema.get(ministryForeignAffairsTableName)
                ?: createCountryMinistryForeignAffairs(
                    ministryForeignAffairsTableName,
                    schema,
                    countryContentSchema
                )
        // Update the field attribute of netdoctorId if not set yet
        if (!countryMinistryForeignAffairsSchema.isNullable("netdoctorId")) {
            countryMinistryForeignAffairsSchema.setNullable("netdoctorId", true)
        }

        // Build country embassy table
        val countryEmbassyTableName = CountryEmbassyDto::class.java.tableName ?: return
        // createCountryEmbassy does not add postalAddress, so on a freshly created embassy table
        // the check below adds it, giving new and old tables the same fields.
        val countryEmbassySchema: RealmObjectSchema =
            schema.get(countryEmbassyTableName)
                ?: createCountryEmbassy(countryEmbassyTableName, schema)
        // Add field postalAddress if not avail
        if (!countryEmbassySchema.hasField("postalAddress")) {
            countryEmbassySchema.addField("postalAddress", String::class.java)
        }
        // Update the field attribute of netdoctorId if not set yet
        if (!countryEmbassySchema.isNullable("netdoctorId")) {
            countryEmbassySchema.setNullable("netdoctorId", true)
        }

        // Build country important information table
        val countryImportantInformationTableName =
            CountryImportantInformationDto::class.java.tableName
                ?: return
        // Built after content because general, ehic, hints and other are lists of content objects.
        val countryImportantInformationSchema: RealmObjectSchema =
            schema.get(countryImportantInformationTableName)
                ?: createCountryImportantInformation(
                    countryImportantInformationTableName,
                    schema,
                    countryContentSchema
                )
        // Update the field attribute of netdoctorId if not set yet
        if (!countryImportantInformationSchema.isNullable("netdoctorId")) {
            countryImportantInformationSchema.setNullable("netdoctorId", true)
        }

        // Build country information table
        val countryInformationTableName = CountryInformationDto::class.java.tableName ?: return
        // Comes after the four tables above since a new country information table links to each of
        // them.
        val countryInformationSchema: RealmObjectSchema =
            schema.get(countryInformationTableName)
                ?: createCountryInformation(
                    countryInformationTableName,
                    schema,
                    countryImportantInformationSchema,
                    countryHealthInformationSchema,
                    countryMinistryForeignAffairsSchema,
                    countryEmbassySchema
                )
        // Update the field attribute of netdoctorId if not set yet
        if (!countryInformationSchema.isNullable("netdoctorId")) {
            countryInformationSchema.setNullable("netdoctorId", true)
        }

        // Build country table
        val countryTableName = CountryDto::class.java.tableName ?: return
        // Last step, as a new country table links to country information. createCountry already
        // adds countryInformation, so the check below only fires for an existing table without it,
        // such as after the version 0 removal.
        val countrySchema: RealmObjectSchema =
            schema.get(countryTableName)
                ?: createCountry(countryTableName, schema, countryInformationSchema)
        // Add field countryInformation if not avail
        if (!countrySchema.hasField("countryInformation")) {
            countrySchema.addRealmObjectField("countryInformation", countryInformationSchema)
        }
        // Remove field emergencyCall
        if (countrySchema.hasField("emergencyCall")) {
            countrySchema.removeField("emergencyCall")
        }
        // Update the field attribute of netdoctorId if not set yet
        if (!countrySchema.isNullable("netdoctorId")) {
            countrySchema.setNullable("netdoctorId", true)
        }
    }

    /**
     * Int::class.java is the primitive int type, which Realm stores as a required field; migrate
     * relaxes it to nullable after creation.
     */
    private fun createCountryContent(tableName: String, schema: RealmSchema): RealmObjectSchema {
        return schema.create(tableName).apply {
            addField("id", Int::class.java, FieldAttribute.PRIMARY_KEY)
            addField("title", String::class.java)
            addField("content", String::class.java)
        }
    }

    /**
     * text links one content object, while netDoctorInformation holds a list of them.
     */
    private fun createCountryHealthInformation(tableName: String, schema: RealmSchema, contentSchema: RealmObjectSchema): RealmObjectSchema {
        return schema.create(tableName).apply {
            addField("netdoctorId", Int::class.java, FieldAttribute.PRIMARY_KEY)
            addRealmObjectField("text", contentSchema)
            addRealmListField("netDoctorInformation", contentSchema)
        }
    }

    private fun createCountryMinistryForeignAffairs(tableName: String, schema: RealmSchema, contentSchema: RealmObjectSchema): RealmObjectSchema {
        return schema.create(tableName).apply {
            addField("netdoctorId", Int::class.java, FieldAttribute.PRIMARY_KEY)
            addRealmObjectField("text", contentSchema)
            addField("references", String::class.java)
        }
    }

    /**
     * Holds only String fields and no links, so it can be built without other schemas.
     */
    private fun createCountryEmbassy(tableName: String, schema: RealmSchema): RealmObjectSchema {
        return schema.create(tableName).apply {
            addField("netdoctorId", Int::class.java, FieldAttribute.PRIMARY_KEY)
            addField("designation", String::class.java)
            addField("city", String::class.java)
            addField("postalCode", String::class.java)
            addField("phoneNumber", String::class.java)
            addField("faxNumber", String::class.java)
            addField("email", String::class.java)
            addField("businessHours", String::class.java)
            addField("homepage", String::class.java)
        }
    }

    /**
     * Four content lists plus emergencyCall as a plain String.
     */
    private fun createCountryImportantInformation(tableName: String, schema: RealmSchema, contentSchema: RealmObjectSchema): RealmObjectSchema {
        return schema.create(tableName).apply {
            addField("netdoctorId", Int::class.java, FieldAttribute.PRIMARY_KEY)
            addField("emergencyCall", String::class.java)
            addRealmListField("general", contentSchema)
            addRealmListField("ehic", contentSchema)
            addRealmListField("hints", contentSchema)
            addRealmListField("other", contentSchema)
        }
    }

    /**
     * Each of the four passed schemas becomes one single-object link field.
     */
    private fun createCountryInformation(
        tableName: String,
        schema: RealmSchema,
        importantInformationSchema: RealmObjectSchema,
        healthInformationSchema: RealmObjectSchema,
        ministryForeignAffairsSchema: RealmObjectSchema,
        embassySchema: RealmObjectSchema
    ): RealmObjectSchema {
        return schema.create(tableName).apply {
            addField("netdoctorId", Int::class.java, FieldAttribute.PRIMARY_KEY)
            addField("flag", String::class.java)
            addField("disclaimer", String::class.java)
            addRealmObjectField("importantInformation", importantInformationSchema)
            addRealmObjectField("healthInformation", healthInformationSchema)
            addRealmObjectField(
                "ministryOfForeignAffairs",
                ministryForeignAffairsSchema
            )
            addRealmObjectField("embassy", embassySchema)
        }
    }

    /**
     * Root table: one country information link besides its plain fields.
     */
    private fun createCountry(tableName: String, schema: RealmSchema, countryInformationSchema: RealmObjectSchema): RealmObjectSchema {
        return schema.create(tableName).apply {
            addField("netdoctorId", Int::class.java, FieldAttribute.PRIMARY_KEY)
            addField("flag", String::class.java)
            addField("name", String::class.java)
            addRealmObjectField("countryInformation", countryInformationSchema)
        }
    }
}
