package de.torrotia.digscore.modules.travel.preparation.entity;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class RealmItemRepository_Factory implements Factory<RealmItemRepository> {
  @Override
  public RealmItemRepository get() {
    return newInstance();
  }

  public static RealmItemRepository_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static RealmItemRepository newInstance() {
    return new RealmItemRepository();
  }

  private static final class InstanceHolder {
    static final RealmItemRepository_Factory INSTANCE = new RealmItemRepository_Factory();
  }
}
