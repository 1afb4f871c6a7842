/*
 * Registers EmergencyFragment with dagger.android. It declares a subcomponent for the fragment and
 * binds that subcomponent's factory into the injector factory map under EmergencyFragment.class,
 * so a dispatching injector can find it by class.
 */
package de.torrotia.hukservices.modules.travel.emergency.list.common.di;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import de.torrotia.hukservices.modules.travel.emergency.list.ui.EmergencyFragment;

@Module(
    subcomponents = EmergencyListBuilderModule_BindEmergencyFragment.EmergencyFragmentSubcomponent.class
)
public abstract class EmergencyListBuilderModule_BindEmergencyFragment {
  /**
   * The private constructor keeps the module from being created; only its annotations and abstract
   * methods are used.
   */
  private EmergencyListBuilderModule_BindEmergencyFragment() {}

  @Binds
  @IntoMap
  @ClassKey(EmergencyFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(EmergencyFragmentSubcomponent.Factory builder);

  @Subcomponent
  public interface EmergencyFragmentSubcomponent extends AndroidInjector<EmergencyFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<EmergencyFragment> {
    }
  }
}
