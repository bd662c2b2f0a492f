/*
 * Dagger factory for WebPagesViewModel, combining a WebPagesRepository and a
 * SearchWebPagesUseCase. create captures the two providers. get resolves the repository first,
 * then the use case, and hands both to newInstance, which calls the constructor, so each get
 * yields a new view model. Whether the dependencies are new objects is up to their providers. The
 * private constructor leaves create as the entry point.
 */
package com.sollazo.feature.webpages.presentation;

import com.sollazo.feature.webpages.domain.repository.WebPagesRepository;
import com.sollazo.feature.webpages.domain.usecase.SearchWebPagesUseCase;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class WebPagesViewModel_Factory implements Factory<WebPagesViewModel> {
  private final Provider<WebPagesRepository> repositoryProvider;

  private final Provider<SearchWebPagesUseCase> searchWebPagesUseCaseProvider;

  private WebPagesViewModel_Factory(Provider<WebPagesRepository> repositoryProvider,
      Provider<SearchWebPagesUseCase> searchWebPagesUseCaseProvider) {
    this.repositoryProvider = repositoryProvider;
    this.searchWebPagesUseCaseProvider = searchWebPagesUseCaseProvider;
  }

  @Override
  public WebPagesViewModel get() {
    return newInstance(repositoryProvider.get(), searchWebPagesUseCaseProvider.get());
  }

  public static WebPagesViewModel_Factory create(
      Provider<WebPagesRepository> repositoryProvider,
      Provider<SearchWebPagesUseCase> searchWebPagesUseCaseProvider) {
    return new WebPagesViewModel_Factory(repositoryProvider, searchWebPagesUseCaseProvider);
  }

  public static WebPagesViewModel newInstance(WebPagesRepository repository,
      SearchWebPagesUseCase searchWebPagesUseCase) {
    return new WebPagesViewModel(repository, searchWebPagesUseCase);
  }
}
