/*
 * Declares a runtime-retained injection scope annotation, used by EmergencyManagerImpl.
 */
package de.torrotia.digscore.common.di.scope

import javax.inject.Scope

@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class DigsCoreScope
