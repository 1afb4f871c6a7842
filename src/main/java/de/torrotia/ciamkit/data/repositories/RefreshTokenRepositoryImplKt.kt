/*
 * Storage keys for the refresh token repository. The issued-at and expires-at keys go to shared
 * preferences, the others to key stores.
 */
@file:JvmName("RefreshTokenRepositoryImplKt")

package de.torrotia.ciamkit.data.repositories

const val PREF_KEY_REFRESH_TOKEN = "PREF_KEY_REFRESH_TOKEN"

const val PREF_KEY_REFRESH_TOKEN_ISSUED_AT = "PREF_KEY_REFRESH_TOKEN_ISSUED_AT"

const val PREF_KEY_REFRESH_TOKEN_EXPIRES_AT = "PREF_KEY_REFRESH_TOKEN_EXPIRES_AT"

const val PREF_KEY_USE_DEFAULT_KEY = "PREF_KEY_USE_DEFAULT_KEY"
