package de.torrotia.myhealth.travel.country.data.migration

import de.torrotia.foundation.modules.persistence.realm.Migration
import de.torrotia.myhealth.foundation.presentation.extension.getTableName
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

/**
 * Tables are built in dependency order: content first, then the tables linking to it, then country
 * information, and country last. This is because each create function takes the schemas it
 * references.
 */
class CountryMigration : Migration {
    override fun migrate(realm: DynamicRealm?, oldVersion: Long, newVersion: Long) {
        // This applies only when upgrading from version 0. Every later step runs for any old
        // version.
        if (oldVersion == 0L) {
            realm?.K0()?.f(CountryDto::class.java.simpleName)!!.t("countryInformation")
        }

        // Without a schema, nothing below can run, so the migration ends here.
        val schema: RealmSchema = realm?.K0() ?: return

        // Build country content table
        val contentTableName = getTableName(CountryContentDto::class.java) ?: return
        // The create function runs only when the lookup yields null. An existing table is reused
        // and only adjusted by the checks below.
        val countryContentSchema: RealmObjectSchema =
            schema.f(contentTableName) ?: createCountryContent(contentTableName, schema)
        // Update the field attribute of id, title and content if not set yet
        if (!countryContentSchema.s("id")) {
            countryContentSchema.v("id", true)
        }
        if (!countryContentSchema.s("title")) {
            countryContentSchema.v("title", true)
        }
        if (!countryContentSchema.s("content")) {
            countryContentSchema.v("content", true)
        }

        // Build health information table
        val healthInformationTableName = getTableName(CountryHealthInformationDto::class.java) ?: return
        val countryHealthInformationSchema: RealmObjectSchema =
            schema.f(healthInformationTableName)
                ?: createCountryHealthInformation(healthInformationTableName, schema, countryContentSchema)
        // Update the field attribute of netdoctorId if not set yet
        if (!countryHealthInformationSchema.s("netdoctorId")) {
            countryHealthInformationSchema.v("netdoctorId", true)
        }

        // Build ministry of foreign affairs table
        val ministryForeignAffairsTableName =
            getTableName(CountryMinistryForeignAffairsDto::class.java)
                ?: return
        // This reuses the content schema built above for its text field.
        val countryMinistryForeignAffairsSchema: RealmObjectSchema =
            schema.f(ministryForeignAffairsTableName)
                ?: createCountryMinistryForeignAffairs(
                    ministryForeignAffairsTableName,
                    schema,
                    countryContentSchema
                )
        // Update the field attribute of netdoctorId if not set yet
        if (!countryMinistryForeignAffairsSchema.s("netdoctorId")) {
            countryMinistryForeignAffairsSchema.v("netdoctorId", true)
        }

        // Build country embassy table
        val countryEmbassyTableName = getTableName(CountryEmbassyDto::class.java) ?: return
        // The embassy table has no dependencies and must exist before the country information
        // table that references it.
        val countryEmbassySchema: RealmObjectSchema =
            schema.f(countryEmbassyTableName)
                ?: createCountryEmbassy(countryEmbassyTableName, schema)
        // Add field postalAddress if not avail
        if (!countryEmbassySchema.p("postalAddress")) {
            countryEmbassySchema.a("postalAddress", String::class.java)
        }
        // Update the field attribute of netdoctorId if not set yet
        if (!countryEmbassySchema.s("netdoctorId")) {
            countryEmbassySchema.v("netdoctorId", true)
        }

        // Build country important information table
        val countryImportantInformationTableName =
            getTableName(CountryImportantInformationDto::class.java)
                ?: return
        // This also depends on the content schema for its general, ehic, hints and other fields.
        val countryImportantInformationSchema: RealmObjectSchema =
            schema.f(countryImportantInformationTableName)
                ?: createCountryImportantInformation(
                    countryImportantInformationTableName,
                    schema,
                    countryContentSchema
                )
        // Update the field attribute of netdoctorId if not set yet
        if (!countryImportantInformationSchema.s("netdoctorId")) {
            countryImportantInformationSchema.v("netdoctorId", true)
        }

        // Build country information table
        val countryInformationTableName = getTableName(CountryInformationDto::class.java) ?: return
        // This needs all four schemas above. Reordering these steps would pass a schema that is
        // not yet built.
        val countryInformationSchema: RealmObjectSchema =
            schema.f(countryInformationTableName)
                ?: createCountryInformation(
                    countryInformationTableName,
                    schema,
                    countryImportantInformationSchema,
                    countryHealthInformationSchema,
                    countryMinistryForeignAffairsSchema,
                    countryEmbassySchema
                )
        // Update the field attribute of netdoctorId if not set yet
        if (!countryInformationSchema.s("netdoctorId")) {
            countryInformationSchema.v("netdoctorId", true)
        }

        // Build country table
        val countryTableName = getTableName(CountryDto::class.java) ?: return
        // The country table comes last because it references the country information schema.
        val countrySchema: RealmObjectSchema =
            schema.f(countryTableName)
                ?: createCountry(countryTableName, schema, countryInformationSchema)
        // Remove field emergencyCall
        if (countrySchema.p("emergencyCall")) {
            countrySchema.t("emergencyCall")
        }
        // Update the field attribute of netdoctorId if not set yet
        if (!countrySchema.s("netdoctorId")) {
            countrySchema.v("netdoctorId", true)
        }
    }

