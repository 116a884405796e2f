package com.galriza.jawlineexcercise.di;

import com.galriza.jawlineexcercise.room.JawlineDao;
import com.galriza.jawlineexcercise.room.JawlineDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Each get() takes a database from the provider before asking the module for a DAO, so a DAO is
 * never built without one.
 */
public final class JawlineModule_ProvideJawlineDaoFactory implements Factory<JawlineDao> {
  private final Provider<JawlineDatabase> jawlineDatabaseProvider;

  public JawlineModule_ProvideJawlineDaoFactory(Provider<JawlineDatabase> jawlineDatabaseProvider) {
    this.jawlineDatabaseProvider = jawlineDatabaseProvider;
  }

  @Override
  public JawlineDao get() {
    return provideJawlineDao(jawlineDatabaseProvider.get());
  }

  public static JawlineModule_ProvideJawlineDaoFactory create(
      Provider<JawlineDatabase> jawlineDatabaseProvider) {
    return new JawlineModule_ProvideJawlineDaoFactory(jawlineDatabaseProvider);
  }

  public static JawlineDao provideJawlineDao(JawlineDatabase jawlineDatabase) {
    // A null from provideJawlineDao fails here with an exception instead of reaching
    // JawlineRepository.
    return Preconditions.checkNotNullFromProvides(JawlineModule.INSTANCE.provideJawlineDao(jawlineDatabase));
  }
}
