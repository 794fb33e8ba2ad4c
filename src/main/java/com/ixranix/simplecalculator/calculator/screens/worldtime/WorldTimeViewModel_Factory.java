/*
 * Supplies WorldTimeViewModel objects to Dagger, each created by get from a MainRepository the
 * stored provider returns at that moment.
 */
package com.ixranix.simplecalculator.calculator.screens.worldtime;

import com.ixranix.simplecalculator.calculator.data.repository.MainRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WorldTimeViewModel_Factory implements Factory<WorldTimeViewModel> {
  private final Provider<MainRepository> repositoryProvider;

  public WorldTimeViewModel_Factory(Provider<MainRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public WorldTimeViewModel get() {
    // Calls the provider every time, so neither the view model nor the repository is kept in this
    // factory.
    return newInstance(repositoryProvider.get());
  }

  public static WorldTimeViewModel_Factory create(Provider<MainRepository> repositoryProvider) {
    return new WorldTimeViewModel_Factory(repositoryProvider);
  }

  /**
   * Static entry point for callers that already have a repository.
   */
  public static WorldTimeViewModel newInstance(MainRepository repository) {
    return new WorldTimeViewModel(repository);
  }
}
