/*
 * Supplies MemoryCacheDataProvider objects through Dagger's Factory interface; the provider needs
 * no dependencies, so a single factory instance serves every caller.
 */
package de.torrotia.myhealth.serviceguide.data.provider;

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
public final class MemoryCacheDataProvider_Factory implements Factory<MemoryCacheDataProvider> {
  @Override
  public MemoryCacheDataProvider get() {
    return newInstance();
  }

  public static MemoryCacheDataProvider_Factory create() {
    // The JVM initialises the holder class on first access, so the shared factory is created
    // lazily and only once. get() still builds a new MemoryCacheDataProvider on every call.
    return InstanceHolder.INSTANCE;
  }

  public static MemoryCacheDataProvider newInstance() {
    return new MemoryCacheDataProvider();
  }

  private static final class InstanceHolder {
    private static final MemoryCacheDataProvider_Factory INSTANCE = new MemoryCacheDataProvider_Factory();
  }
}
