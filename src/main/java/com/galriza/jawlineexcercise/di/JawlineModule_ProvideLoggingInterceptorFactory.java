package com.galriza.jawlineexcercise.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import okhttp3.logging.HttpLoggingInterceptor;

/**
 * Holds no state, so create() always hands back the one shared instance from InstanceHolder.
 */
public final class JawlineModule_ProvideLoggingInterceptorFactory implements Factory<HttpLoggingInterceptor> {
  @Override
  public HttpLoggingInterceptor get() {
    return provideLoggingInterceptor();
  }

  public static JawlineModule_ProvideLoggingInterceptorFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static HttpLoggingInterceptor provideLoggingInterceptor() {
    // Throws if the module returns null rather than passing it on.
    return Preconditions.checkNotNullFromProvides(JawlineModule.INSTANCE.provideLoggingInterceptor());
  }

  private static final class InstanceHolder {
    private static final JawlineModule_ProvideLoggingInterceptorFactory INSTANCE = new JawlineModule_ProvideLoggingInterceptorFactory();
  }
}
