/*
 * Registers EmergencyMapFragment with dagger.android. It declares a subcomponent for the fragment
 * and puts that subcomponent's factory into the injector factory map, keyed by
 * EmergencyMapFragment.class, so a lookup by class finds it.
 */
package de.torrotia.hukservices.modules.travel.emergency.detail.map.common.di;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import de.torrotia.hukservices.modules.travel.emergency.detail.map.ui.EmergencyMapFragment;

@Module(
    subcomponents = EmergencyMapBuilderModule_BindEmergencyMapFragment.EmergencyMapFragmentSubcomponent.class
)
public abstract class EmergencyMapBuilderModule_BindEmergencyMapFragment {
  /**
   * The private constructor makes sure this abstract module is never created; Dagger only reads
   * its declarations.
   */
  private EmergencyMapBuilderModule_BindEmergencyMapFragment() {}

  @Binds
  @IntoMap
  @ClassKey(EmergencyMapFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(EmergencyMapFragmentSubcomponent.Factory builder);

  @Subcomponent
  public interface EmergencyMapFragmentSubcomponent extends AndroidInjector<EmergencyMapFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<EmergencyMapFragment> {
    }
  }
}
