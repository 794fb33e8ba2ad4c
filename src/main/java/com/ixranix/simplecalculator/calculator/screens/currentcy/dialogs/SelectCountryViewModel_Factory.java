/*
 * Builds SelectCountryViewModel instances from a MainRepository supplied by a Provider. The
 * repository is requested anew from the provider on every get() call and handed to newInstance,
 * which calls the constructor. Other code can also call newInstance directly with an existing
 * repository and so bypass the provider.
 */
package com.ixranix.simplecalculator.calculator.screens.currentcy.dialogs;

import com.ixranix.simplecalculator.calculator.data.repository.MainRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SelectCountryViewModel_Factory implements Factory<SelectCountryViewModel> {
  private final Provider<MainRepository> repositoryProvider;

  public SelectCountryViewModel_Factory(Provider<MainRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public SelectCountryViewModel get() {
    return newInstance(repositoryProvider.get());
  }

  /**
   * Returns a new factory on each call, so two calls with the same provider give distinct factory
   * objects.
   */
  public static SelectCountryViewModel_Factory create(
      Provider<MainRepository> repositoryProvider) {
    return new SelectCountryViewModel_Factory(repositoryProvider);
  }

  public static SelectCountryViewModel newInstance(MainRepository repository) {
    return new SelectCountryViewModel(repository);
  }
}
