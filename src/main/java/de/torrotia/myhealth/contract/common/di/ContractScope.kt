/*
 * Scope that keeps a binding as one instance per contract component. Kotlin's default retention is
 * runtime.
 */
package de.torrotia.myhealth.contract.common.di

import javax.inject.Scope

@Scope
@Retention
annotation class ContractScope
