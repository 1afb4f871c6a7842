/*
 * Supplies the Context bound under the ApplicationContext qualifier by calling the module's
 * provideApplicationContext on every get(). The static helper turns a null return into a
 * NullPointerException via checkNotNullFromProvides. No dependency is needed beyond the module
 * instance passed in at creation.
 */
package de.torrotia.mobile.common.di;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("de.torrotia.mobile.common.di.MyHealthScope")
@QualifierMetadata("de.torrotia.mobile.common.di.qualifier.ApplicationContext")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MyHealthModule_ProvideApplicationContextFactory implements Factory<Context> {
  // The same module instance serves every call.
  private final MyHealthModule module;

  public MyHealthModule_ProvideApplicationContextFactory(MyHealthModule module) {
    this.module = module;
  }

  @Override
  public Context get() {
    return provideApplicationContext(module);
  }

  public static MyHealthModule_ProvideApplicationContextFactory create(MyHealthModule module) {
    return new MyHealthModule_ProvideApplicationContextFactory(module);
  }

  public static Context provideApplicationContext(MyHealthModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideApplicationContext());
  }
}
