/*
 * Fills the sharedPreferencesManager field of an already constructed BaseActivity, acting as a
 * Dagger MembersInjector. The Provider is kept from construction, and each injectMembers call asks
 * it for a value at that moment. Whether activities then share one manager depends on the
 * Provider's scope. The static inject method writes the field directly and needs no injector
 * instance.
 */
package de.torrotia.mobile.core.base;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import de.torrotia.mobile.core.preferences.SharedPreferencesManager;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
public final class BaseActivity_MembersInjector implements MembersInjector<BaseActivity> {
  private final Provider<SharedPreferencesManager> sharedPreferencesManagerProvider;

  public BaseActivity_MembersInjector(
      Provider<SharedPreferencesManager> sharedPreferencesManagerProvider) {
    this.sharedPreferencesManagerProvider = sharedPreferencesManagerProvider;
  }

  public static MembersInjector<BaseActivity> create(
      Provider<SharedPreferencesManager> sharedPreferencesManagerProvider) {
    return new BaseActivity_MembersInjector(sharedPreferencesManagerProvider);
  }

  @Override
  public void injectMembers(BaseActivity instance) {
    // The Provider is queried here, at injection time rather than when the injector is built, so
    // each activity instance triggers its own get() call.
    injectSharedPreferencesManager(instance, sharedPreferencesManagerProvider.get());
  }

  @InjectedFieldSignature("de.torrotia.mobile.core.base.BaseActivity.sharedPreferencesManager")
  public static void injectSharedPreferencesManager(BaseActivity instance,
      SharedPreferencesManager sharedPreferencesManager) {
    // A plain field write: the field must be reachable from this package, and a null argument is
    // stored as it is.
    instance.sharedPreferencesManager = sharedPreferencesManager;
  }
}
