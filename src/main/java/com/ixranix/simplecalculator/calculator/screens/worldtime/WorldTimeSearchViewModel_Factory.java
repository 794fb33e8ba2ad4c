/*
 * Creates WorldTimeSearchViewModel instances for Dagger; get asks the stored provider for a
 * MainRepository and passes it to newInstance, which calls the constructor.
 */
package com.ixranix.simplecalculator.calculator.screens.worldtime;

import com.ixranix.simplecalculator.calculator.data.repository.MainRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WorldTimeSearchViewModel_Factory implements Factory<WorldTimeSearchViewModel> {
  private final Provider<MainRepository> repositoryProvider;

  public WorldTimeSearchViewModel_Factory(Provider<MainRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public WorldTimeSearchViewModel get() {
    // The repository is resolved here, at each get, not when the factory is made.
    return newInstance(repositoryProvider.get());
  }

  public static WorldTimeSearchViewModel_Factory create(
      Provider<MainRepository> repositoryProvider) {
    return new WorldTimeSearchViewModel_Factory(repositoryProvider);
  }

  /**
   * Usable without a provider when a repository is already at hand.
   */
  public static WorldTimeSearchViewModel newInstance(MainRepository repository) {
    return new WorldTimeSearchViewModel(repository);
  }
}
