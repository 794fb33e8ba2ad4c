/*
 * Builds RatingUsViewModel objects for Dagger, giving each one a MainRepository from the held
 * Provider. Unlike the no-argument adapter factories, create returns a new factory on every call.
 */
package com.ixranix.simplecalculator.calculator.screens.home;

import com.ixranix.simplecalculator.calculator.data.repository.MainRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RatingUsViewModel_Factory implements Factory<RatingUsViewModel> {
  private final Provider<MainRepository> repositoryProvider;

  public RatingUsViewModel_Factory(Provider<MainRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public RatingUsViewModel get() {
    // The repository is requested on every get, so MainRepository's own binding decides whether
    // view models share one.
    return newInstance(repositoryProvider.get());
  }

  public static RatingUsViewModel_Factory create(Provider<MainRepository> repositoryProvider) {
    return new RatingUsViewModel_Factory(repositoryProvider);
  }

  public static RatingUsViewModel newInstance(MainRepository repository) {
    return new RatingUsViewModel(repository);
  }
}
