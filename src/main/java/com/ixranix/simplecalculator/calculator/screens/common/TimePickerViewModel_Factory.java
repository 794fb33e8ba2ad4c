/*
 * Builds TimePickerViewModel objects for Dagger from a provider of MainRepository: create stores
 * the provider in a new factory, and each get call reads a repository from it and passes it to
 * newInstance.
 */
package com.ixranix.simplecalculator.calculator.screens.common;

import com.ixranix.simplecalculator.calculator.data.repository.MainRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TimePickerViewModel_Factory implements Factory<TimePickerViewModel> {
  private final Provider<MainRepository> repositoryProvider;

  public TimePickerViewModel_Factory(Provider<MainRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public TimePickerViewModel get() {
    return newInstance(repositoryProvider.get());
  }

  public static TimePickerViewModel_Factory create(Provider<MainRepository> repositoryProvider) {
    return new TimePickerViewModel_Factory(repositoryProvider);
  }

  /**
   * Usable without a provider when the caller already holds a repository.
   */
  public static TimePickerViewModel newInstance(MainRepository repository) {
    return new TimePickerViewModel(repository);
  }
}
