package com.galriza.jawlineexcercise.jawlineviewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class JawlineViewModel_HiltModules {
  private JawlineViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Puts JawlineViewModel into the ViewModel map under its class key.
     */
    @Binds
    @IntoMap
    @LazyClassKey(JawlineViewModel.class)
    public abstract ViewModel binds(JawlineViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Adds the same class key to a second map; the value is always true and serves only as a
     * marker.
     */
    @Provides
    @IntoMap
    @LazyClassKey(JawlineViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
