/*
 * Supplies AppExecutors to dagger: each get() goes through createAppExecutors to newAppExecutors
 * and builds a new instance, while the factory itself is one shared INSTANCE.
 */
package app.rallenia;

public final class AppExecutorsFactory implements dagger.internal.Factory<AppExecutors> {
    private static final AppExecutorsFactory INSTANCE = new AppExecutorsFactory();

    public static AppExecutors newAppExecutors() {
        return new AppExecutors();
    }

    public static AppExecutorsFactory getInstance() {
        return INSTANCE;
    }

    public AppExecutors createAppExecutors() {
        return newAppExecutors();
    }

    @Override
    public AppExecutors get() {
        return createAppExecutors();
    }
}
