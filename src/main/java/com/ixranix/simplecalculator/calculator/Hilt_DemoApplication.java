/*
 * Hilt reaches the singleton component through componentManager and generatedComponent.
 * hiltInternalInject casts that component to DemoApplication_GeneratedInjector to fill the
 * application's fields.
 */
package com.ixranix.simplecalculator.calculator;

import android.app.Application;
import androidx.annotation.CallSuper;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.managers.ComponentSupplier;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

/**
 * The base that DemoApplication extends in place of Application: it holds the singleton component
 * (built on first use from DaggerDemoApplication_HiltComponents_SingletonC) and injects the
 * application once, at the start of onCreate.
 */
public abstract class Hilt_DemoApplication extends Application implements GeneratedComponentManagerHolder {
  /**
   * Set before injecting, so a second hiltInternalInject call does nothing.
   */
  private boolean injected = false;

  /**
   * The supplier passes this application to ApplicationContextModule, so bindings of the
   * application context resolve to this instance.
   */
  private final ApplicationComponentManager componentManager = new ApplicationComponentManager(new ComponentSupplier() {
    @Override
    public Object get() {
      return DaggerDemoApplication_HiltComponents_SingletonC.builder()
          .applicationContextModule(new ApplicationContextModule(Hilt_DemoApplication.this))
          .build();
    }
  });

  @Override
  public final ApplicationComponentManager componentManager() {
    return componentManager;
  }

  @Override
  public final Object generatedComponent() {
    return this.componentManager().generatedComponent();
  }

  @CallSuper
  @Override
  public void onCreate() {
    // Injection comes before super.onCreate, so a DemoApplication.onCreate that calls super first
    // finds its fields already set.
    hiltInternalInject();
    super.onCreate();
  }

  protected void hiltInternalInject() {
    if (!injected) {
      injected = true;
      ((DemoApplication_GeneratedInjector) generatedComponent()).injectDemoApplication(UnsafeCasts.<DemoApplication>unsafeCast(this));
    }
  }
}
