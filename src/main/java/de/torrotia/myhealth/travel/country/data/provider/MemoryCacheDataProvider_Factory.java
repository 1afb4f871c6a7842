/*
 * Produces a new MemoryCacheDataProvider on every get. The factory itself has no state, so one
 * shared factory instance serves all callers.
 */
package de.torrotia.myhealth.travel.country.data.provider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class MemoryCacheDataProvider_Factory implements Factory<MemoryCacheDataProvider> {
  @Override
  public MemoryCacheDataProvider get() {
    return newInstance();
  }

  public static MemoryCacheDataProvider_Factory create() {
    // Always returns the same holder instance, which is created lazily on first access to the
    // holder class.
    return InstanceHolder.INSTANCE;
  }

  public static MemoryCacheDataProvider newInstance() {
    return new MemoryCacheDataProvider();
  }

  private static final class InstanceHolder {
    private static final MemoryCacheDataProvider_Factory INSTANCE = new MemoryCacheDataProvider_Factory();
  }
}
