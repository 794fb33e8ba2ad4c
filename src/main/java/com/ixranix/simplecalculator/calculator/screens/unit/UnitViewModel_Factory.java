/*
 * Builds UnitViewModel instances for Dagger, drawing a MainRepository from the held provider each
 * time get is called.
 */
package com.ixranix.simplecalculator.calculator.screens.unit;

import com.ixranix.simplecalculator.calculator.data.repository.MainRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UnitViewModel_Factory implements Factory<UnitViewModel> {
  private final Provider<MainRepository> repositoryProvider;

  public UnitViewModel_Factory(Provider<MainRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public UnitViewModel get() {
    // Each call asks the provider for a repository and constructs a new view model, so this
    // factory caches neither.
    return newInstance(repositoryProvider.get());
  }

  public static UnitViewModel_Factory create(Provider<MainRepository> repositoryProvider) {
    return new UnitViewModel_Factory(repositoryProvider);
  }

  /**
   * Static path that skips the provider, for callers already holding a repository.
   */
  public static UnitViewModel newInstance(MainRepository repository) {
    return new UnitViewModel(repository);
  }
}
