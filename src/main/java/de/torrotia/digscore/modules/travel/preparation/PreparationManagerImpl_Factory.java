package de.torrotia.digscore.modules.travel.preparation;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import de.torrotia.digscore.modules.travel.preparation.entity.RealmEditableTabRepository;
import de.torrotia.digscore.modules.travel.preparation.entity.RealmItemRepository;
import de.torrotia.digscore.modules.travel.preparation.entity.RealmStaticTabRepository;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PreparationManagerImpl_Factory implements Factory<PreparationManagerImpl> {
  private final Provider<RealmEditableTabRepository> editableTabRepositoryProvider;

  private final Provider<RealmStaticTabRepository> staticTabRepositoryProvider;

  private final Provider<RealmItemRepository> itemRepositoryProvider;

  public PreparationManagerImpl_Factory(
      Provider<RealmEditableTabRepository> editableTabRepositoryProvider,
      Provider<RealmStaticTabRepository> staticTabRepositoryProvider,
      Provider<RealmItemRepository> itemRepositoryProvider) {
    this.editableTabRepositoryProvider = editableTabRepositoryProvider;
    this.staticTabRepositoryProvider = staticTabRepositoryProvider;
    this.itemRepositoryProvider = itemRepositoryProvider;
  }

  @Override
  public PreparationManagerImpl get() {
    return newInstance(editableTabRepositoryProvider.get(), staticTabRepositoryProvider.get(), itemRepositoryProvider.get());
  }

  public static PreparationManagerImpl_Factory create(
      Provider<RealmEditableTabRepository> editableTabRepositoryProvider,
      Provider<RealmStaticTabRepository> staticTabRepositoryProvider,
      Provider<RealmItemRepository> itemRepositoryProvider) {
    return new PreparationManagerImpl_Factory(editableTabRepositoryProvider, staticTabRepositoryProvider, itemRepositoryProvider);
  }

  public static PreparationManagerImpl newInstance(RealmEditableTabRepository editableTabRepository,
      RealmStaticTabRepository staticTabRepository, RealmItemRepository itemRepository) {
    return new PreparationManagerImpl(editableTabRepository, staticTabRepository, itemRepository);
  }
}
