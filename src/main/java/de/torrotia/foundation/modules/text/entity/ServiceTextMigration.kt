/*
 * Brings the Realm schema for the service text entities into line with their model classes during
 * a Realm migration. When the category class is absent from the schema, it creates both classes
 * from scratch. Otherwise it makes existing non-nullable identifier and text fields nullable.
 * Nothing happens if either class name cannot be resolved.
 */
package de.torrotia.foundation.modules.text.entity

import de.torrotia.foundation.modules.persistence.realm.Migration

import io.realm.DynamicRealm

class ServiceTextMigration : Migration {
    override fun migrate(realm: DynamicRealm?, oldVersion: Long, newVersion: Long) {
        val serviceTextName = ServiceText::class.simpleName
        val serviceTextCategoryName = ServiceTextCategory::class.simpleName

        if (serviceTextCategoryName != null && serviceTextName != null) {
            realm!!.apply {
                // ServiceText is created first because the category's texts list field needs its
                // schema object.
                if (!schema.contains(serviceTextCategoryName)) {
                    val serviceText = schema.create(serviceTextName)!!
                    serviceText.let {
                        it.addField("identifier", String::class.java)
                        it.addPrimaryKey("identifier")
                        it.setNullable("identifier", true)
                        it.addField("text", String::class.java)
                        it.setNullable("text", true)
                    }
                    schema.create(serviceTextCategoryName)!!
                            .addField("identifier", String::class.java)
                            .addPrimaryKey("identifier")
                            .setNullable("identifier", true)
                            .addRealmListField("texts", serviceText)
                } else {
                    schema.get(serviceTextCategoryName)
                            ?.takeIf {
                                // Only a class whose identifier is still non-nullable is changed,
                                // so running this on an already migrated schema leaves it as it
                                // is.
                                it.hasField("identifier") && !it.isNullable("identifier")
                            }
                            ?.apply {
                                // The primary key is dropped before its nullability changes and
                                // then re-added on the same field, with an index added first.
                                removePrimaryKey()
                                setNullable("identifier", true)
                                addIndex("identifier")
                                addPrimaryKey("identifier")
                            }
                    schema.get(serviceTextName)
                            ?.apply {
                                if (hasField("identifier") && !isNullable("identifier")) {
                                    removePrimaryKey()
                                    setNullable("identifier", true)
                                    addIndex("identifier")
                                    addPrimaryKey("identifier")
                                }

                                // Text nullability is checked separately, so it is fixed even when
                                // the identifier was already nullable.
                                if (!isNullable("text")) {
                                    setNullable("text", true)
                                }
                            }
                }
            }
        }
    }
}
