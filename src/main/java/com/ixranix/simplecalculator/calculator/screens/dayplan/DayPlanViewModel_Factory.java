/*
 * Builds DayPlanViewModel instances from a MainRepository obtained through a Provider. get()
 * fetches the repository on each call and delegates to newInstance, which calls the constructor.
 * The static create wraps a provider in a new factory.
 */
package com.ixranix.simplecalculator.calculator.screens.dayplan;

import com.ixranix.simplecalculator.calculator.data.repository.MainRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DayPlanViewModel_Factory implements Factory<DayPlanViewModel> {
  private final Provider<MainRepository> repositoryProvider;

  public DayPlanViewModel_Factory(Provider<MainRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public DayPlanViewModel get() {
    // The repository is fetched lazily here rather than in the constructor, so the provider is not
    // touched until a view model is needed.
    return newInstance(repositoryProvider.get());
  }

  public static DayPlanViewModel_Factory create(Provider<MainRepository> repositoryProvider) {
    return new DayPlanViewModel_Factory(repositoryProvider);
  }

  public static DayPlanViewModel newInstance(MainRepository repository) {
    return new DayPlanViewModel(repository);
  }
}
