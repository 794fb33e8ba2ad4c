/*
 * Dagger factory that builds a FuelCostViewModel from a MainRepository. The constructor only
 * stores the repository provider, and get takes the repository from it on every call and passes it
 * to newInstance. Because newInstance calls the constructor, each get returns a new view model.
 */
package com.ixranix.simplecalculator.calculator.screens.fuelcost;

import com.ixranix.simplecalculator.calculator.data.repository.MainRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FuelCostViewModel_Factory implements Factory<FuelCostViewModel> {
  private final Provider<MainRepository> repositoryProvider;

  public FuelCostViewModel_Factory(Provider<MainRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public FuelCostViewModel get() {
    // The repository is resolved here, when a view model is requested, not when the factory is
    // built.
    return newInstance(repositoryProvider.get());
  }

  public static FuelCostViewModel_Factory create(Provider<MainRepository> repositoryProvider) {
    return new FuelCostViewModel_Factory(repositoryProvider);
  }

  public static FuelCostViewModel newInstance(MainRepository repository) {
    return new FuelCostViewModel(repository);
  }
}
