package app.rallenia.vo;

/**
 * One search hit: a song when it has a name, an author when it has none.
 */
public class SearchItem {
    public int id;
    public String author;
    public String name;
    public String img;

    public SearchItem(int id, String author, String name, String img) {
        this.id = id;
        this.author = author;
        this.name = name;
        this.img = img;
    }
}
