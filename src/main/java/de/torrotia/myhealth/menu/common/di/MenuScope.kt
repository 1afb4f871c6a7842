/*
 * Dagger scope annotation that ties a binding's lifetime to one MenuComponent.
 */
package de.torrotia.myhealth.menu.common.di

import javax.inject.Scope
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class MenuScope
