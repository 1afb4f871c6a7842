/*
 * Supplies CacheDataProvider objects through the no-argument constructor, making a new one on each
 * get() call.
 */
package de.torrotia.myhealth.consent.data.provider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CacheDataProvider_Factory implements Factory<CacheDataProvider> {
  @Override
  public CacheDataProvider get() {
    return newInstance();
  }

  // The factory holds no state, so one shared instance serves all callers, and the holder class
  // delays creating it until create() first runs.
  public static CacheDataProvider_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static CacheDataProvider newInstance() {
    return new CacheDataProvider();
  }

  private static final class InstanceHolder {
    private static final CacheDataProvider_Factory INSTANCE = new CacheDataProvider_Factory();
  }
}
