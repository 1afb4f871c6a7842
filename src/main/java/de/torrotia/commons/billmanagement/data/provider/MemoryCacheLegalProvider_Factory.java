/*
 * Supplies MemoryCacheLegalProvider objects, which need no dependencies, so get simply calls the
 * no-argument constructor through newInstance.
 */
package de.torrotia.commons.billmanagement.data.provider;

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
public final class MemoryCacheLegalProvider_Factory implements Factory<MemoryCacheLegalProvider> {
  @Override
  public MemoryCacheLegalProvider get() {
    return newInstance();
  }

  public static MemoryCacheLegalProvider_Factory create() {
    // The factory has no state, so one shared instance is returned; the JVM creates it when
    // InstanceHolder is first initialized.
    return InstanceHolder.INSTANCE;
  }

  public static MemoryCacheLegalProvider newInstance() {
    return new MemoryCacheLegalProvider();
  }

  private static final class InstanceHolder {
    private static final MemoryCacheLegalProvider_Factory INSTANCE = new MemoryCacheLegalProvider_Factory();
  }
}
