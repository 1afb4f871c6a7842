/*
 * Dagger Factory that wraps a Provider of JwtDecoder and, on every get(), builds a new
 * TokenRepositoryImpl around the decoder it yields.
 */
package de.torrotia.ciamkit.data.repositories;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import de.torrotia.ciamkit.data.repositories.support.JwtDecoder;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class TokenRepositoryImpl_Factory implements Factory<TokenRepositoryImpl> {
  private final Provider<JwtDecoder> jwtDecoderProvider;

  public TokenRepositoryImpl_Factory(Provider<JwtDecoder> jwtDecoderProvider) {
    this.jwtDecoderProvider = jwtDecoderProvider;
  }

  @Override
  public TokenRepositoryImpl get() {
    return newInstance(jwtDecoderProvider.get());
  }

  public static TokenRepositoryImpl_Factory create(Provider<JwtDecoder> jwtDecoderProvider) {
    return new TokenRepositoryImpl_Factory(jwtDecoderProvider);
  }

  /**
   * Direct constructor call kept separate from get(), so a decoder resolved elsewhere can be used
   * the same way.
   */
  public static TokenRepositoryImpl newInstance(JwtDecoder jwtDecoder) {
    return new TokenRepositoryImpl(jwtDecoder);
  }
}
