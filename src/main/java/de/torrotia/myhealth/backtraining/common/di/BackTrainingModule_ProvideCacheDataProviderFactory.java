/*
 * Supplies the ApplicationInformationDto item cache by calling
 * BackTrainingModule.provideCacheDataProvider, which takes no inputs. Each get makes a fresh
 * module call. Sharing one cache therefore depends on the caller wrapping this factory, as the
 * component does with DoubleCheck.
 */
package de.torrotia.myhealth.backtraining.common.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import de.torrotia.myhealth.backtraining.data.model.ApplicationInformationDto;
import de.torrotia.myhealth.foundation.data.provider.ItemCacheDataProvider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class BackTrainingModule_ProvideCacheDataProviderFactory implements Factory<ItemCacheDataProvider<ApplicationInformationDto>> {
  private final BackTrainingModule module;

  public BackTrainingModule_ProvideCacheDataProviderFactory(BackTrainingModule module) {
    this.module = module;
  }

  @Override
  public ItemCacheDataProvider<ApplicationInformationDto> get() {
    return provideCacheDataProvider(module);
  }

  public static BackTrainingModule_ProvideCacheDataProviderFactory create(BackTrainingModule module) {
    return new BackTrainingModule_ProvideCacheDataProviderFactory(module);
  }

  public static ItemCacheDataProvider<ApplicationInformationDto> provideCacheDataProvider(
      BackTrainingModule instance) {
    // A null from the module raises NullPointerException here rather than later, at the point of
    // injection.
    return Preconditions.checkNotNullFromProvides(instance.provideCacheDataProvider());
  }
}
