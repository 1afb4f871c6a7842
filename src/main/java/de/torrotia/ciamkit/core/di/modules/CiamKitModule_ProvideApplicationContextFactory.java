/*
 * Obtains an Android Context from CiamKitModule.provideApplicationContext, which receives the
 * current Configuration. get asks configurationProvider for a Configuration and passes it,
 * together with the stored module, to the static helper. The helper calls the module method and
 * throws a NullPointerException through Preconditions.checkNotNullFromProvides if the method
 * returns null.
 */
package de.torrotia.ciamkit.core.di.modules;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import de.torrotia.ciamkit.domain.models.Configuration;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class CiamKitModule_ProvideApplicationContextFactory implements Factory<Context> {
  private final CiamKitModule module;

  /**
   * Read on each get, so the Context is derived from whatever Configuration the provider returns
   * at that moment.
   */
  private final Provider<Configuration> configurationProvider;

  public CiamKitModule_ProvideApplicationContextFactory(CiamKitModule module,
      Provider<Configuration> configurationProvider) {
    this.module = module;
    this.configurationProvider = configurationProvider;
  }

  @Override
  public Context get() {
    return provideApplicationContext(module, configurationProvider.get());
  }

  public static CiamKitModule_ProvideApplicationContextFactory create(CiamKitModule module,
      Provider<Configuration> configurationProvider) {
    return new CiamKitModule_ProvideApplicationContextFactory(module, configurationProvider);
  }

  public static Context provideApplicationContext(CiamKitModule instance,
      Configuration configuration) {
    return Preconditions.checkNotNullFromProvides(instance.provideApplicationContext(configuration));
  }
}
