/*
 * Supplies a NewsRepository on each get() by pulling a NewsService from its provider and passing
 * it to the module's provider method, so every call yields a new repository.
 */
package com.calvaria.lib_network_news.di;

import com.calvaria.lib_network_news.NewsRepository;
import com.calvaria.lib_network_news.NewsService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NewsRepositoryFactory implements Factory<NewsRepository> {
  private final NewsModule module;

  private final Provider<NewsService> newsServiceProvider;

  public NewsRepositoryFactory(NewsModule module, Provider<NewsService> newsServiceProvider) {
    this.module = module;
    this.newsServiceProvider = newsServiceProvider;
  }

  @Override
  public NewsRepository get() {
    return createNewsRepository(module, newsServiceProvider.get());
  }

  public static NewsRepository createNewsRepository(NewsModule instance, NewsService newsService) {
    // Dagger's check throws NullPointerException if the module returns null, rather than handing a
    // null repository to the caller.
    return Preconditions.checkNotNullFromProvides(instance.provideNewsRepository(newsService));
  }
}
