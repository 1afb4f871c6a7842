/*
 * Dagger module that declares no bindings, so including it adds nothing.
 */
package de.torrotia.hukservices.common.di

import dagger.Module

@Module
abstract class HukServicesBuilderModule{

}
