/*
 * Supplies a MainDao by taking an AppDatabase from the injected provider and passing it to
 * DBModules.provideNoteDao, throwing if that module method returns null.
 */
package com.ixranix.simplecalculator.calculator.di;

import com.ixranix.simplecalculator.calculator.data.dao.MainDao;
import com.ixranix.simplecalculator.calculator.data.database.AppDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DBModules_ProvideNoteDaoFactory implements Factory<MainDao> {
  private final Provider<AppDatabase> dbProvider;

  public DBModules_ProvideNoteDaoFactory(Provider<AppDatabase> dbProvider) {
    this.dbProvider = dbProvider;
  }

  @Override
  public MainDao get() {
    // dbProvider is asked on every call, so whether callers share one database depends on how that
    // provider is scoped.
    return provideNoteDao(dbProvider.get());
  }

  public static DBModules_ProvideNoteDaoFactory create(Provider<AppDatabase> dbProvider) {
    return new DBModules_ProvideNoteDaoFactory(dbProvider);
  }

  public static MainDao provideNoteDao(AppDatabase db) {
    return Preconditions.checkNotNullFromProvides(DBModules.INSTANCE.provideNoteDao(db));
  }
}
