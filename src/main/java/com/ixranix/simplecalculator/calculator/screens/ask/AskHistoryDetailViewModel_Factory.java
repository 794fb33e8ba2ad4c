/*
 * Builds AskHistoryDetailViewModel instances: get takes a MainRepository from the provider and
 * passes it to the constructor through newInstance, so each call yields a new view model.
 */
package com.ixranix.simplecalculator.calculator.screens.ask;

import com.ixranix.simplecalculator.calculator.data.repository.MainRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AskHistoryDetailViewModel_Factory implements Factory<AskHistoryDetailViewModel> {
  private final Provider<MainRepository> repositoryProvider;

  public AskHistoryDetailViewModel_Factory(Provider<MainRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public AskHistoryDetailViewModel get() {
    return newInstance(repositoryProvider.get());
  }

  public static AskHistoryDetailViewModel_Factory create(
      Provider<MainRepository> repositoryProvider) {
    return new AskHistoryDetailViewModel_Factory(repositoryProvider);
  }

  /**
   * This static constructor wrapper can be used when a repository is already at hand, and it
   * performs no null check of its own.
   */
  public static AskHistoryDetailViewModel newInstance(MainRepository repository) {
    return new AskHistoryDetailViewModel(repository);
  }
}
