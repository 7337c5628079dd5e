/*
 * An author search hit: the author's name becomes SearchItem.author and name and img stay null,
 * and a missing name is what marks an item as an author.
 */
package app.rallenia.vo;

public class Author extends SearchItem {
    public int artistId;
    public String imgBg;
    public String imgMd;
    public String imgSm;
    public int popularity;
    public String spotifyId;

    public Author(int id, int artistId, String author, String imgBg, String imgMd, String imgSm,
                  int popularity, String spotifyId) {
        super(id, author, null, null);
        this.artistId = artistId;
        this.imgBg = imgBg;
        this.imgMd = imgMd;
        this.imgSm = imgSm;
        this.popularity = popularity;
        this.spotifyId = spotifyId;
    }
}
