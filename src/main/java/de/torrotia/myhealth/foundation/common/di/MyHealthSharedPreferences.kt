/*
 * A qualifier that separates the app's SharedPreferences binding from any unqualified
 * SharedPreferences binding.
 */
package de.torrotia.myhealth.foundation.common.di

import javax.inject.Qualifier

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

@Qualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class MyHealthSharedPreferences
