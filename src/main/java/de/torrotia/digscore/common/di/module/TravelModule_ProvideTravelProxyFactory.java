/*
 * Produces the TravelProxy from a PreparationManager and an EmergencyManager, each drawn from its
 * injected provider, and passes both to the stored TravelModule's provideTravelProxy.
 * checkNotNullFromProvides turns a null proxy into a NullPointerException. In
 * DaggerDigsCoreComponent this factory sits at the top of the graph and is wrapped in DoubleCheck,
 * so its first get() builds both managers and every later get() returns the same proxy.
 */
package de.torrotia.digscore.common.di.module;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import de.torrotia.digscore.modules.travel.TravelProxy;
import de.torrotia.digscore.modules.travel.emergency.EmergencyManager;
import de.torrotia.digscore.modules.travel.preparation.PreparationManager;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class TravelModule_ProvideTravelProxyFactory implements Factory<TravelProxy> {
  private final TravelModule module;

  private final Provider<PreparationManager> preparationManagerProvider;

  private final Provider<EmergencyManager> emergencyManagerProvider;

  /**
   * All three arguments are stored as given; a null one fails only on get().
   */
  public TravelModule_ProvideTravelProxyFactory(TravelModule module,
      Provider<PreparationManager> preparationManagerProvider,
      Provider<EmergencyManager> emergencyManagerProvider) {
    this.module = module;
    this.preparationManagerProvider = preparationManagerProvider;
    this.emergencyManagerProvider = emergencyManagerProvider;
  }

  @Override
  public TravelProxy get() {
    // Arguments are evaluated left to right, so the preparation manager is resolved before the
    // emergency manager. If building the preparation manager throws, the emergency chain is never
    // started.
    return provideTravelProxy(module, preparationManagerProvider.get(), emergencyManagerProvider.get());
  }

  public static TravelModule_ProvideTravelProxyFactory create(TravelModule module,
      Provider<PreparationManager> preparationManagerProvider,
      Provider<EmergencyManager> emergencyManagerProvider) {
    return new TravelModule_ProvideTravelProxyFactory(module, preparationManagerProvider, emergencyManagerProvider);
  }

  /**
   * Static entry point that takes already built managers and applies the same null check as get().
   */
  public static TravelProxy provideTravelProxy(TravelModule instance,
      PreparationManager preparationManager, EmergencyManager emergencyManager) {
    return Preconditions.checkNotNullFromProvides(instance.provideTravelProxy(preparationManager, emergencyManager));
  }
}
