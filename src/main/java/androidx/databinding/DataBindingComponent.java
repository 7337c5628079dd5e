package androidx.databinding;

import app.rallenia.binding.ImageLoader;

/**
 * The app's binding component: hands the bindings the non-static binding adapter objects they use.
 */
public interface DataBindingComponent {

    ImageLoader getImageLoader();
}
