/*
 * Supplies a Jackson ObjectMapper by calling provideObjectMapper on the stored FoundationModule
 * each time get() runs. No caching happens in this class. A null result from the module becomes a
 * NullPointerException through checkNotNullFromProvides.
 */
package de.torrotia.digscore.common.di.module;

import com.fasterxml.jackson.databind.ObjectMapper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class FoundationModule_ProvideObjectMapperFactory implements Factory<ObjectMapper> {
  private final FoundationModule module;

  /**
   * The module is stored as given; a null one fails only on get().
   */
  public FoundationModule_ProvideObjectMapperFactory(FoundationModule module) {
    this.module = module;
  }

  @Override
  public ObjectMapper get() {
    return provideObjectMapper(module);
  }

  public static FoundationModule_ProvideObjectMapperFactory create(FoundationModule module) {
    return new FoundationModule_ProvideObjectMapperFactory(module);
  }

  public static ObjectMapper provideObjectMapper(FoundationModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideObjectMapper());
  }
}
