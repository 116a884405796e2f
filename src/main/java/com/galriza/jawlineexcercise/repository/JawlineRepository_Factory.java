package com.galriza.jawlineexcercise.repository;

import com.galriza.jawlineexcercise.retrofit.JawlineApi;
import com.galriza.jawlineexcercise.room.JawlineDao;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * The API provider is read before the DAO provider on every get(), and each call builds a new
 * JawlineRepository.
 */
public final class JawlineRepository_Factory implements Factory<JawlineRepository> {
  private final Provider<JawlineApi> jawlineApiProvider;

  private final Provider<JawlineDao> jawlineDaoProvider;

  public JawlineRepository_Factory(Provider<JawlineApi> jawlineApiProvider,
      Provider<JawlineDao> jawlineDaoProvider) {
    this.jawlineApiProvider = jawlineApiProvider;
    this.jawlineDaoProvider = jawlineDaoProvider;
  }

  @Override
  public JawlineRepository get() {
    return newInstance(jawlineApiProvider.get(), jawlineDaoProvider.get());
  }

  public static JawlineRepository_Factory create(Provider<JawlineApi> jawlineApiProvider,
      Provider<JawlineDao> jawlineDaoProvider) {
    return new JawlineRepository_Factory(jawlineApiProvider, jawlineDaoProvider);
  }

  /**
   * Argument order must match the JawlineRepository constructor: API first, then DAO.
   */
  public static JawlineRepository newInstance(JawlineApi jawlineApi, JawlineDao jawlineDao) {
    return new JawlineRepository(jawlineApi, jawlineDao);
  }
}
