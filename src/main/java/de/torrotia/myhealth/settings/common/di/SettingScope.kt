/*
 * Marks bindings that live as long as one SettingComponent.
 */
package de.torrotia.myhealth.settings.common.di

import javax.inject.Scope

@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class SettingScope
