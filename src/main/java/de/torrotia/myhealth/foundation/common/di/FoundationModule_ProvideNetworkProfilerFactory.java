/*
 * Exposes FoundationModule.provideNetworkProfiler as a provider. get resolves the HukFoundation
 * and passes it with the stored module to the static helper, which calls the module and rejects a
 * null result. Memoization happens only in the DoubleCheck wrapper that DaggerFoundationComponent
 * puts around this factory.
 */
package de.torrotia.myhealth.foundation.common.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import de.torrotia.foundation.HukFoundation;
import de.torrotia.foundation.modules.network.profiler.NetworkProfiler;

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
public final class FoundationModule_ProvideNetworkProfilerFactory implements Factory<NetworkProfiler> {
  private final FoundationModule module;

  private final Provider<HukFoundation> foundationProvider;

  public FoundationModule_ProvideNetworkProfilerFactory(FoundationModule module,
      Provider<HukFoundation> foundationProvider) {
    this.module = module;
    // Neither reference is checked for null here; a null provider would fail only when get runs.
    this.foundationProvider = foundationProvider;
  }

  @Override
  public NetworkProfiler get() {
    // Each invocation calls the module again and returns whatever it yields.
    return provideNetworkProfiler(module, foundationProvider.get());
  }

  public static FoundationModule_ProvideNetworkProfilerFactory create(FoundationModule module,
      Provider<HukFoundation> foundationProvider) {
    return new FoundationModule_ProvideNetworkProfilerFactory(module, foundationProvider);
  }

  public static NetworkProfiler provideNetworkProfiler(FoundationModule instance,
      HukFoundation foundation) {
    // Turns a null profiler from the module into an immediate NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideNetworkProfiler(foundation));
  }
}
