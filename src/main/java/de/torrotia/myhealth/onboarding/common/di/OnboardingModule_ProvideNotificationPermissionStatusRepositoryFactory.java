/*
 * Dagger factory that supplies a NotificationPermissionStatusRepository. It asks a provider for a
 * NotificationPermissionStatusRepositoryImpl and passes it to the module's
 * provideNotificationPermissionStatusRepository method. The component builds it through create
 * with the module instance and that provider. Each get call then resolves the provider and runs
 * the module method again, so this class caches no instance itself.
 */
package de.torrotia.myhealth.onboarding.common.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import de.torrotia.myhealth.onboarding.data.repository.NotificationPermissionStatusRepositoryImpl;
import de.torrotia.myhealth.onboarding.domain.repository.NotificationPermissionStatusRepository;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class OnboardingModule_ProvideNotificationPermissionStatusRepositoryFactory implements Factory<NotificationPermissionStatusRepository> {
  // The module's instance method does the actual provision, so get dereferences this field on
  // every call and it must not be null.
  private final OnboardingModule module;

  private final Provider<NotificationPermissionStatusRepositoryImpl> repositoryProvider;

  public OnboardingModule_ProvideNotificationPermissionStatusRepositoryFactory(
      OnboardingModule module,
      Provider<NotificationPermissionStatusRepositoryImpl> repositoryProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public NotificationPermissionStatusRepository get() {
    return provideNotificationPermissionStatusRepository(module, repositoryProvider.get());
  }

  public static OnboardingModule_ProvideNotificationPermissionStatusRepositoryFactory create(
      OnboardingModule module,
      Provider<NotificationPermissionStatusRepositoryImpl> repositoryProvider) {
    return new OnboardingModule_ProvideNotificationPermissionStatusRepositoryFactory(module, repositoryProvider);
  }

  // This static form lets a caller supply an implementation it has already resolved. If the module
  // method returns null, checkNotNullFromProvides throws rather than letting null be injected.
  public static NotificationPermissionStatusRepository provideNotificationPermissionStatusRepository(
      OnboardingModule instance, NotificationPermissionStatusRepositoryImpl repository) {
    return Preconditions.checkNotNullFromProvides(instance.provideNotificationPermissionStatusRepository(repository));
  }
}
