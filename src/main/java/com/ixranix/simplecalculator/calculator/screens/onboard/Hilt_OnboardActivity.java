/*
 * Makes OnboardActivity a Hilt entry point. A lazily built ActivityComponentManager supplies the
 * activity component, and a context-available listener registered in the constructor triggers
 * field injection. The default view model factory is wrapped so Hilt view models can be created.
 * Components are reached only through componentManager, which builds the manager once per
 * activity.
 */
package com.ixranix.simplecalculator.calculator.screens.onboard;

import android.content.Context;
import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;
import com.ixranix.simplecalculator.calculator.base.BaseActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

/**
 * The base that OnboardActivity extends in place of BaseActivity: its activity component comes from
 * ActivityComponentManager, and it is injected once, when the context becomes available.
 */
public abstract class Hilt_OnboardActivity<VB extends ViewBinding> extends BaseActivity<VB> implements GeneratedComponentManagerHolder {
  private volatile ActivityComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  private boolean injected = false;

  Hilt_OnboardActivity() {
    super();
    _initHiltInternal();
  }

  private void _initHiltInternal() {
    // ComponentActivity fires this listener inside onCreate before super.onCreate returns, so
    // injected fields are ready for any code that runs after that call.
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
    // Double-checked locking. The volatile field means the unlocked read sees a fully built
    // manager, and the lock stops two threads from each building one.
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
    if (!injected) {
      // Set before injecting, so a repeated call from another context-available event or from a
      // subclass does nothing.
      injected = true;
      ((OnboardActivity_GeneratedInjector) this.generatedComponent()).injectOnboardActivity(UnsafeCasts.<OnboardActivity>unsafeCast(this));
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
