/*
 * Supplies the Application object from the module's provideApplication, with no other inputs. Each
 * get() calls the module again because this class holds no cached value. A null from the module
 * becomes a NullPointerException in checkNotNullFromProvides.
 */
package de.torrotia.mobile.common.di;

import android.app.Application;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("de.torrotia.mobile.common.di.MyHealthScope")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MyHealthModule_ProvideApplicationFactory implements Factory<Application> {
  private final MyHealthModule module;

  public MyHealthModule_ProvideApplicationFactory(MyHealthModule module) {
    this.module = module;
  }

  @Override
  public Application get() {
    return provideApplication(module);
  }

  public static MyHealthModule_ProvideApplicationFactory create(MyHealthModule module) {
    return new MyHealthModule_ProvideApplicationFactory(module);
  }

  public static Application provideApplication(MyHealthModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideApplication());
  }
}
