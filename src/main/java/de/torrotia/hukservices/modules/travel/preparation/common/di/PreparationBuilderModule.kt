/*
 * Empty Dagger module for preparation screens that declares no bindings.
 */
package de.torrotia.hukservices.modules.travel.preparation.common.di

import dagger.Module

@Module
abstract class PreparationBuilderModule
