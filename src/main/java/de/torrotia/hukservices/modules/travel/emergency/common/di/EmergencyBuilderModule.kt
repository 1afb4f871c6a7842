/*
 * Declares an abstract Dagger module for the emergency feature that provides no bindings.
 */
package de.torrotia.hukservices.modules.travel.emergency.common.di

import dagger.Module

@Module
abstract class EmergencyBuilderModule {

}
