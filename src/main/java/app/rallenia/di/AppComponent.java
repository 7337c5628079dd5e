/*
 * Root component contract: build it from an Application, then use it to inject RalleniaApp.
 */
package app.rallenia.di;

import android.app.Application;

import app.rallenia.RalleniaApp;

public interface AppComponent {

    interface Builder {
        Builder application(final Application app);

        AppComponent build();
    }

    void inject(final RalleniaApp app);
}
