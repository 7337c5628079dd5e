package app.rallenia.vo;

import java.util.List;

/**
 * A stored search: the ids it found, in the server's order, and the next page to fetch.
 */
public class SongSearchResult {
    public final String query;
    public final boolean popular;
    public final List<Integer> songIds;
    public final List<Integer> authorIds;
    public final int totalCount;
    public final Integer next;

    public SongSearchResult(String query, boolean popular, List<Integer> songIds,
                            List<Integer> authorIds, int totalCount, Integer next) {
        this.query = query;
        this.popular = popular;
        this.songIds = songIds;
        this.authorIds = authorIds;
        this.totalCount = totalCount;
        this.next = next;
    }
}
