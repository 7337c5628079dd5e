/*
 * Wires dependency injection into the activity lifecycle. registerCallbacks builds the root
 * component and injects the application. Only then does it start listening for activity creation,
 * so the application's injector is in place before any activity asks for it. Each created activity
 * may be injected, and each FragmentActivity gets a fragment callback that injects marked
 * fragments as they are created.
 */
package app.rallenia.di;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import dagger.android.AndroidInjection;
import dagger.android.support.AndroidSupportInjection;
import dagger.android.HasAndroidInjector;

public class ActivityInjector {

    public static void registerCallbacks(final app.rallenia.RalleniaApp app) {
        // This must run before any activity is created, because activities created earlier never
        // pass through the callback below.
        DaggerAppComponent.builder().application(app).build().inject(app);

        app.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {

            @Override
            public void onActivityCreated(final Activity activity, final Bundle savedInstanceState) {
                injectActivity(activity);
            }

            @Override
            public void onActivityStarted(final Activity activity) {}

            @Override
            public void onActivityResumed(final Activity activity) {}

            @Override
            public void onActivityPaused(final Activity activity) {}

            @Override
            public void onActivityStopped(final Activity activity) {}

            @Override
            public void onActivitySaveInstanceState(final Activity activity, final Bundle bundle) {}

            @Override
            public void onActivityDestroyed(final Activity activity) {}
        });
    }

    private static void injectActivity(final Activity activity) {
        // Only activities declaring HasAndroidInjector receive member injection. Other
        // activities are left untouched.
        if (activity instanceof HasAndroidInjector)
            AndroidInjection.inject(activity);

        // The true argument makes the callback recursive, so child fragments nested in other
        // fragments are injected as well. A new callback is registered for each created activity,
        // on that activity's own FragmentManager.
        if (activity instanceof FragmentActivity)
            ((FragmentActivity) activity).getSupportFragmentManager().registerFragmentLifecycleCallbacks(new FragmentManager.FragmentLifecycleCallbacks() {
                @Override
                public void onFragmentCreated(final FragmentManager fm, final Fragment fragment, final Bundle savedInstanceState) {
                    if (fragment instanceof HasSubcomponent)
                        AndroidSupportInjection.inject(fragment);
                }
            }, true);
    }
}
