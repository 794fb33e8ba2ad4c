/*
 * Builds CurrentcyViewModel instances from a MainRepository supplied by a Provider. Each call to
 * get() asks the provider for a repository and passes it to newInstance, which calls the
 * constructor. The static create only wraps a provider in a new factory.
 */
package com.ixranix.simplecalculator.calculator.screens.currentcy;

import com.ixranix.simplecalculator.calculator.data.repository.MainRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CurrentcyViewModel_Factory implements Factory<CurrentcyViewModel> {
  private final Provider<MainRepository> repositoryProvider;

  public CurrentcyViewModel_Factory(Provider<MainRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public CurrentcyViewModel get() {
    // A new view model is built on every call, and whether the repository is shared depends on the
    // provider.
    return newInstance(repositoryProvider.get());
  }

  public static CurrentcyViewModel_Factory create(Provider<MainRepository> repositoryProvider) {
    return new CurrentcyViewModel_Factory(repositoryProvider);
  }

  public static CurrentcyViewModel newInstance(MainRepository repository) {
    return new CurrentcyViewModel(repository);
  }
}
