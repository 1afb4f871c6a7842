/*
 * Supplies DigsCore by calling the module's provideDigsCore with a HukFoundation taken from its
 * provider. The foundation is therefore resolved first on every get(), and the DigsCore is built
 * from it. A null DigsCore from the module is turned into a NullPointerException by
 * checkNotNullFromProvides. No result is cached here.
 */
package de.torrotia.mobile.common.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import de.torrotia.digscore.DigsCore;
import de.torrotia.foundation.HukFoundation;

import javax.inject.Provider;

@ScopeMetadata("de.torrotia.mobile.common.di.MyHealthScope")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MyHealthModule_ProvideDigsCoreFactory implements Factory<DigsCore> {
  private final MyHealthModule module;

  private final Provider<HukFoundation> foundationProvider;

  public MyHealthModule_ProvideDigsCoreFactory(MyHealthModule module, Provider<HukFoundation> foundationProvider) {
    this.module = module;
    this.foundationProvider = foundationProvider;
  }

  @Override
  public DigsCore get() {
    // If the foundation provider throws, no DigsCore is attempted.
    return provideDigsCore(module, foundationProvider.get());
  }

  public static MyHealthModule_ProvideDigsCoreFactory create(MyHealthModule module, Provider<HukFoundation> foundationProvider) {
    return new MyHealthModule_ProvideDigsCoreFactory(module, foundationProvider);
  }

  public static DigsCore provideDigsCore(MyHealthModule instance, HukFoundation foundation) {
    return Preconditions.checkNotNullFromProvides(instance.provideDigsCore(foundation));
  }
}
