/*
 * Supplies MemoryCacheDataProvider objects through one shared factory that has no dependencies,
 * with every get() building a new provider via newInstance.
 */
package de.torrotia.myhealth.travel.disease.data.provider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class MemoryCacheDataProvider_Factory implements Factory<MemoryCacheDataProvider> {
  @Override
  public MemoryCacheDataProvider get() {
    return newInstance();
  }

  public static MemoryCacheDataProvider_Factory create() {
    // Every caller receives the same factory object, yet each get() on it still returns a separate
    // product.
    return InstanceHolder.INSTANCE;
  }

  public static MemoryCacheDataProvider newInstance() {
    return new MemoryCacheDataProvider();
  }

  /**
   * The holder class is initialized only when create() first reads INSTANCE, so the factory is
   * created lazily and exactly once by the JVM.
   */
  private static final class InstanceHolder {
    private static final MemoryCacheDataProvider_Factory INSTANCE = new MemoryCacheDataProvider_Factory();
  }
}
