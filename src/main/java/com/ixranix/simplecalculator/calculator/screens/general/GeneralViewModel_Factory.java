/*
 * Dagger factory that builds a GeneralViewModel from a MainRepository. The constructor only stores
 * the repository provider, and get takes the repository from it on every call and passes it to
 * newInstance. Because newInstance calls the constructor, each get returns a new view model.
 */
package com.ixranix.simplecalculator.calculator.screens.general;

import com.ixranix.simplecalculator.calculator.data.repository.MainRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GeneralViewModel_Factory implements Factory<GeneralViewModel> {
  private final Provider<MainRepository> repositoryProvider;

  public GeneralViewModel_Factory(Provider<MainRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GeneralViewModel get() {
    // The repository is resolved here, when a view model is requested, not when the factory is
    // built.
    return newInstance(repositoryProvider.get());
  }

  public static GeneralViewModel_Factory create(Provider<MainRepository> repositoryProvider) {
    return new GeneralViewModel_Factory(repositoryProvider);
  }

  public static GeneralViewModel newInstance(MainRepository repository) {
    return new GeneralViewModel(repository);
  }
}
