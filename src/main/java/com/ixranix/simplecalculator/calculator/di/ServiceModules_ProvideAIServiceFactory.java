/*
 * Supplies an AIService from ServiceModules.provideAIService, which needs no inputs, so create
 * hands out one shared factory for every request.
 */
package com.ixranix.simplecalculator.calculator.di;

import com.ixranix.simplecalculator.calculator.data.service.AIService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ServiceModules_ProvideAIServiceFactory implements Factory<AIService> {
  @Override
  public AIService get() {
    return provideAIService();
  }

  public static ServiceModules_ProvideAIServiceFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static AIService provideAIService() {
    return Preconditions.checkNotNullFromProvides(ServiceModules.INSTANCE.provideAIService());
  }

  /**
   * Because only create touches this holder, the single factory is built on first use, under the
   * JVM's lazy, thread-safe class initialization.
   */
  private static final class InstanceHolder {
    private static final ServiceModules_ProvideAIServiceFactory INSTANCE = new ServiceModules_ProvideAIServiceFactory();
  }
}
