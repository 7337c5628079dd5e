/*
 * A song search hit that also carries lyrics, tonality and display data. id, author, name and img
 * go to SearchItem, where a name marks the item as a song. The constructor takes img second to
 * last, apart from the other image field imgSm, so positional callers must keep that order.
 */
package app.rallenia.vo;

public class Song extends SearchItem {
    public String lyrics;
    public int stars;
    public int speed;
    public boolean favorite;
    public String version;
    public long timestamp;
    public int popularity;
    public boolean hidetabs;
    public String imgSm;
    public int artistId;
    public String tonality;

    public Song(int id, String name, String lyrics, int stars, String author, int speed,
                boolean favorite, String version, long timestamp, int popularity, boolean hidetabs,
                String imgSm, int artistId, String img, String tonality) {
        super(id, author, name, img);
        this.lyrics = lyrics;
        this.stars = stars;
        this.speed = speed;
        this.favorite = favorite;
        this.version = version;
        this.timestamp = timestamp;
        this.popularity = popularity;
        this.hidetabs = hidetabs;
        this.imgSm = imgSm;
        this.artistId = artistId;
        this.tonality = tonality;
    }
}
