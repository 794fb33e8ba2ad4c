/*
 * Creates AskViewModel objects by pulling a MainRepository from the injected provider and passing
 * it to the constructor, so each get call produces a separate view model.
 */
package com.ixranix.simplecalculator.calculator.screens.ask;

import com.ixranix.simplecalculator.calculator.data.repository.MainRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AskViewModel_Factory implements Factory<AskViewModel> {
  private final Provider<MainRepository> repositoryProvider;

  public AskViewModel_Factory(Provider<MainRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public AskViewModel get() {
    // The repository is requested on every call, so whether it is shared depends on that
    // provider's scope.
    return newInstance(repositoryProvider.get());
  }

  public static AskViewModel_Factory create(Provider<MainRepository> repositoryProvider) {
    return new AskViewModel_Factory(repositoryProvider);
  }

  public static AskViewModel newInstance(MainRepository repository) {
    return new AskViewModel(repository);
  }
}
