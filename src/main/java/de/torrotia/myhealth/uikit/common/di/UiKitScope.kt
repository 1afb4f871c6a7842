package de.torrotia.myhealth.uikit.common.di

import javax.inject.Scope

/**
 * The UiKitScope specifies that all injected attributes in this scope should be mapped as singletons
 */
@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class UiKitScope
