/*
 * Checks that joinIds and splitIds round-trip an id list in its order, and that a null string, an
 * empty string and an empty list all map to empty results.
 */
package app.rallenia.db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import java.util.Arrays;
import java.util.Collections;

public class IdListConverterTest {
    @Test
    public void idListsRoundTripAndNullOrEmptyGiveEmptyLists() {
        assertEquals(Arrays.asList(7, 3, 9), IdListConverter.splitIds(IdListConverter.joinIds(Arrays.asList(7, 3, 9))));
        assertTrue(IdListConverter.splitIds(null).isEmpty());
        assertEquals("", IdListConverter.joinIds(Collections.emptyList()));
        assertTrue(IdListConverter.splitIds("").isEmpty());
    }
}
