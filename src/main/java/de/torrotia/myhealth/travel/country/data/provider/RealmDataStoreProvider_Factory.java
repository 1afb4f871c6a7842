/*
 * Produces a new RealmDataStoreProvider on every get. The factory holds no state, so a single
 * shared factory instance is handed out to all callers.
 */
package de.torrotia.myhealth.travel.country.data.provider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class RealmDataStoreProvider_Factory implements Factory<RealmDataStoreProvider> {
  @Override
  public RealmDataStoreProvider get() {
    return newInstance();
  }

  public static RealmDataStoreProvider_Factory create() {
    // Always returns the same holder instance, which the JVM creates lazily on first access.
    return InstanceHolder.INSTANCE;
  }

  public static RealmDataStoreProvider newInstance() {
    return new RealmDataStoreProvider();
  }

  private static final class InstanceHolder {
    private static final RealmDataStoreProvider_Factory INSTANCE = new RealmDataStoreProvider_Factory();
  }
}
