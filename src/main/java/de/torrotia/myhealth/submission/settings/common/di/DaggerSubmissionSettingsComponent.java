/*
 * Builds the object graph for the submission settings screen and injects it into a
 * SubmissionSettingsCommand or a SubmissionSettingsViewModel. A caller gets a Builder from
 * builder(), supplies all four dependencies, and calls build(), which checks them and returns a
 * SubmissionSettingsComponentImpl. Each inject call on that component builds a new
 * SubmissionSettingsRepository from two new data providers. The data providers get their inputs
 * from the foundation and datastore components. The ViewModel also receives the one
 * ApplicationDelegate held by the component. Nothing is cached between injections.
 */
package de.torrotia.myhealth.submission.settings.common.di;

import android.app.Application;

import dagger.internal.DaggerGenerated;
import dagger.internal.Preconditions;

import de.torrotia.myhealth.foundation.common.di.FoundationComponent;
import de.torrotia.myhealth.foundation.presentation.delegate.ApplicationDelegate;
import de.torrotia.myhealth.submission.datastore.common.di.SubmissionDatastoreComponent;
import de.torrotia.myhealth.submission.settings.data.provider.DataStorageInformationProvider;
import de.torrotia.myhealth.submission.settings.data.provider.SharedPreferencesDataProvider;
import de.torrotia.myhealth.submission.settings.data.repository.SubmissionSettingsRepository;
import de.torrotia.myhealth.submission.settings.presentation.command.SubmissionSettingsCommand;
import de.torrotia.myhealth.submission.settings.presentation.command.SubmissionSettingsCommand_MembersInjector;
import de.torrotia.myhealth.submission.settings.presentation.viewModel.SubmissionSettingsViewModel;
import de.torrotia.myhealth.submission.settings.presentation.viewModel.SubmissionSettingsViewModel_MembersInjector;

/**
 * Generator class for dagger. Contains generated DI information implementation
 */
@DaggerGenerated
public final class DaggerSubmissionSettingsComponent {

    /**
     * The constructor is private, so the class is never instantiated and is used only through the
     * static builder().
     */
    private DaggerSubmissionSettingsComponent() {

    }

    /**
     * Builder for Dagger DI
     * @return Builder
     */

    public static de.torrotia.myhealth.submission.settings.common.di.SubmissionSettingsComponent.Builder builder() {

        // Every call returns a separate Builder whose fields all start as null, so two callers
        // never share partly set state.
        return new Builder();

    }

    /**
     * Setters may be called in any order and repeated, with the last value winning. Each setter
     * returns this so calls can be chained before build().
     */
    private static final class Builder implements SubmissionSettingsComponent.Builder {

        private de.torrotia.myhealth.foundation.common.di.FoundationComponent foundationComponent;

        private de.torrotia.myhealth.submission.datastore.common.di.SubmissionDatastoreComponent submissionDatastoreComponent;

        private android.app.Application application;

        private ApplicationDelegate applicationDelegate;

        @Override
        public Builder foundationComponent(FoundationComponent foundationComponent) {

            // Preconditions.checkNotNull throws a NullPointerException right away for a null
            // argument, so a null input fails here rather than at build().
            this.foundationComponent = Preconditions.checkNotNull(foundationComponent);

            return this;

        }
        
        @Override
        public Builder datastoreComponent(SubmissionDatastoreComponent submissionDatastoreComponent) {

            this.submissionDatastoreComponent =  Preconditions.checkNotNull(submissionDatastoreComponent);

            return this;

        }

        @Override
        public Builder application(Application application) {

            this.application =  Preconditions.checkNotNull(application);

            return this;

        }

        @Override
        public Builder applicationDelegate(ApplicationDelegate applicationDelegate) {

            this.applicationDelegate = Preconditions.checkNotNull(applicationDelegate);

            return this;

        }



