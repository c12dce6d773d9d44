/*
 * Base for the settings fragment that hands out its context, layout inflater and view-model
 * factory through wrappers and fills in the settingsDependency field from a fragment component.
 * Each onAttach sets up the context wrapper once, then injects once, guarded by the injected flag,
 * and the component manager is created lazily on the first generatedComponent() call. The concrete
 * subclass must be SettingsFragment, because injection casts this to it.
 */
package com.ralvolia.launcher3.settings;

import viewmodel.HiltFragmentFactoryHelper;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import appdi.FragmentComponentImpl;

import checks.StateChecks;

import managers.FragmentComponentManager;
import managers.FragmentContextWrapper;

import components.GeneratedComponentHolder;

import prefs.SettingsDependency;

import settingsdi.SettingsComponent;

import contexts.ContextHelper;

public abstract class Hilt_SettingsFragment extends BasePreferenceFragment implements GeneratedComponentHolder {
  public FragmentContextWrapper contextWrapper;

  /**
   * When true, getContext() returns the wrapper even while the fragment's own context is null.
   */
  public boolean useContextWrapper;

  /**
   * volatile together with the lock gives double-checked creation, so threads that skip the lock
   * still see a fully built manager.
   */
  public volatile FragmentComponentManager componentManager;

  public final Object componentManagerLock = new Object();

  public boolean injected = false;

  @Override
  public final void onAttach(Context context) {
    super.onAttach(context);
    initContextWrapper();
    injectFragment();
  }

  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    FragmentContextWrapper contextWrapper = this.contextWrapper;
    // A second attach is accepted only with the same activity the existing wrapper belongs to,
    // since the wrapper and injected field would otherwise refer to the earlier one.
    StateChecks.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initContextWrapper();
    injectFragment();
  }

  public final void initContextWrapper() {
    if (contextWrapper == null) {
      // Built once; later attaches keep the first wrapper and flag.
      contextWrapper = new FragmentContextWrapper(super.getContext(), this);
      useContextWrapper = ContextHelper.isContextFixDisabled(super.getContext());
    }
  }

  public final void injectFragment() {
    // Both onAttach overloads call this, and the flag keeps injection to once per instance.
    if (!injected) {
      injected = true;
      SettingsComponent component = (SettingsComponent) generatedComponent();
      ((SettingsFragment) this).settingsDependency = (SettingsDependency) ((FragmentComponentImpl) component).singletonComponent.settingsDependencyProvider.get();
    }
  }

  @Override
  public final Object generatedComponent() {
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = new FragmentComponentManager(this);
        }
      }
    }
    return componentManager.generatedComponent();
  }

  @Override
  public final Context getContext() {
    // Returns null while detached unless the wrapper flag is set; otherwise it returns the
    // wrapper, creating it if needed.
    if (super.getContext() == null && !useContextWrapper) {
      return null;
    }
    initContextWrapper();
    return contextWrapper;
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return HiltFragmentFactoryHelper.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // The clone is given a wrapper tied to this fragment, so views inflated through it see that
    // wrapper as their context.
    return inflater.cloneInContext(new FragmentContextWrapper(inflater, this));
  }
}
