/*
 * Supplies WaterViewModel objects to Dagger, each built from a MainRepository that the held
 * provider returns when get runs.
 */
package com.ixranix.simplecalculator.calculator.screens.water;

import com.ixranix.simplecalculator.calculator.data.repository.MainRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WaterViewModel_Factory implements Factory<WaterViewModel> {
  private final Provider<MainRepository> repositoryProvider;

  public WaterViewModel_Factory(Provider<MainRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public WaterViewModel get() {
    // The repository is fetched on each call rather than stored in the factory, and a new view
    // model is built each time.
    return newInstance(repositoryProvider.get());
  }

  public static WaterViewModel_Factory create(Provider<MainRepository> repositoryProvider) {
    return new WaterViewModel_Factory(repositoryProvider);
  }

  /**
   * Static construction path for callers that already hold a repository.
   */
  public static WaterViewModel newInstance(MainRepository repository) {
    return new WaterViewModel(repository);
  }
}
