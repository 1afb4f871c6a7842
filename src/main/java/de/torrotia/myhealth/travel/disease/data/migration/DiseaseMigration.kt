/*
 * Brings the Realm tables behind HealthInformationItemDto, HealthInformationDto,
 * DiseaseInformationDto and DiseaseDto to their current shape. It walks from the leaf to the root,
 * because each table it creates needs its child's schema as a link target. For each table it
 * reuses the existing schema or creates a minimal one. It then applies the nullable-key and
 * disclaimer changes only where they are still missing, so a run on an up-to-date schema changes
 * nothing.
 */
package de.torrotia.myhealth.travel.disease.data.migration

import de.torrotia.foundation.modules.persistence.realm.Migration
import de.torrotia.myhealth.foundation.presentation.extension.tableName
import de.torrotia.myhealth.travel.disease.data.model.DiseaseDto
import de.torrotia.myhealth.travel.disease.data.model.DiseaseInformationDto
import de.torrotia.myhealth.travel.disease.data.model.HealthInformationDto
import de.torrotia.myhealth.travel.disease.data.model.HealthInformationItemDto

import io.realm.DynamicRealm
import io.realm.FieldAttribute
import io.realm.RealmObjectSchema
import io.realm.RealmSchema

class DiseaseMigration: Migration {
    /**
     * The id column starts as a required int, is indexed, and is made nullable in the same chain,
     * beside two string columns.
     */
    private fun createNetDoctorInformation(tableName: String, realmSchema: RealmSchema): RealmObjectSchema {
        val schema: RealmObjectSchema = realmSchema.create(tableName)

        schema.addField("id", Int::class.java).addIndex("id").setNullable("id", true)
        schema.addField("title", String::class.java)
        schema.addField("content", String::class.java)

        return schema
    }

    /**
     * The only column is a list linking to the item table, so the item schema has to exist before
     * this is called.
     */
    private fun createHealthInformation(tableName: String, realmSchema: RealmSchema, netDoctorInformation: RealmObjectSchema): RealmObjectSchema {
        val schema: RealmObjectSchema = realmSchema.create(tableName)

        schema.addRealmListField("netDoctorInformation", netDoctorInformation)

        return schema
    }

    /**
     * The int primary key starts out required and the table has no disclaimer column; migrate
     * applies both changes afterwards, so a fresh table ends up shaped like an upgraded one.
     */
    private fun createDiseaseInformation(tableName: String, realmSchema: RealmSchema, healthInformationSchema: RealmObjectSchema): RealmObjectSchema {
        val schema: RealmObjectSchema = realmSchema.create(tableName)

        schema.addField("id", Int::class.java, FieldAttribute.PRIMARY_KEY)
        schema.addField("name", String::class.java)
        schema.addField("introduction", String::class.java)
        schema.addRealmObjectField("healthInformation", healthInformationSchema)

        return schema
    }

    /**
     * Keyed by netdoctorId rather than id and linking one DiseaseInformation row; migrate makes
     * the key nullable after creation.
     */
    private fun createDisease(tableName: String, realmSchema: RealmSchema, diseaseInformation: RealmObjectSchema): RealmObjectSchema {
        val schema: RealmObjectSchema = realmSchema.create(tableName)

        schema.addField("netdoctorId", Int::class.java, FieldAttribute.PRIMARY_KEY)
        schema.addField("name", String::class.java)
        schema.addRealmObjectField("diseaseInformation", diseaseInformation)

        return schema
    }

    override fun migrate(realm: DynamicRealm?, oldVersion: Long, newVersion: Long) {
        val schema: RealmSchema? = realm?.schema

        // A null realm gives a null schema, and the migration then ends without changes.
        if (null == schema) {
            return
        }

        // added id and made it nullable
        // id is set in init of the model
        val netDoctorInformationTableName: String = HealthInformationItemDto::class.java.tableName ?: return
        // Reuse the table if it exists, otherwise create it; the same get-or-create pattern
        // repeats for each table below.
        val netDoctorInformationSchema: RealmObjectSchema? = schema.get(netDoctorInformationTableName) ?: createNetDoctorInformation(netDoctorInformationTableName, schema)

        // The false check skips a table whose id is already nullable, including one created just
        // above, so only older schemas change here.
        if (netDoctorInformationSchema?.isNullable("id") == false) {
            netDoctorInformationSchema.setNullable("id", true)
        }

        val healthInformationTableName: String = HealthInformationDto::class.java.tableName ?: return
        // The `?: return` ends the migration rather than create a list column without its target
        // schema.
        val healthInformationSchema: RealmObjectSchema? = schema.get(healthInformationTableName) ?: createHealthInformation(healthInformationTableName, schema, netDoctorInformationSchema ?: return)

        // made id nullable, id is set in init of the model
        val diseaseInformationTableName: String = DiseaseInformationDto::class.java.tableName ?: return
        val diseaseInformationSchema: RealmObjectSchema? = schema.get(diseaseInformationTableName) ?: createDiseaseInformation(diseaseInformationTableName, schema, healthInformationSchema ?: return)

        if (diseaseInformationSchema?.isNullable("id") == false) {
            diseaseInformationSchema.setNullable("id", true)
        }

        // added disclaimer
        if (diseaseInformationSchema?.hasField("disclaimer") == false) {
            // Added only when absent, so a repeated run never tries to add the column twice.
            diseaseInformationSchema.addField("disclaimer", String::class.java)
        }

        // made netdoctorId nullable
        val diseaseTableName: String = DiseaseDto::class.java.tableName ?: return
        val diseaseSchema: RealmObjectSchema? = schema.get(diseaseTableName) ?: createDisease(diseaseTableName, schema, diseaseInformationSchema ?: return)

        // For a table created just above, this turns the required key from createDisease into a
        // nullable one.
        if (diseaseSchema?.isNullable("netdoctorId") == false) {
            diseaseSchema.setNullable("netdoctorId", true)
        }
    }
}
