/*
 * Dagger Factory for CodeVerifierProvider that keeps a Provider of CodeVerifierDto. On each get()
 * it asks that Provider for a DTO and passes it to the CodeVerifierProvider constructor. The
 * static newInstance lets callers build the same object from a DTO they already hold.
 */
package de.torrotia.ciamkit.data.providers;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import de.torrotia.ciamkit.data.models.CodeVerifierDto;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class CodeVerifierProvider_Factory implements Factory<CodeVerifierProvider> {
  private final Provider<CodeVerifierDto> codeVerifierConfigurationProvider;

  public CodeVerifierProvider_Factory(
      Provider<CodeVerifierDto> codeVerifierConfigurationProvider) {
    this.codeVerifierConfigurationProvider = codeVerifierConfigurationProvider;
  }

  @Override
  public CodeVerifierProvider get() {
    // Every call constructs a new CodeVerifierProvider. Whether the DTO is also new depends on
    // what the stored Provider returns.
    return newInstance(codeVerifierConfigurationProvider.get());
  }

  public static CodeVerifierProvider_Factory create(
      Provider<CodeVerifierDto> codeVerifierConfigurationProvider) {
    return new CodeVerifierProvider_Factory(codeVerifierConfigurationProvider);
  }

  public static CodeVerifierProvider newInstance(CodeVerifierDto codeVerifierConfiguration) {
    return new CodeVerifierProvider(codeVerifierConfiguration);
  }
}
