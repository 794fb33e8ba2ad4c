/*
 * Supplies an ApiService from ServiceModules.provideApiService, a call with no inputs, so a single
 * stateless factory instance is reused.
 */
package com.ixranix.simplecalculator.calculator.di;

import com.ixranix.simplecalculator.calculator.data.service.ApiService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ServiceModules_ProvideApiServiceFactory implements Factory<ApiService> {
  @Override
  public ApiService get() {
    return provideApiService();
  }

  public static ServiceModules_ProvideApiServiceFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ApiService provideApiService() {
    // checkNotNullFromProvides throws if the module returns null, so a null service never reaches
    // the code that depends on it.
    return Preconditions.checkNotNullFromProvides(ServiceModules.INSTANCE.provideApiService());
  }

  private static final class InstanceHolder {
    private static final ServiceModules_ProvideApiServiceFactory INSTANCE = new ServiceModules_ProvideApiServiceFactory();
  }
}
