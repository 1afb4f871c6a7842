/*
 * Builds a ConfigurationUseCase, which needs no dependencies, so the factory holds no state and
 * one instance of it is shared.
 */
package de.torrotia.ciamkit.domain.usecases;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ConfigurationUseCase_Factory implements Factory<ConfigurationUseCase> {
  @Override
  public ConfigurationUseCase get() {
    return newInstance();
  }

  public static ConfigurationUseCase_Factory create() {
    // The JVM runs InstanceHolder's initializer once, on first access, so every create() call
    // returns the same factory without explicit locking. get() still builds a new use case each
    // time.
    return InstanceHolder.INSTANCE;
  }

  public static ConfigurationUseCase newInstance() {
    return new ConfigurationUseCase();
  }

  private static final class InstanceHolder {
    private static final ConfigurationUseCase_Factory INSTANCE = new ConfigurationUseCase_Factory();
  }
}
