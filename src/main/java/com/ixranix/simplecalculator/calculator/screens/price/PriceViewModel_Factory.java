/*
 * Builds PriceViewModel instances for the dependency graph. Each get() call asks the stored
 * provider for a MainRepository and passes it to newInstance, so every call yields a new view
 * model.
 */
package com.ixranix.simplecalculator.calculator.screens.price;

import com.ixranix.simplecalculator.calculator.data.repository.MainRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PriceViewModel_Factory implements Factory<PriceViewModel> {
  private final Provider<MainRepository> repositoryProvider;

  public PriceViewModel_Factory(Provider<MainRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public PriceViewModel get() {
    return newInstance(repositoryProvider.get());
  }

  /**
   * Only stores the provider; no repository is requested until get() runs.
   */
  public static PriceViewModel_Factory create(Provider<MainRepository> repositoryProvider) {
    return new PriceViewModel_Factory(repositoryProvider);
  }

  public static PriceViewModel newInstance(MainRepository repository) {
    // Static path that builds a view model from an already obtained repository without going
    // through any provider.
    return new PriceViewModel(repository);
  }
}
