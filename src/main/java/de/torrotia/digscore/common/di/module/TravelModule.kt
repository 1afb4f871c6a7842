/*
 * Builds the travel feature graph: a Retrofit-created emergency API service, the emergency and
 * preparation managers bound to their interfaces, and a TravelProxy combining both managers.
 */
package de.torrotia.digscore.common.di.module

import dagger.Module
import dagger.Provides

import de.torrotia.digscore.common.di.scope.DigsCoreScope
import de.torrotia.digscore.modules.travel.TravelProxy
import de.torrotia.digscore.modules.travel.emergency.EmergencyManager
import de.torrotia.digscore.modules.travel.emergency.EmergencyManagerImpl
import de.torrotia.digscore.modules.travel.emergency.endpoint.EmergencyApiService
import de.torrotia.digscore.modules.travel.preparation.PreparationManager
import de.torrotia.digscore.modules.travel.preparation.PreparationManagerImpl
import de.torrotia.foundation.HukFoundation

import retrofit2.Retrofit

@Module
class TravelModule(
    val foundation: HukFoundation
) {

    /**
     * The Retrofit instance comes from FoundationModule, so the service uses the foundation's
     * Retrofit configuration.
     */
    @Provides
    @DigsCoreScope
    fun provideEmergencyApiService(retrofit: Retrofit) : EmergencyApiService = retrofit.create(EmergencyApiService::class.java)

    /**
     * Binds the interface to its implementation, so consumers depending on EmergencyManager
     * receive the same scoped implementation instance.
     */
    @Provides
    @DigsCoreScope
    fun provideEmergencyManager(emergencyManagerImpl: EmergencyManagerImpl): EmergencyManager = emergencyManagerImpl

    @Provides
    @DigsCoreScope
    fun providePreparationManager(preparationManagerImpl: PreparationManagerImpl) : PreparationManager = preparationManagerImpl

    /**
     * This TravelProxy is the one injected into DigsCoreImpl.travelProxy.
     */
    @Provides
    @DigsCoreScope
    fun provideTravelProxy(
            preparationManager: PreparationManager,
            emergencyManager : EmergencyManager
    ) : TravelProxy = TravelProxy(preparationManager, emergencyManager)
}
