package app.rallenia.api;

import app.rallenia.vo.Author;
import app.rallenia.vo.SearchItem;
import app.rallenia.vo.Song;

import java.util.ArrayList;
import java.util.List;

/**
 * Body of a search: the hits as search items (songs with a name, authors without one), the songs
 * and authors behind them and the number of hits over all pages.
 */
public class SearchResponse {
    private int totalCount;
    private List<SearchItem> items;
    private List<Song> songs;
    private List<Author> authors;
    private Integer next;

    public int getTotalCount() {
        return totalCount;
    }

    public List<SearchItem> getSearchItems() {
        return items;
    }

    public List<Song> getSongs() {
        return songs;
    }

    public List<Author> getAuthors() {
        return authors;
    }

    public List<Integer> getSongIds() {
        List<Integer> ids = new ArrayList<>();
        for (Song song : songs) {
            ids.add(song.id);
        }
        return ids;
    }

    public List<Integer> getAuthorIds() {
        List<Integer> ids = new ArrayList<>();
        for (Author author : authors) {
            ids.add(author.id);
        }
        return ids;
    }

    public Integer getNext() {
        return next;
    }

    public void setNext(Integer next) {
        this.next = next;
    }
}
