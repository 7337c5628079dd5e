package app.rallenia;

import android.app.Application;

public class RalleniaApp extends Application implements dagger.android.HasAndroidInjector {
    /**
     * Set only through RalleniaAppInjector. It stays null until that runs, and androidInjector()
     * returns it as is.
     */
    dagger.android.DispatchingAndroidInjector<Object> activityInjector;

    public dagger.android.DispatchingAndroidInjector<Object> getActivityInjector() {
        return activityInjector;
    }

    @Override
    public dagger.android.AndroidInjector<Object> androidInjector() {
        return getActivityInjector();
    }

    @Override
    public void onCreate(){
        super.onCreate();

        app.rallenia.di.ActivityInjector.registerCallbacks(this);
    }
}
