/*
 * Builds the profile module's component. builder returns a Builder that collects a
 * FoundationComponent, an Application and an ApplicationDelegate, and build checks that all three
 * were supplied before it creates ProfileComponentImpl. The component's two inject methods fill
 * PersonalDataViewModel and ProfileViewModel by calling their members injectors' static setters
 * directly, without Providers. The personal data view model gets a new RetrievePersonalDataUseCase
 * on every call. The profile view model gets the foundation object queried from the
 * FoundationComponent and the delegate given to the builder.
 */
package de.torrotia.myhealth.profile.common.di;

import android.app.Application;

import dagger.internal.DaggerGenerated;
import dagger.internal.Preconditions;

import de.torrotia.myhealth.foundation.common.di.FoundationComponent;
import de.torrotia.myhealth.foundation.presentation.delegate.ApplicationDelegate;
import de.torrotia.myhealth.profile.domain.usecase.RetrievePersonalDataUseCase;
import de.torrotia.myhealth.profile.presentation.viewmodel.PersonalDataViewModel;
import de.torrotia.myhealth.profile.presentation.viewmodel.PersonalDataViewModel_MembersInjector;
import de.torrotia.myhealth.profile.presentation.viewmodel.ProfileViewModel;
import de.torrotia.myhealth.profile.presentation.viewmodel.ProfileViewModel_MembersInjector;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class DaggerProfileComponent {
  // The private constructor means builder is the only way into this class.
  private DaggerProfileComponent() {
  }

  public static ProfileComponent.Builder builder() {
    return new Builder();
  }

  private static final class Builder implements ProfileComponent.Builder {
    private FoundationComponent foundationComponent;

    @Override
    public Builder foundationComponent(FoundationComponent foundationComponent) {
      // Each setter rejects null right away with a NullPointerException, so the checks in build
      // catch only setters that were never called. Calling a setter twice keeps the last value.
      this.foundationComponent = Preconditions.checkNotNull(foundationComponent);
      return this;
    }

    private Application application;

    @Override
    public Builder application(Application application) {
      this.application = Preconditions.checkNotNull(application);
      return this;
    }

    private ApplicationDelegate applicationDelegate;

    @Override
    public Builder applicationDelegate(ApplicationDelegate applicationDelegate) {
      this.applicationDelegate = Preconditions.checkNotNull(applicationDelegate);
      return this;
    }

    @Override
    public ProfileComponent build() {
      // Throws an IllegalStateException naming the type of the first requirement that was never
      // set. The order of these three checks decides which missing value gets reported.
      Preconditions.checkBuilderRequirement(application, Application.class);
      Preconditions.checkBuilderRequirement(applicationDelegate, ApplicationDelegate.class);
      Preconditions.checkBuilderRequirement(foundationComponent, FoundationComponent.class);
      return new ProfileComponentImpl(foundationComponent, application, applicationDelegate);
    }
  }

  private static final class ProfileComponentImpl implements ProfileComponent {
    private final ProfileComponentImpl profileComponentImpl = this;

    private final FoundationComponent foundationComponent;

    /**
     * Holds the FoundationComponent so it can be queried again at each ProfileViewModel injection
     * rather than once at construction.
     */
    private ProfileComponentImpl(FoundationComponent foundationComponent,
        Application application, ApplicationDelegate applicationDelegateParam) {
      this.foundationComponent = foundationComponent;
      this.applicationDelegate = applicationDelegateParam;
    }

    @Override
    public void inject(PersonalDataViewModel personalDataViewModel) {
      injectPersonalDataViewModel(personalDataViewModel);
    }

    @Override
    public void inject(ProfileViewModel profileViewModel) {
      injectProfileViewModel(profileViewModel);
    }

    private PersonalDataViewModel injectPersonalDataViewModel(
        PersonalDataViewModel instance) {
      // A new use case object is created on each inject call, so no two PersonalDataViewModel
      // instances share one.
      PersonalDataViewModel_MembersInjector.injectRetrieveUseCase(instance, new RetrievePersonalDataUseCase());
      return instance;
    }

    private ProfileViewModel injectProfileViewModel(ProfileViewModel instance) {
      // checkNotNullFromComponent throws a NullPointerException if the FoundationComponent returns
      // null. This happens before either field of the view model is set.
      ProfileViewModel_MembersInjector.injectFoundation(instance, Preconditions.checkNotNullFromComponent(foundationComponent.getHukFoundation()));
      // Every ProfileViewModel injected by this component receives the same ApplicationDelegate
      // instance that was given to the builder.
      ProfileViewModel_MembersInjector.injectApplicationDelegate(instance, applicationDelegate);
      return instance;
    }

    private final ApplicationDelegate applicationDelegate;
  }
}
