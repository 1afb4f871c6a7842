/*
 * Dagger factory that yields the Json instance from the module's provide method, with no other
 * inputs.
 */
package de.torrotia.appconfiguration.common.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import kotlinx.serialization.json.Json;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class EndpointModule_ProvideJsonFactory implements Factory<Json> {
  private final EndpointModule module;

  public EndpointModule_ProvideJsonFactory(EndpointModule module) {
    this.module = module;
  }

  @Override
  public Json get() {
    // No caching here: every get calls the module again, and reuse within the component comes from
    // its DoubleCheck wrapper.
    return provideJson(module);
  }

  public static EndpointModule_ProvideJsonFactory create(EndpointModule module) {
    return new EndpointModule_ProvideJsonFactory(module);
  }

  public static Json provideJson(EndpointModule instance) {
    // A null result from the module fails with NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideJson());
  }
}
