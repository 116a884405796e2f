package com.galriza.jawlineexcercise.di;

import com.galriza.jawlineexcercise.retrofit.JawlineApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

/**
 * retrofitProvider.get() runs on every get(), so whether the Retrofit instance is shared depends
 * on the provider passed in.
 */
public final class JawlineModule_ProvideJawlineApiFactory implements Factory<JawlineApi> {
  private final Provider<Retrofit> retrofitProvider;

  public JawlineModule_ProvideJawlineApiFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public JawlineApi get() {
    return provideJawlineApi(retrofitProvider.get());
  }

  public static JawlineModule_ProvideJawlineApiFactory create(Provider<Retrofit> retrofitProvider) {
    return new JawlineModule_ProvideJawlineApiFactory(retrofitProvider);
  }

  public static JawlineApi provideJawlineApi(Retrofit retrofit) {
    // A null from the module becomes an immediate exception here.
    return Preconditions.checkNotNullFromProvides(JawlineModule.INSTANCE.provideJawlineApi(retrofit));
  }
}
