package com.galriza.jawlineexcercise.jawlineviewmodel;

import com.galriza.jawlineexcercise.repository.JawlineRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

/**
 * Both providers are read on every get(), so each call builds a new JawlineViewModel; any sharing
 * comes from the providers' own scopes.
 */
public final class JawlineViewModel_Factory implements Factory<JawlineViewModel> {
  private final Provider<JawlineRepository> jawlineRepositoryProvider;

  private final Provider<CoroutineScope> applicationScopeProvider;

  public JawlineViewModel_Factory(Provider<JawlineRepository> jawlineRepositoryProvider,
      Provider<CoroutineScope> applicationScopeProvider) {
    this.jawlineRepositoryProvider = jawlineRepositoryProvider;
    this.applicationScopeProvider = applicationScopeProvider;
  }

  @Override
  public JawlineViewModel get() {
    return newInstance(jawlineRepositoryProvider.get(), applicationScopeProvider.get());
  }

  public static JawlineViewModel_Factory create(
      Provider<JawlineRepository> jawlineRepositoryProvider,
      Provider<CoroutineScope> applicationScopeProvider) {
    return new JawlineViewModel_Factory(jawlineRepositoryProvider, applicationScopeProvider);
  }

  /**
   * Argument order must match the JawlineViewModel constructor: repository first, then the
   * coroutine scope.
   */
  public static JawlineViewModel newInstance(JawlineRepository jawlineRepository,
      CoroutineScope applicationScope) {
    return new JawlineViewModel(jawlineRepository, applicationScope);
  }
}
