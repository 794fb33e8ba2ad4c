/*
 * Gives the consent activity its activity-level dependency component and injects it once its
 * context is available. The constructor registers the listener that triggers injection. The
 * component manager is built on first request.
 */
package com.ixranix.simplecalculator.calculator.screens.consent;

import android.content.Context;
import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

/**
 * The base that Consent1Activity extends in place of AppCompatActivity: its activity component
 * comes from ActivityComponentManager, and it is injected once, when the context becomes available.
 */
public abstract class Hilt_Consent1Activity extends AppCompatActivity implements GeneratedComponentManagerHolder {
  /**
   * Volatile, so the double-checked creation in componentManager() publishes a fully built
   * manager.
   */
  private volatile ActivityComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  private boolean injected = false;

  Hilt_Consent1Activity() {
    super();
    _initHiltInternal();
  }

  private void _initHiltInternal() {
    // Registered in the constructor, so injection is queued before any lifecycle callback runs.
    // The listener fires when the activity's context becomes available during creation.
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        inject();
      }
    });
  }

  @Override
  public final Object generatedComponent() {
    return this.componentManager().generatedComponent();
  }

  protected ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  @Override
  public final ActivityComponentManager componentManager() {
    // Only the first caller that finds the manager null under the lock builds it.
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  protected void inject() {
    // Kept so that a second context-available event does not inject again.
    if (!injected) {
      injected = true;
      ((Consent1Activity_GeneratedInjector) this.generatedComponent()).injectConsent1Activity(UnsafeCasts.<Consent1Activity>unsafeCast(this));
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Activity view models are built through this component, falling back to the inherited
    // factory.
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