        @Override
        public SubmissionSettingsComponent build() {

            // The four requirements are checked in this order, and the first unset one throws an
            // IllegalStateException naming its class. For example, a builder with only application
            // and foundationComponent set fails on SubmissionDatastoreComponent.
            Preconditions.checkBuilderRequirement(application, Application.class);
            Preconditions.checkBuilderRequirement(foundationComponent, FoundationComponent.class);
            Preconditions.checkBuilderRequirement(submissionDatastoreComponent, SubmissionDatastoreComponent.class);
            Preconditions.checkBuilderRequirement(applicationDelegate, ApplicationDelegate.class);

            // The component takes the builder's current references. Calling build() twice gives
            // two components that share the same upstream objects.
            return new SubmissionSettingsComponentImpl(foundationComponent, submissionDatastoreComponent, application, applicationDelegate);

        }
    }

    /**
     * The component has no scoping, so each injection builds its dependency chain again from the
     * stored upstream components.
     */
    private static final class SubmissionSettingsComponentImpl implements SubmissionSettingsComponent {
        private final de.torrotia.myhealth.foundation.common.di.FoundationComponent   foundationComponent;
        private final de.torrotia.myhealth.submission.datastore.common.di.SubmissionDatastoreComponent submissionDatastoreComponent;
        private final SubmissionSettingsComponentImpl submissionSettingsComponentImpl = this;
        private final ApplicationDelegate applicationDelegate;

        private SubmissionSettingsComponentImpl(de.torrotia.myhealth.foundation.common.di.FoundationComponent foundationComponent, SubmissionDatastoreComponent submissionDatastoreComponent, android.app.Application applicationParam, ApplicationDelegate applicationDelegate) {

            this.foundationComponent = foundationComponent;
            this.submissionDatastoreComponent = submissionDatastoreComponent;
            this.applicationDelegate = applicationDelegate;

        }

        /**
         * Injection
         * @param command
         * Command to inject
         */
        @Override
        public void inject(SubmissionSettingsCommand command) {

            // The helper's return value is ignored because injection changes the passed command in
            // place.
            injectSubmissionSettingsCommand(command);

        }

        /**
         *
         * @param viewModel
         * ViewModel to inject
         */
        @Override
        public void inject(SubmissionSettingsViewModel viewModel) {

            injectSubmissionSettingsViewModel(viewModel);

        }

        /**
         * The command receives a newly built repository, not one shared with any ViewModel.
         */
        private SubmissionSettingsCommand injectSubmissionSettingsCommand(SubmissionSettingsCommand instance) {

            SubmissionSettingsCommand_MembersInjector.injectRepository(instance, getSubmissionSettingsRepository());

            return instance;
        }

        private DataStorageInformationProvider getDataStorageInformationProvider() {

            // checkNotNullFromComponent throws a NullPointerException if the datastore component
            // returns a null manager, so the provider is never built with null.
            return new DataStorageInformationProvider(Preconditions.checkNotNullFromComponent(submissionDatastoreComponent.getSubmissionDatastoreManager()));

        }

        private SharedPreferencesDataProvider getSharedPreferencesDataProvider() {

            // The SharedPreferences from the foundation component gets the same null check before
            // it is wrapped.
            return new SharedPreferencesDataProvider(Preconditions.checkNotNullFromComponent(foundationComponent.getSharedPreferences()));

        }

        private SubmissionSettingsRepository getSubmissionSettingsRepository() {

            // Both providers are built fresh on each call. Two injections therefore produce two
            // distinct repositories, each with its own provider instances.
            return new SubmissionSettingsRepository(getSharedPreferencesDataProvider(), getDataStorageInformationProvider());

        }

        /**
         *
         * @param viewModel
         * The ViewModel to inject
         * @return
         * The returned ViewModel
         */
        private SubmissionSettingsViewModel injectSubmissionSettingsViewModel(SubmissionSettingsViewModel viewModel) {

            // The repository is set first and then the delegate. Unlike the repository, the
            // delegate is the same instance for every ViewModel injected by this component.
            SubmissionSettingsViewModel_MembersInjector.injectSettingsRepository(viewModel, getSubmissionSettingsRepository());

            SubmissionSettingsViewModel_MembersInjector.injectApplicationDelegate(viewModel, applicationDelegate);

            return viewModel;

        }

    }
}
