/*
 * Supplies the Jackson ObjectMapper from the no-argument module method
 * NetworkModule.provideJackson$hukfoundation_release. Each get() calls the module again, but the
 * component caches the first result, so one mapper goes into both Retrofit and HukFoundationImpl.
 * A null from the module throws here.
 */
package de.torrotia.foundation.common.di;

import com.fasterxml.jackson.databind.ObjectMapper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class NetworkModule_ProvideJackson$hukfoundation_releaseFactory implements Factory<ObjectMapper> {
  private final NetworkModule module;

  public NetworkModule_ProvideJackson$hukfoundation_releaseFactory(NetworkModule module) {
    this.module = module;
  }

  @Override
  public ObjectMapper get() {
    return provideJackson$hukfoundation_release(module);
  }

  public static NetworkModule_ProvideJackson$hukfoundation_releaseFactory create(
      NetworkModule module) {
    return new NetworkModule_ProvideJackson$hukfoundation_releaseFactory(module);
  }

  public static ObjectMapper provideJackson$hukfoundation_release(NetworkModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideJackson$hukfoundation_release());
  }
}
