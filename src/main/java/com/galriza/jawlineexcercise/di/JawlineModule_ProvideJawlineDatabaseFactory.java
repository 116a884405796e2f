package com.galriza.jawlineexcercise.di;

import android.app.Application;

import com.galriza.jawlineexcercise.room.JawlineDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * The database is built from the Application only, with no activity or other context involved.
 */
public final class JawlineModule_ProvideJawlineDatabaseFactory implements Factory<JawlineDatabase> {
  private final Provider<Application> applicationProvider;

  public JawlineModule_ProvideJawlineDatabaseFactory(Provider<Application> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  @Override
  public JawlineDatabase get() {
    return provideJawlineDatabase(applicationProvider.get());
  }

  public static JawlineModule_ProvideJawlineDatabaseFactory create(
      Provider<Application> applicationProvider) {
    return new JawlineModule_ProvideJawlineDatabaseFactory(applicationProvider);
  }

  public static JawlineDatabase provideJawlineDatabase(Application application) {
    // Throws if the module returns null; there is no fallback or retry.
    return Preconditions.checkNotNullFromProvides(JawlineModule.INSTANCE.provideJawlineDatabase(application));
  }
}
