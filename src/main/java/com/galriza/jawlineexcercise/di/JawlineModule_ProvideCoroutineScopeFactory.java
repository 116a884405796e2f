package com.galriza.jawlineexcercise.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import kotlinx.coroutines.CoroutineScope;

/**
 * Holds no state, so create() always hands back the one shared instance from InstanceHolder.
 */
public final class JawlineModule_ProvideCoroutineScopeFactory implements Factory<CoroutineScope> {
  @Override
  public CoroutineScope get() {
    return provideCoroutineScope();
  }

  public static JawlineModule_ProvideCoroutineScopeFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static CoroutineScope provideCoroutineScope() {
    // Throws if the module returns null, so null never reaches a consumer.
    return Preconditions.checkNotNullFromProvides(JawlineModule.INSTANCE.provideCoroutineScope());
  }

  private static final class InstanceHolder {
    private static final JawlineModule_ProvideCoroutineScopeFactory INSTANCE = new JawlineModule_ProvideCoroutineScopeFactory();
  }
}
