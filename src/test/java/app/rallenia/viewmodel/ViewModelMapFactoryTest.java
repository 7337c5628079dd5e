/*
 * Checks how ViewModelMapFactory picks a provider from the class map. An exact key wins; if there
 * is none, a registered subclass is used, and a class with neither throws.
 */
package app.rallenia.viewmodel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import androidx.lifecycle.ViewModel;

import org.junit.Test;

import java.util.LinkedHashMap;
import java.util.Map;

import javax.inject.Provider;

public class ViewModelMapFactoryTest {
    static class Base extends ViewModel {
    }

    static class Sub extends Base {
    }

    static class Other extends ViewModel {
    }

    @Test
    public void looksUpExactKeyThenSubclassAndRejectsUnknown() {
        Map<Class<? extends ViewModel>, Provider<ViewModel>> creators = new LinkedHashMap<>();
        creators.put(Sub.class, Sub::new);
        ViewModelMapFactory subOnly = new ViewModelMapFactory(creators);
        // There is no Base key yet, so the Sub provider, a subclass of Base, answers.
        assertEquals(Sub.class, subOnly.create(Base.class).getClass());
        creators.put(Base.class, Base::new);
        // The test expects the factory to see entries put into the map after it was built.
        assertEquals(Base.class, subOnly.create(Base.class).getClass());
        assertEquals(Sub.class, subOnly.create(Sub.class).getClass());
        assertThrows(IllegalArgumentException.class, () -> subOnly.create(Other.class));
    }
}
