/*
 * Dagger Factory that passes the JwtDecoder from its stored Provider to a new
 * TokenDecoderRepositoryImpl each time get() is called.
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
public final class TokenDecoderRepositoryImpl_Factory implements Factory<TokenDecoderRepositoryImpl> {
  private final Provider<JwtDecoder> jwtDecoderProvider;

  public TokenDecoderRepositoryImpl_Factory(Provider<JwtDecoder> jwtDecoderProvider) {
    this.jwtDecoderProvider = jwtDecoderProvider;
  }

  @Override
  public TokenDecoderRepositoryImpl get() {
    return newInstance(jwtDecoderProvider.get());
  }

  public static TokenDecoderRepositoryImpl_Factory create(Provider<JwtDecoder> jwtDecoderProvider) {
    return new TokenDecoderRepositoryImpl_Factory(jwtDecoderProvider);
  }

  /**
   * Static construction path taking an already resolved JwtDecoder. It is shared by get() and by
   * any caller outside the Provider graph.
   */
  public static TokenDecoderRepositoryImpl newInstance(JwtDecoder jwtDecoder) {
    return new TokenDecoderRepositoryImpl(jwtDecoder);
  }
}
