package pelnodex;

/**
 * Objects of this class are used by the program to store chapters informations.
 * (<code>Utils.ParseChaptersList()</code> method creates them on-the-fly)
 */
public class Chapter {

    /**
     * The number is a String and is stored exactly as passed; nothing here parses it.
     */
    public String number, id;
    public String title;
    public long date;

    /**
     * Construct a new chapter, with the given informations.
     *
     * @member <code>n</code> The chapter number
     * @member <code>d</code> The date of upload
     * @member <code>t</code> The (optional) chapter title
     * @member <code>i</code> The chapter id
     */
    public Chapter(String n, long d, String t, String i) {
        // Arguments come as number, date, title, id, not in the order the fields are declared.
        date = d;
        id = i;
        title = t;
        number = n;
    }
}
