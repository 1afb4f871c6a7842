/*
 * Adapts FoundationModule.provideObjectMapper into a provider of the Jackson ObjectMapper. get
 * resolves the HukFoundation, and the static helper calls the module with it and rejects null.
 * DaggerFoundationComponent memoizes this factory, so getObjectMapper returns a single mapper per
 * component.
 */
package de.torrotia.myhealth.foundation.common.di;

import com.fasterxml.jackson.databind.ObjectMapper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import de.torrotia.foundation.HukFoundation;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class FoundationModule_ProvideObjectMapperFactory implements Factory<ObjectMapper> {
  private final FoundationModule module;

  private final Provider<HukFoundation> foundationProvider;

  public FoundationModule_ProvideObjectMapperFactory(FoundationModule module,
      Provider<HukFoundation> foundationProvider) {
    this.module = module;
    // The module instance and the provider are kept as given, with no null check.
    this.foundationProvider = foundationProvider;
  }

  @Override
  public ObjectMapper get() {
    // Stateless; every call reaches the module method.
    return provideObjectMapper(module, foundationProvider.get());
  }

  public static FoundationModule_ProvideObjectMapperFactory create(FoundationModule module,
      Provider<HukFoundation> foundationProvider) {
    return new FoundationModule_ProvideObjectMapperFactory(module, foundationProvider);
  }

  public static ObjectMapper provideObjectMapper(FoundationModule instance,
      HukFoundation foundation) {
    // Throws a NullPointerException if the module yields null, so consumers never receive a null
    // mapper.
    return Preconditions.checkNotNullFromProvides(instance.provideObjectMapper(foundation));
  }
}
