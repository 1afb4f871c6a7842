/*
 * Dagger scope for per-component singletons; Kotlin's bare @Retention defaults to RUNTIME.
 */
package de.torrotia.myhealth.travel.disease.common.di

import javax.inject.Scope

@Retention
@Scope
annotation class DiseaseScope
