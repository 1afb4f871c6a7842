/*
 * Produces the EmergencyManager binding by pulling an EmergencyManagerImpl from the injected
 * provider and handing it to the stored TravelModule's provideEmergencyManager, which decides what
 * is returned under the interface type. checkNotNullFromProvides throws NullPointerException on a
 * null result. DaggerDigsCoreComponent wraps both this factory and the implementation provider in
 * DoubleCheck, so the module receives one implementation object and is called once.
 */
package de.torrotia.digscore.common.di.module;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import de.torrotia.digscore.modules.travel.emergency.EmergencyManager;
import de.torrotia.digscore.modules.travel.emergency.EmergencyManagerImpl;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class TravelModule_ProvideEmergencyManagerFactory implements Factory<EmergencyManager> {
  private final TravelModule module;

  private final Provider<EmergencyManagerImpl> emergencyManagerImplProvider;

  /**
   * Arguments are stored without null checks; a null one fails only on get().
   */
  public TravelModule_ProvideEmergencyManagerFactory(TravelModule module,
      Provider<EmergencyManagerImpl> emergencyManagerImplProvider) {
    this.module = module;
    this.emergencyManagerImplProvider = emergencyManagerImplProvider;
  }

  @Override
  public EmergencyManager get() {
    // The implementation is fetched before the module call, so building it (and, in the component,
    // its request manager and API service) happens on this thread at first get().
    return provideEmergencyManager(module, emergencyManagerImplProvider.get());
  }

  public static TravelModule_ProvideEmergencyManagerFactory create(TravelModule module,
      Provider<EmergencyManagerImpl> emergencyManagerImplProvider) {
    return new TravelModule_ProvideEmergencyManagerFactory(module, emergencyManagerImplProvider);
  }

  public static EmergencyManager provideEmergencyManager(TravelModule instance,
      EmergencyManagerImpl emergencyManagerImpl) {
    return Preconditions.checkNotNullFromProvides(instance.provideEmergencyManager(emergencyManagerImpl));
  }
}
