package app.rallenia;

import android.app.Activity;

public final class RalleniaAppInjector {

    /**
     * Plain field write with no checks. Passing null leaves RalleniaApp.b() returning null.
     */
    public static void setActivityInjector(RalleniaApp instance, a.a.c_2<Activity> activityInjector) {
        instance.activityInjector = activityInjector;
    }
}
