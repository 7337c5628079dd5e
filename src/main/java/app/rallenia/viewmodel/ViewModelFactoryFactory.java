/*
 * Dagger factory that builds a new ViewModelMapFactory on each get call, using the map of view
 * model classes to providers that the provider returns at that moment. The static create and
 * newInstance helpers let callers build either this factory or the map factory without holding an
 * instance.
 */
package app.rallenia.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.internal.Factory;

import java.util.Map;

import javax.inject.Provider;

public final class ViewModelFactoryFactory implements Factory<ViewModelMapFactory> {

  private final Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> creatorsProvider;

  public ViewModelFactoryFactory(Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> creatorsProvider) {
    this.creatorsProvider = creatorsProvider;
  }

  public static ViewModelMapFactory newInstance(Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> creatorsProvider) {
    return new ViewModelMapFactory(creatorsProvider.get());
  }

  public static ViewModelFactoryFactory create(Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> creatorsProvider) {
    return new ViewModelFactoryFactory(creatorsProvider);
  }

  public ViewModelMapFactory createFactory() {
    return newInstance(creatorsProvider);
  }

  @Override
  public ViewModelMapFactory get() {
    return createFactory();
  }
}
