/*
 * Builds a ViewModelFactory for any ViewModel subtype VM from a Provider of that view model. get
 * wraps the Provider in a Dagger Lazy and passes it to newInstance. As a result, the view model
 * itself is not created when the factory is built.
 */
package de.torrotia.mobile.core.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Lazy;
import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ViewModelFactory_Factory<VM extends ViewModel> implements Factory<ViewModelFactory<VM>> {
  private final Provider<VM> viewModelProvider;

  public ViewModelFactory_Factory(Provider<VM> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  @Override
  public ViewModelFactory<VM> get() {
    // DoubleCheck.lazy defers the Provider call until the first Lazy.get() and returns that same
    // instance on later calls. Each get() here creates a new Lazy, so separate ViewModelFactory
    // objects do not share a view model.
    return newInstance(DoubleCheck.lazy(viewModelProvider));
  }

  public static <VM extends ViewModel> ViewModelFactory_Factory<VM> create(
      Provider<VM> viewModelProvider) {
    return new ViewModelFactory_Factory<VM>(viewModelProvider);
  }

  public static <VM extends ViewModel> ViewModelFactory<VM> newInstance(Lazy<VM> viewModel) {
    return new ViewModelFactory<VM>(viewModel);
  }
}
