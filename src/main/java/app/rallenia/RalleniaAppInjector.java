package app.rallenia;

public final class RalleniaAppInjector {

    /**
     * Plain field write with no checks. Passing null leaves RalleniaApp.androidInjector() returning null.
     */
    public static void setActivityInjector(RalleniaApp instance, dagger.android.DispatchingAndroidInjector<Object> activityInjector) {
        instance.activityInjector = activityInjector;
    }
}
