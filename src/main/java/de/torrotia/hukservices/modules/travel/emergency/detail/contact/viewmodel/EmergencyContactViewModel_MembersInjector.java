/*
 * Sets three fields of an EmergencyContactViewModel that already exists: a DigsCore, a
 * SharedPreferencesManager and a Validator. The three providers are stored once, through the
 * constructor or create. On each injectMembers call, every provider is asked for a value with get,
 * and that value goes to the matching static inject method. The static methods can also be called
 * alone to set one field, and each field-signature annotation names the field its method writes.
 */
package de.torrotia.hukservices.modules.travel.emergency.detail.contact.viewmodel;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import de.torrotia.digscore.DigsCore;
import de.torrotia.hukservices.modules.travel.emergency.detail.contact.ui.support.Validator;
import de.torrotia.mobile.core.preferences.SharedPreferencesManager;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class EmergencyContactViewModel_MembersInjector implements MembersInjector<EmergencyContactViewModel> {
  // It holds providers, not values, so each injection asks for the dependency when it runs.
  // Whether the same instance comes back depends on how the binding is scoped.
  private final Provider<DigsCore> digsCoreProvider;

  private final Provider<SharedPreferencesManager> sharedPreferencesManagerProvider;

  private final Provider<Validator> validatorProvider;

  public EmergencyContactViewModel_MembersInjector(Provider<DigsCore> digsCoreProvider,
      Provider<SharedPreferencesManager> sharedPreferencesManagerProvider,
      Provider<Validator> validatorProvider) {
    this.digsCoreProvider = digsCoreProvider;
    this.sharedPreferencesManagerProvider = sharedPreferencesManagerProvider;
    this.validatorProvider = validatorProvider;
  }

  // Does the same as the constructor but returns the MembersInjector interface type.
  public static MembersInjector<EmergencyContactViewModel> create(
      Provider<DigsCore> digsCoreProvider,
      Provider<SharedPreferencesManager> sharedPreferencesManagerProvider,
      Provider<Validator> validatorProvider) {
    return new EmergencyContactViewModel_MembersInjector(digsCoreProvider, sharedPreferencesManagerProvider, validatorProvider);
  }

  @Override
  public void injectMembers(EmergencyContactViewModel instance) {
    // Fields are set in a fixed order: digsCore, sharedPreferencesManager, then validator. If a
    // get call throws, the fields set before it keep their new values and the fields after it are
    // left as they were.
    injectDigsCore(instance, digsCoreProvider.get());
    injectSharedPreferencesManager(instance, sharedPreferencesManagerProvider.get());
    injectValidator(instance, validatorProvider.get());
  }

  @InjectedFieldSignature("de.torrotia.hukservices.modules.travel.emergency.detail.contact.viewmodel.EmergencyContactViewModel.digsCore")
  public static void injectDigsCore(EmergencyContactViewModel instance, DigsCore digsCore) {
    // Writes the field directly, so the field must not be private and must be visible from this
    // package. There is no null check, so a null argument is stored as it is.
    instance.digsCore = digsCore;
  }

  @InjectedFieldSignature("de.torrotia.hukservices.modules.travel.emergency.detail.contact.viewmodel.EmergencyContactViewModel.sharedPreferencesManager")
  public static void injectSharedPreferencesManager(EmergencyContactViewModel instance,
      SharedPreferencesManager sharedPreferencesManager) {
    instance.sharedPreferencesManager = sharedPreferencesManager;
  }

  @InjectedFieldSignature("de.torrotia.hukservices.modules.travel.emergency.detail.contact.viewmodel.EmergencyContactViewModel.validator")
  public static void injectValidator(EmergencyContactViewModel instance, Validator validator) {
    instance.validator = validator;
  }
}
