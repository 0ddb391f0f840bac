/*
 * Plain data holder for one manga: its chapters and categories, descriptive text, identifiers,
 * status, counters and URLs.
 */
package pelnodex;

import java.util.ArrayList;

public class Manga {
    public ArrayList<Chapter> chapters;
    public String[] categories;
    public String description;
    public String title;
    public String id;
    public int status;
    public String image_path;
    public long hits;
    public long last_date;
    public String alias;
    public String url;
}
