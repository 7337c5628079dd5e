/*
 * Converts between a text column of integer ids and a List<Integer> through Room's StringUtil
 * helpers, turning a null string into an empty list.
 */
package app.rallenia.db;

import androidx.room.util.StringUtil;

import java.util.Collections;
import java.util.List;

public class IdListConverter {
    public static List<Integer> splitIds(String string) {
        if (string == null) {
            return Collections.emptyList();
        }
        return StringUtil.splitToIntList(string);
    }

    public static String joinIds(List<Integer> list) {
        return StringUtil.joinIntoString(list);
    }
}
