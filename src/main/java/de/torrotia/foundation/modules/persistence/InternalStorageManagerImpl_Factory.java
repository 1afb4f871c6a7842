/*
 * Creates InternalStorageManagerImpl objects for dependency injection from a Context provider.
 * get() resolves the context when called and passes it to newInstance, which calls the
 * constructor; create wraps a provider in a new factory. Every get() call builds a new manager,
 * because nothing is cached here.
 */
package de.torrotia.foundation.modules.persistence;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class InternalStorageManagerImpl_Factory implements Factory<InternalStorageManagerImpl> {
  private final Provider<Context> contextProvider;

  public InternalStorageManagerImpl_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public InternalStorageManagerImpl get() {
    return newInstance(contextProvider.get());
  }

  public static InternalStorageManagerImpl_Factory create(Provider<Context> contextProvider) {
    return new InternalStorageManagerImpl_Factory(contextProvider);
  }

  // Usable directly when a Context is already at hand.
  public static InternalStorageManagerImpl newInstance(Context context) {
    return new InternalStorageManagerImpl(context);
  }
}
