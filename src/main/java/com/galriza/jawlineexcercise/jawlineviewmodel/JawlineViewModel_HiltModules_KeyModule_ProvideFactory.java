package com.galriza.jawlineexcercise.jawlineviewmodel;

import dagger.internal.Factory;

/**
 * Holds no state, so one shared instance serves every create() call, and provide() always returns
 * true.
 */
public final class JawlineViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static JawlineViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return JawlineViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    private static final JawlineViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new JawlineViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
