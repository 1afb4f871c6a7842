/*
 * Empty Dagger module; a component including it gains no bindings.
 */
package de.torrotia.hukservices.modules.travel.common.di

import dagger.Module

@Module
abstract class TravelBuilderModule{

}
