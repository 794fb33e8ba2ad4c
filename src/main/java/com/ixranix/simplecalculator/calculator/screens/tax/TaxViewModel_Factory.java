/*
 * Builds TaxViewModel instances for Dagger from a MainRepository provider. get reads the provider
 * and hands the repository to newInstance, which calls the constructor directly.
 */
package com.ixranix.simplecalculator.calculator.screens.tax;

import com.ixranix.simplecalculator.calculator.data.repository.MainRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TaxViewModel_Factory implements Factory<TaxViewModel> {
  private final Provider<MainRepository> repositoryProvider;

  public TaxViewModel_Factory(Provider<MainRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public TaxViewModel get() {
    // The provider is queried on every get, so each view model receives whatever repository the
    // provider yields at that moment.
    return newInstance(repositoryProvider.get());
  }

  /**
   * Unlike the argument-free factories, this one holds a provider, so each call to create builds a
   * new factory.
   */
  public static TaxViewModel_Factory create(Provider<MainRepository> repositoryProvider) {
    return new TaxViewModel_Factory(repositoryProvider);
  }

  public static TaxViewModel newInstance(MainRepository repository) {
    return new TaxViewModel(repository);
  }
}
