package app.rallenia;

import android.app.Activity;
import android.app.Application;

public class RalleniaApp extends Application implements a.a.e_2 {
    /**
     * Set only through RalleniaAppInjector. It stays null until that runs, and b() returns it as is.
     */
    a.a.c_2<Activity> activityInjector;

    public a.a.c_2<Activity> getActivityInjector() {
        return activityInjector;
    }

    @Override
    public a.a.b_2 b() {
        return getActivityInjector();
    }

    @Override
    public void onCreate(){
        super.onCreate();

        app.rallenia.di.ActivityInjector.registerCallbacks(this);
    }
}
