/*
 * Key and separator for the stored scope list.
 */
@file:JvmName("ScopesRepositoryImplKt")

package de.torrotia.ciamkit.data.repositories

const val PREF_KEY_SCOPES = "PREF_KEY_SCOPES"

const val SCOPE_SEPARATOR = ","
