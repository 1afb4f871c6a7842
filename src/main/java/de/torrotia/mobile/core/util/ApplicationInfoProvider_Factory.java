/*
 * Supplies ApplicationInfoProvider objects for Dagger by taking a Context from a Provider and
 * passing it to the constructor through newInstance.
 */
package de.torrotia.mobile.core.util;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ApplicationInfoProvider_Factory implements Factory<ApplicationInfoProvider> {
  private final Provider<Context> contextProvider;

  public ApplicationInfoProvider_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public ApplicationInfoProvider get() {
    // Context is resolved on each call rather than at construction, so every get() yields a fresh
    // ApplicationInfoProvider.
    return newInstance(contextProvider.get());
  }

  public static ApplicationInfoProvider_Factory create(Provider<Context> contextProvider) {
    return new ApplicationInfoProvider_Factory(contextProvider);
  }

  public static ApplicationInfoProvider newInstance(Context context) {
    return new ApplicationInfoProvider(context);
  }
}
