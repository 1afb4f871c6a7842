/*
 * Dagger scope annotation: a binding carrying it is created once per CountryComponent instance.
 */
package de.torrotia.myhealth.travel.country.common.di

import javax.inject.Scope

@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class CountryScope