    /**
     * id is the Int primary key. title and content are plain string fields.
     */
    private fun createCountryContent(tableName: String, schema: RealmSchema): RealmObjectSchema {
        return schema.d(tableName).apply {
            a("id", Int::class.java, FieldAttribute.PRIMARY_KEY)
            a("title", String::class.java)
            a("content", String::class.java)
        }
    }

    /**
     * netdoctorId is the primary key here and in every table below except content.
     */
    private fun createCountryHealthInformation(tableName: String, schema: RealmSchema, contentSchema: RealmObjectSchema): RealmObjectSchema {
        return schema.d(tableName).apply {
            a("netdoctorId", Int::class.java, FieldAttribute.PRIMARY_KEY)
            f("text", contentSchema)
            d("netDoctorInformation", contentSchema)
        }
    }

    private fun createCountryMinistryForeignAffairs(tableName: String, schema: RealmSchema, contentSchema: RealmObjectSchema): RealmObjectSchema {
        return schema.d(tableName).apply {
            a("netdoctorId", Int::class.java, FieldAttribute.PRIMARY_KEY)
            f("text", contentSchema)
            a("references", String::class.java)
        }
    }

    private fun createCountryEmbassy(tableName: String, schema: RealmSchema): RealmObjectSchema {
        return schema.d(tableName).apply {
            a("netdoctorId", Int::class.java, FieldAttribute.PRIMARY_KEY)
            a("designation", String::class.java)
            a("city", String::class.java)
            a("postalCode", String::class.java)
            a("phoneNumber", String::class.java)
            a("faxNumber", String::class.java)
            a("email", String::class.java)
            a("businessHours", String::class.java)
            a("homepage", String::class.java)
        }
    }

    private fun createCountryImportantInformation(tableName: String, schema: RealmSchema, contentSchema: RealmObjectSchema): RealmObjectSchema {
        return schema.d(tableName).apply {
            a("netdoctorId", Int::class.java, FieldAttribute.PRIMARY_KEY)
            a("emergencyCall", String::class.java)
            d("general", contentSchema)
            d("ehic", contentSchema)
            d("hints", contentSchema)
            d("other", contentSchema)
        }
    }

    /**
     * This links to the four sub-tables, which must already exist in the schema passed in.
     */
    private fun createCountryInformation(
        tableName: String,
        schema: RealmSchema,
        importantInformationSchema: RealmObjectSchema,
        healthInformationSchema: RealmObjectSchema,
        ministryForeignAffairsSchema: RealmObjectSchema,
        embassySchema: RealmObjectSchema
    ): RealmObjectSchema {
        return schema.d(tableName).apply {
            a("netdoctorId", Int::class.java, FieldAttribute.PRIMARY_KEY)
            a("flag", String::class.java)
            a("disclaimer", String::class.java)
            f("importantInformation", importantInformationSchema)
            f("healthInformation", healthInformationSchema)
            f(
                "ministryOfForeignAffairs",
                ministryForeignAffairsSchema
            )
            f("embassy", embassySchema)
        }
    }

    /**
     * Each country holds one reference to its country information, keyed by netdoctorId.
     */
    private fun createCountry(tableName: String, schema: RealmSchema, countryInformationSchema: RealmObjectSchema): RealmObjectSchema {
        return schema.d(tableName).apply {
            a("netdoctorId", Int::class.java, FieldAttribute.PRIMARY_KEY)
            a("flag", String::class.java)
            a("name", String::class.java)
            f("countryInformation", countryInformationSchema)
        }
    }
}
