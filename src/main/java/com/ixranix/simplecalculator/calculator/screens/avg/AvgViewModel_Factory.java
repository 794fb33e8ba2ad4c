/*
 * Builds AvgViewModel objects for Dagger from a MainRepository provider: create wraps the provider
 * in a new factory, and each get call fetches a repository and passes it to newInstance.
 */
package com.ixranix.simplecalculator.calculator.screens.avg;

import com.ixranix.simplecalculator.calculator.data.repository.MainRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AvgViewModel_Factory implements Factory<AvgViewModel> {
  private final Provider<MainRepository> repositoryProvider;

  public AvgViewModel_Factory(Provider<MainRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public AvgViewModel get() {
    // The repository is fetched on every call, so its scope decides whether view models share one.
    return newInstance(repositoryProvider.get());
  }

  public static AvgViewModel_Factory create(Provider<MainRepository> repositoryProvider) {
    return new AvgViewModel_Factory(repositoryProvider);
  }

  public static AvgViewModel newInstance(MainRepository repository) {
    return new AvgViewModel(repository);
  }
}
