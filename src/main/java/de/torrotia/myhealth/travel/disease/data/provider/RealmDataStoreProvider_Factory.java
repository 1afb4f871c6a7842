/*
 * Supplies RealmDataStoreProvider objects through a single shared factory without dependencies,
 * and each get() builds a new instance via newInstance.
 */
package de.torrotia.myhealth.travel.disease.data.provider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class RealmDataStoreProvider_Factory implements Factory<RealmDataStoreProvider> {
  @Override
  public RealmDataStoreProvider get() {
    return newInstance();
  }

  public static RealmDataStoreProvider_Factory create() {
    // All callers share this one factory; the products it hands out are still distinct objects.
    return InstanceHolder.INSTANCE;
  }

  public static RealmDataStoreProvider newInstance() {
    return new RealmDataStoreProvider();
  }

  /**
   * Class initialization of this holder defers creating the factory until create() first touches
   * INSTANCE, and the JVM runs it only once.
   */
  private static final class InstanceHolder {
    private static final RealmDataStoreProvider_Factory INSTANCE = new RealmDataStoreProvider_Factory();
  }
}
