/*
 * Scope annotation that ties bindings to one BillManagementComponent instance.
 */
package de.torrotia.commons.billmanagement.common.di

import javax.inject.Scope

import kotlin.annotation.Retention

@Retention(AnnotationRetention.RUNTIME)
@Scope
annotation class BillManagementScope
