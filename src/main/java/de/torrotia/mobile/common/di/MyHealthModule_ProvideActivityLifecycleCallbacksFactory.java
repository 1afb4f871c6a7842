/*
 * Supplies MyHealthLifecycleCallbacks by calling the module's provideActivityLifecycleCallbacks
 * with a Context and an AuthorizationPreprocessor drawn from their providers. get() resolves both
 * dependencies again on each call and delegates to the static method. That method rejects a null
 * result through Dagger's checkNotNullFromProvides, which throws a NullPointerException. The scope
 * annotation only records MyHealthScope; this class keeps no instance, so any single-instance
 * behaviour comes from whatever wraps it.
 */
package de.torrotia.mobile.common.di;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import de.torrotia.mobile.modules.authentication.model.AuthorizationPreprocessor;
import de.torrotia.mobile.presentation.application.support.MyHealthLifecycleCallbacks;

import javax.inject.Provider;

@ScopeMetadata("de.torrotia.mobile.common.di.MyHealthScope")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MyHealthModule_ProvideActivityLifecycleCallbacksFactory implements Factory<MyHealthLifecycleCallbacks> {
  private final MyHealthModule module;

  private final Provider<Context> contextProvider;

  private final Provider<AuthorizationPreprocessor> authorizationPreprocessorProvider;

  public MyHealthModule_ProvideActivityLifecycleCallbacksFactory(MyHealthModule module, Provider<Context> contextProvider, Provider<AuthorizationPreprocessor> authorizationPreprocessorProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.authorizationPreprocessorProvider = authorizationPreprocessorProvider;
  }

  @Override
  public MyHealthLifecycleCallbacks get() {
    // Both providers are queried before the module method runs, so a failure in either surfaces
    // here and the module method is never called.
    return provideActivityLifecycleCallbacks(module, contextProvider.get(), authorizationPreprocessorProvider.get());
  }

  public static MyHealthModule_ProvideActivityLifecycleCallbacksFactory create(MyHealthModule module, Provider<Context> contextProvider, Provider<AuthorizationPreprocessor> authorizationPreprocessorProvider) {
    return new MyHealthModule_ProvideActivityLifecycleCallbacksFactory(module, contextProvider, authorizationPreprocessorProvider);
  }

  public static MyHealthLifecycleCallbacks provideActivityLifecycleCallbacks(MyHealthModule instance, Context context, AuthorizationPreprocessor authorizationPreprocessor) {
    return Preconditions.checkNotNullFromProvides(instance.provideActivityLifecycleCallbacks(context, authorizationPreprocessor));
  }
}
