/*
 * Supplies an AskService from ServiceModules.provideAskService, which has no dependencies, so
 * every create call returns the same factory.
 */
package com.ixranix.simplecalculator.calculator.di;

import com.ixranix.simplecalculator.calculator.data.service.AskService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ServiceModules_ProvideAskServiceFactory implements Factory<AskService> {
  @Override
  public AskService get() {
    return provideAskService();
  }

  public static ServiceModules_ProvideAskServiceFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static AskService provideAskService() {
    return Preconditions.checkNotNullFromProvides(ServiceModules.INSTANCE.provideAskService());
  }

  /**
   * Initialized only when create first reads INSTANCE, giving a lazily built singleton with no
   * explicit locking.
   */
  private static final class InstanceHolder {
    private static final ServiceModules_ProvideAskServiceFactory INSTANCE = new ServiceModules_ProvideAskServiceFactory();
  }
}
