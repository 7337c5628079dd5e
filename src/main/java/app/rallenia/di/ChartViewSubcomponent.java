package app.rallenia.di;

import app.rallenia.ui.chart.ChartView;

import dagger.android.AndroidInjector;

/**
 * Injector for ChartView. Its Builder must be seeded before build().
 */
public abstract class ChartViewSubcomponent {
    public interface Injector extends AndroidInjector<ChartView> {

        abstract class Builder extends AndroidInjector.Builder<ChartView> {
        }
    }
}
