/*
 * Supplies a NetworkProfiler by calling provideNetworkProfiler on the stored FoundationModule on
 * each get(). It does not cache, so whether callers share one profiler is decided by the module.
 * checkNotNullFromProvides throws NullPointerException when the module returns null.
 */
package de.torrotia.digscore.common.di.module;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import de.torrotia.foundation.modules.network.profiler.NetworkProfiler;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class FoundationModule_ProvideNetworkProfilerFactory implements Factory<NetworkProfiler> {
  private final FoundationModule module;

  /**
   * The module is kept without a null check, so a null one fails only at get().
   */
  public FoundationModule_ProvideNetworkProfilerFactory(FoundationModule module) {
    this.module = module;
  }

  @Override
  public NetworkProfiler get() {
    return provideNetworkProfiler(module);
  }

  public static FoundationModule_ProvideNetworkProfilerFactory create(FoundationModule module) {
    return new FoundationModule_ProvideNetworkProfilerFactory(module);
  }

  public static NetworkProfiler provideNetworkProfiler(FoundationModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideNetworkProfiler());
  }
}
