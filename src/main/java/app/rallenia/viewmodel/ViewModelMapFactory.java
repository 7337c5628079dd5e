/*
 * Implements ViewModelProvider.Factory by looking up a provider for the requested class in an
 * injected map and calling it.
 */
package app.rallenia.viewmodel;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import java.util.Map;

import javax.inject.Provider;

public class ViewModelMapFactory implements ViewModelProvider.Factory {
  private final Map<Class<? extends ViewModel>, Provider<ViewModel>> creators;

  public ViewModelMapFactory(
      Map<Class<? extends ViewModel>, Provider<ViewModel>> creators) {
    this.creators = creators;
  }

  @Override
  public <T extends ViewModel> T create(Class<T> modelClass) {
    Provider<? extends ViewModel> creator = creators.get(modelClass);
    if (creator == null) {
      // fall back to the first registered subclass of the requested type
      for (Map.Entry<Class<? extends ViewModel>, Provider<ViewModel>> entry : creators
          .entrySet()) {
        // When the request is for a base class, the first entry whose key is that class or a
        // subclass wins. With several matching entries, the result depends on the map's iteration
        // order.
        if (modelClass.isAssignableFrom(entry.getKey())) {
          creator = entry.getValue();
          break;
        }
      }
    }
    if (creator == null) {
      throw new IllegalArgumentException("unknown model class " + modelClass);
    }
    try {
      // Any exception the provider throws is rethrown wrapped in a RuntimeException.
      return (T) creator.get();
    } catch (Exception e) { throw new RuntimeException(e); }
  }
}
