/*
 * Produces the PreparationManager binding by pulling a PreparationManagerImpl from the injected
 * provider and passing it to the stored TravelModule's providePreparationManager.
 * checkNotNullFromProvides rejects a null return with NullPointerException. In
 * DaggerDigsCoreComponent the implementation provider is unscoped and builds a new object on each
 * get(), but this factory is wrapped in DoubleCheck there, so the implementation is built only
 * once per component.
 */
package de.torrotia.digscore.common.di.module;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import de.torrotia.digscore.modules.travel.preparation.PreparationManager;
import de.torrotia.digscore.modules.travel.preparation.PreparationManagerImpl;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class TravelModule_ProvidePreparationManagerFactory implements Factory<PreparationManager> {
  private final TravelModule module;

  private final Provider<PreparationManagerImpl> preparationManagerImplProvider;

  /**
   * Stores both arguments without null checks; a null module or provider fails only when get() is
   * called.
   */
  public TravelModule_ProvidePreparationManagerFactory(TravelModule module,
      Provider<PreparationManagerImpl> preparationManagerImplProvider) {
    this.module = module;
    this.preparationManagerImplProvider = preparationManagerImplProvider;
  }

  @Override
  public PreparationManager get() {
    // Each get() here triggers a fresh get() on the implementation provider; only the caching
    // wrapper around this factory keeps that to one call.
    return providePreparationManager(module, preparationManagerImplProvider.get());
  }

  public static TravelModule_ProvidePreparationManagerFactory create(TravelModule module,
      Provider<PreparationManagerImpl> preparationManagerImplProvider) {
    return new TravelModule_ProvidePreparationManagerFactory(module, preparationManagerImplProvider);
  }

  public static PreparationManager providePreparationManager(TravelModule instance,
      PreparationManagerImpl preparationManagerImpl) {
    return Preconditions.checkNotNullFromProvides(instance.providePreparationManager(preparationManagerImpl));
  }
}
