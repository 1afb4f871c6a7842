/*
 * Names the keystore type that Cryptor passes to KeyStore.getInstance.
 */
@file:JvmName("CryptorKt")

package de.torrotia.ciamkit.data.providers.support

const val KEY_STORE_NAME = "AndroidKeyStore"
