/*
 * Fills both repository fields of a FeedbackViewModel from two Providers kept for the injector's
 * lifetime. Each injectMembers call requests one FeedbackRepository and one
 * SupportIdentifierRepository and assigns them through the two static inject methods, which can
 * also set one field on its own. The static create factory only wraps the constructor.
 */
package de.torrotia.myhealth.customersupport.presentation.viewmodel;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import de.torrotia.myhealth.customersupport.data.repository.FeedbackRepository;
import de.torrotia.myhealth.customersupport.data.repository.SupportIdentifierRepository;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class FeedbackViewModel_MembersInjector implements MembersInjector<FeedbackViewModel> {
  private final Provider<FeedbackRepository> feedbackRepositoryProvider;

  private final Provider<SupportIdentifierRepository> supportIdentifierRepositoryProvider;

  /**
   * The providers are stored unchecked; a null one only fails with NullPointerException when
   * injectMembers calls get on it.
   */
  public FeedbackViewModel_MembersInjector(Provider<FeedbackRepository> feedbackRepositoryProvider,
      Provider<SupportIdentifierRepository> supportIdentifierRepositoryProvider) {
    this.feedbackRepositoryProvider = feedbackRepositoryProvider;
    this.supportIdentifierRepositoryProvider = supportIdentifierRepositoryProvider;
  }

  public static MembersInjector<FeedbackViewModel> create(
      Provider<FeedbackRepository> feedbackRepositoryProvider,
      Provider<SupportIdentifierRepository> supportIdentifierRepositoryProvider) {
    return new FeedbackViewModel_MembersInjector(feedbackRepositoryProvider, supportIdentifierRepositoryProvider);
  }

  @Override
  public void injectMembers(FeedbackViewModel instance) {
    // The feedback repository is fetched and assigned first; if its provider throws,
    // supportIdentifierRepository is left unset.
    injectFeedbackRepository(instance, feedbackRepositoryProvider.get());
    injectSupportIdentifierRepository(instance, supportIdentifierRepositoryProvider.get());
  }

  @InjectedFieldSignature("de.torrotia.myhealth.customersupport.presentation.viewmodel.FeedbackViewModel.feedbackRepository")
  public static void injectFeedbackRepository(FeedbackViewModel instance,
      FeedbackRepository feedbackRepository) {
    instance.feedbackRepository = feedbackRepository;
  }

  @InjectedFieldSignature("de.torrotia.myhealth.customersupport.presentation.viewmodel.FeedbackViewModel.supportIdentifierRepository")
  public static void injectSupportIdentifierRepository(FeedbackViewModel instance,
      SupportIdentifierRepository supportIdentifierRepository) {
    // Plain field write; the provider, not this method, decides whether the instance is new or
    // shared.
    instance.supportIdentifierRepository = supportIdentifierRepository;
  }
}
