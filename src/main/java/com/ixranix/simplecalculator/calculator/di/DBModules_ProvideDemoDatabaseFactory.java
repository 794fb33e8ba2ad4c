/*
 * Supplies an AppDatabase to the Dagger graph: get pulls a Context from the injected provider and
 * hands it to DBModules.provideDemoDatabase, and a null result is turned into an exception.
 */
package com.ixranix.simplecalculator.calculator.di;

import android.content.Context;

import com.ixranix.simplecalculator.calculator.data.database.AppDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DBModules_ProvideDemoDatabaseFactory implements Factory<AppDatabase> {
  private final Provider<Context> appProvider;

  public DBModules_ProvideDemoDatabaseFactory(Provider<Context> appProvider) {
    this.appProvider = appProvider;
  }

  @Override
  public AppDatabase get() {
    // The Context is fetched again on every get, because this factory keeps no cached database of
    // its own.
    return provideDemoDatabase(appProvider.get());
  }

  public static DBModules_ProvideDemoDatabaseFactory create(Provider<Context> appProvider) {
    return new DBModules_ProvideDemoDatabaseFactory(appProvider);
  }

  public static AppDatabase provideDemoDatabase(Context app) {
    return Preconditions.checkNotNullFromProvides(DBModules.INSTANCE.provideDemoDatabase(app));
  }
}
