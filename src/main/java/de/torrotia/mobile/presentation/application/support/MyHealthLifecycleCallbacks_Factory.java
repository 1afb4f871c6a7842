/*
 * Dagger factory that builds a MyHealthLifecycleCallbacks from a Context and an
 * AuthorizationPreprocessor, each taken from its Provider only when get() runs. create() wraps the
 * two providers, and newInstance() is the plain constructor call that get() ends in.
 */
package de.torrotia.mobile.presentation.application.support;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import de.torrotia.mobile.modules.authentication.model.AuthorizationPreprocessor;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({"unchecked","rawtypes"})
public final class MyHealthLifecycleCallbacks_Factory implements Factory<MyHealthLifecycleCallbacks> {
  private final Provider<Context> applicationContextProvider;

  private final Provider<AuthorizationPreprocessor> authorizationPreprocessorProvider;

  public MyHealthLifecycleCallbacks_Factory(Provider<Context> applicationContextProvider,
      Provider<AuthorizationPreprocessor> authorizationPreprocessorProvider) {
    this.applicationContextProvider = applicationContextProvider;
    this.authorizationPreprocessorProvider = authorizationPreprocessorProvider;
  }

  @Override
  public MyHealthLifecycleCallbacks get() {
    // Each call asks both providers again and constructs a new object. Whether the context or
    // preprocessor is shared between calls depends on how those providers are scoped, not on this
    // factory.
    return newInstance(applicationContextProvider.get(), authorizationPreprocessorProvider.get());
  }

  public static MyHealthLifecycleCallbacks_Factory create(
      Provider<Context> applicationContextProvider,
      Provider<AuthorizationPreprocessor> authorizationPreprocessorProvider) {
    return new MyHealthLifecycleCallbacks_Factory(applicationContextProvider, authorizationPreprocessorProvider);
  }

  // Lets callers that already hold both dependencies construct the object without going through
  // any provider.
  public static MyHealthLifecycleCallbacks newInstance(Context applicationContext,
      AuthorizationPreprocessor authorizationPreprocessor) {
    return new MyHealthLifecycleCallbacks(applicationContext, authorizationPreprocessor);
  }
}
