/*
 * Dagger scope for bindings kept once per customer support component.
 */
package de.torrotia.myhealth.customersupport.common.di

import javax.inject.Scope

@Scope
@Retention
annotation class CustomerSupportScope()
