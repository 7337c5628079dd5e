package app.rallenia;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/**
 * The start: `mvn -q test -Dtest=StartApp`. Serves the songbook stand-in on 127.0.0.1, launches
 * MainActivity on the Robolectric host as Android would, and prints what the Home screen shows.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {
    @Test
    public void start() throws Exception {
        MainActivity activity = AppDriver.launch();
        AppDriver.settle(() -> AppDriver.texts(activity.findViewById(R.id.container)).size() > 3);
        List<String> texts = AppDriver.texts(activity.getWindow().getDecorView());
        System.out.println("Rallenia is showing:");
        for (String text : texts) {
            System.out.println("  " + text);
        }
    }
}
