/*
 * Supplies the onboarding bindings for OnboardingComponent, each in OnboardingScope so it is
 * created once per component instance. Asset data comes from an ApplicationAssetDataProvider using
 * the foundation's ObjectMapper, and network access from the foundation's Retrofit instance. Both
 * repository interfaces are bound directly to their Impl classes, which Dagger must be able to
 * provide elsewhere in the graph. HukFoundation itself is taken from the graph rather than created
 * here.
 */
package de.torrotia.myhealth.onboarding.common.di

import android.app.Application
import android.content.Context
import android.content.SharedPreferences

import androidx.compose.runtime.internal.StabilityInferred

import dagger.Module
import dagger.Provides

import de.torrotia.foundation.HukFoundation
import de.torrotia.myhealth.onboarding.common.SHARED_PREFERENCES_NAME
import de.torrotia.myhealth.onboarding.data.endpoint.OnboardingApiService
import de.torrotia.myhealth.onboarding.data.provider.ApplicationAssetDataProvider
import de.torrotia.myhealth.onboarding.data.provider.AssetDataProvider
import de.torrotia.myhealth.onboarding.data.repository.NotificationPermissionStatusRepositoryImpl
import de.torrotia.myhealth.onboarding.data.repository.SlideRepositoryImpl
import de.torrotia.myhealth.onboarding.domain.repository.NotificationPermissionStatusRepository
import de.torrotia.myhealth.onboarding.domain.repository.SlideRepository

@Module
@StabilityInferred(parameters = 1)
class OnboardingModule {

  /**
   * Carries the LocalAssetProvider qualifier, so only injection points with that qualifier receive
   * this provider.
   */
  @Provides
  @LocalAssetProvider
  @OnboardingScope
  fun provideAssetDataProvider(
    application: Application,
    foundation: HukFoundation,
  ): AssetDataProvider =
    ApplicationAssetDataProvider(
      application = application,
      objectMapper = foundation.objectMapper,
    )

  /**
   * Retrofit generates the implementation from the interface annotations; the scope keeps one
   * proxy per component.
   */
  @Provides
  @OnboardingScope
  fun provideOnboardingApiService(foundation: HukFoundation): OnboardingApiService =
    foundation.retrofit.create(OnboardingApiService::class.java)

  @Provides
  @OnboardingScope
  fun provideOnboardingRepository(
    repository: SlideRepositoryImpl,
  ): SlideRepository = repository

  @Provides
  @OnboardingScope
  fun provideNotificationPermissionStatusRepository(
    repository: NotificationPermissionStatusRepositoryImpl,
  ): NotificationPermissionStatusRepository = repository

    /**
     * MODE_PRIVATE restricts the preferences file to this app; every call in one component returns
     * the same instance.
     */
    @Provides
    @OnboardingScope
    fun provideSharedPreferences(application: Application): SharedPreferences {
        return application.getSharedPreferences(
            SHARED_PREFERENCES_NAME,
            Context.MODE_PRIVATE,
        )
    }
}
