/*
 * Defines the shared preference file name used by MyHealthModule; JvmName makes Java callers see
 * this file's class as MyHealthModuleKt.
 */
@file:JvmName("MyHealthModuleKt")

package de.torrotia.mobile.common.di

const val PREFS_NAME = "020c1684-9418"
