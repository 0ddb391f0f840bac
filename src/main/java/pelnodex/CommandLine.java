package pelnodex;

import com.lorrenix.library.xspdf.XS;
import com.lorrenix.library.xspdf.XSPDF;

import java.awt.Graphics;
import java.awt.image.BufferedImage;
import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.Map;
import java.util.Map.Entry;
import java.util.prefs.Preferences;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import javax.imageio.ImageIO;

import net.sf.json.JSONObject;

/**
 * Deals with the command line interface. The whole download is run from the
 * constructor.
 */
public class CommandLine {

    private Utils utils = new Utils();
    private boolean perveden = false;

    /**
     * All work, including every check and early exit, runs inside the constructor. Each early
     * return prints one localized message and ends the run without a non-zero exit status.
     */
    public static void main(String[] args) {
        new CommandLine(args);
    }

    /**
     * Converts the given {@link String} into an integer number. Returns -1 if
     * some error is encountered.
     *
     * @param s A {@link String} containing an integer number.
     * @return The integer number, or -1 on error.
     */
    private int GetInteger(String s) {
        try {
            // The -1 sentinel also covers the literal text "-1", empty text, null and values
            // beyond int range. Surrounding spaces are trimmed, so "1, 3" still parses.
            return Integer.valueOf(s.trim());
        } catch (Exception e) {
            return -1;
        }
    }

    /**
     * Check that the given URL it's a valid manga URL. Returned errors as
     * localized {@link String}. Supposed to be used just to check the manga
     * URL.
     *
     * @param u The URL to check (usually, the manga URL)
     * @return An localized error {@link String}, or <code>null</code> if no
     * errors are encountered.
     */
    private String CheckInputURL(String u) {
        // All checks are plain case-sensitive substring tests anywhere in the text, not a parse of
        // the host or path.
        if (!u.startsWith("http://") && !u.startsWith("https://")) {
            return utils.bundle.getString("input_error_http");
        } else if (!u.contains("mangaeden.com") && !u.contains("perveden.com")) {
            return utils.bundle.getString("input_error_other") + " mangaeden.com/perveden.com!";
        } else if (!u.contains("-manga/")) {
            return utils.bundle.getString("input_error_invalid") + " mangaeden.com/perveden.com!";
        } else {
            return null;
        }
    }

    /**
     * Executed every time a new instance of this class is created. Here is
     * where all the program magic happens.
     *
     * @param args The command line arguments: "-c" followed by the preferences file
     */
    public CommandLine(String[] args) {

        // Check that the argument number is valid
        if (args.length != 2) {
            System.out.println(utils.bundle.getString("cmd_error1"));
            return;
        }

        // Check that the first argument is "-c" (the only supported option)
        if (!args[0].equalsIgnoreCase("-c")) {
            System.out.println(utils.bundle.getString("cmd_error2"));
            return;
        }

        // Check that the argument after -c is a valid file
        Preferences myPrefs = null;

        // If something is wrong in the importPreferences() method, we just catch
        // an exception and assign null to myPrefs
        try {
            try (BufferedInputStream prefsFile = new BufferedInputStream(new FileInputStream(args[1]))) {
                // importPreferences writes the file's nodes into the backing preferences store, so
                // the values persist beyond this run. A malformed file throws and ends up as the
                // null check below.
                Preferences.importPreferences(prefsFile);
            }
            Preferences root = Preferences.userRoot();
            // node() creates PelnoDex if the file did not contain it. myPrefs is then non-null but
            // empty, and the run stops at the URL check because URL defaults to "".
            myPrefs = root.node("PelnoDex");
        } catch (Exception ex) {
            myPrefs = null;
        }

        // If we can't get preferences from the given file, show an error and
        // exit if myPrefs is null.
        if (myPrefs == null) {
            System.out.println(utils.bundle.getString("cmd_error3"));
            return;
        }

        // Get the manga URL and check it.
        String manga_url = myPrefs.get("URL", "");
        String check_url = CheckInputURL(manga_url);
        if (check_url != null) {
            System.out.println(check_url);
            return;
        }

        // Get the output mode, and check that it has a valid value
        String mode = myPrefs.get("MODE", "CBZ");
        // RAW and NULL are the only modes that reach the per-chapter folder branch further down.
        // Every other value except PDF is forced to CBZ, so a typo silently gives CBZ output.
        if (mode.equalsIgnoreCase("RAW") || mode.equalsIgnoreCase("NULL")) {
            // Raw downloads can't be packed into a single file
            if (myPrefs.get("SINGLE", "0").equalsIgnoreCase("1")) {
                System.out.println(utils.bundle.getString("error_not_pdf_cbz"));
                return;
            }
        } else if (!mode.equalsIgnoreCase("PDF")) {
            mode = "CBZ";
        }

        // Get the PDF quality value and convert it to Float (for later usage).
        String pdfq = myPrefs.get("PDFQ", "9");
        Float fpdfq;
        try {
            // PDFQ is read in tenths: "9" gives 0.9 and "7" gives 0.7. Only text that is not a
            // number falls back to 0.9; any numeric value is divided by ten as it is.
            fpdfq = Float.parseFloat(pdfq) / 10.0f;
        } catch (Exception ex) {
            // Well, too bad it's not a number! Set the default!
            fpdfq = 0.9f;
        }

        // Get the output folder and see if we can write to it (see if it exists!).
        String output = myPrefs.get("OUTPUT", ".");
        try {
            File dir = new File(output);
            if (!(dir.exists() && dir.canWrite() && dir.isDirectory())) {
                System.out.println(utils.bundle.getString("cmd_error4"));
                return;
            }
        } catch (Exception e) {
            System.out.println(utils.bundle.getString("cmd_error4"));
            return;
        }

        // Extract the chapter list (it is packed in a single line, so we have
        // a little job to do to get our raw chapter list).
        String chapters_line = myPrefs.get("CHAPTERS", null);
        if (chapters_line == null) {
            System.out.println(utils.bundle.getString("cmd_error5"));
            return;
        }

        // This is our raw chapter list. It will be "unpacked" later.
        ArrayList<Integer> clist = new ArrayList<>(0);

        // An empty CHAPTERS value splits into one empty string, which fails as -1. "ALL" anywhere
        // in the list makes the other numbers irrelevant, but a malformed entry elsewhere still
        // aborts.
        String[] chap_vir = chapters_line.split(",");   // virgole = commas
        boolean all = false;                            // Do we want all chapters?

        // Let's "unpack" our raw chapter list
        for (int i = 0; i < chap_vir.length; i++) {

            String c = chap_vir[i];
            // String.split drops trailing empty strings. "5;" is therefore read as the single
            // chapter 5, while ";5" gives an empty start and fails as -1.
            String[] chap_point = c.split(";");     // punti e virgola = semicolon

            if (chap_point.length == 1) {

                // If it's ALL, then we aren't going to modify the chapter list.
                if (chap_point[0].equalsIgnoreCase("ALL")) {
                    all = true;
                } else {
                    // Else, we assume it's a chapter number.
                    int cn = GetInteger(chap_point[0]);
                    if (cn == -1) {
                        System.out.println(utils.bundle.getString("cmd_error6"));
                        return;
                    } else {
                        clist.add(cn);
                    }
                }

            } else if (chap_point.length == 2) {

                // We have a chapter range. For example "1;5" means chapters
                // from 1 to 5 included. We'll need to unpack that range
                // because the downloader works chapter per chapter.
                int start = GetInteger(chap_point[0]);
                int end = GetInteger(chap_point[1]);

                if ((start < 0) || (end < 0)) {
                    System.out.println(utils.bundle.getString("cmd_error6"));
                    return;
                } else {
                    // The range is inclusive, so "1;5" adds 1,2,3,4,5. A reversed range such as
                    // "5;1" adds nothing and raises no error.
                    for (int y = start; y <= end; y++) {
                        clist.add(y);
                    }
                }
            } else {
                // Something isn't right. Exit!
                System.out.println(utils.bundle.getString("cmd_error6"));
                return;
            }
        }

        // Get the manga ID from the URL
        System.out.println(utils.bundle.getString("getting"));

        String manga_id = utils.GetMangaID(manga_url);
        if (manga_id == null) {
            System.out.println(utils.bundle.getString("mid_error_text"));
            return;
        }

        // Get the JSON with the full chapter list for this manga
        System.out.println(utils.bundle.getString("getting_chapter"));

        // Are we going to download from perveden.com?
        perveden = manga_url.contains("perveden.com");

        // Request the JSON file
        String response = utils.URLRequest((perveden ? "http://www.perveden.com/api/manga/" : "http://www.mangaeden.com/api/manga/") + manga_id + "/");
        // A null reply from the manga API ends the run, since no chapter can be resolved without
        // it.
        if (response == null) {
            System.out.println(utils.bundle.getString("error_null_result"));
            return;
        }

        ArrayList<Chapter> chapters_list = new ArrayList<Chapter>(0);
        String alias = "unknown";

        // Try to parse the JSON array we got earlier.
        try {
            // A reply without a "chapters" array throws here and ends the run with error_ch_list.
            JSONObject j = JSONObject.fromObject(response);          // Create a JSON object

            chapters_list = utils.ParseChaptersList(j.getJSONArray("chapters"));
            // Without an alias the folder and single-file name fall back to "unknown".
            alias = j.optString("alias", "unknown");
        } catch (Exception ex) {
            System.out.println(utils.bundle.getString("error_ch_list"));
            return;
        }

        int[] indici;

        // Now we'll check if a chapter exists and so can be downloaded 
        // or not. We (obviously) can't download a chapter that doesn't exist.
        if (!all) {
            // we don't want ALL chapters.
            indici = new int[clist.size()];

            for (int i = 0; i < clist.size(); i++) {
                indici[i] = clist.get(i);
                // Each requested number is used as a 0-based position in chapters_list, not as a
                // chapter label. With 40 chapters only 0 to 39 pass, and the first value out of
                // range stops the whole run before any download. Repeated numbers pass the check
                // and are fetched again.
                if (indici[i] < 0 || indici[i] >= chapters_list.size()) {
                    // This chapter doesn't exist.
                    System.out.println(utils.bundle.getString("cmd_error5"));
                    return;
                }
            }
        } else {
            // ALL chapters. Just trust me.
            System.out.println(utils.bundle.getString("warning_all_CL"));

            // With ALL every chapter is downloaded, in the order ParseChaptersList returned them,
            // and any numbers parsed from CHAPTERS are ignored.
            indici = new int[chapters_list.size()];
            for (int i = 0; i < chapters_list.size(); i++) {
                indici[i] = i;
            }
        }

        // Generate the download folder
        String base_output_folder = output + File.separator + alias;
        String output_folder;

        File f = new File(base_output_folder);
        // base_output_folder always contains a separator, so getParentFile is non-null and is the
        // OUTPUT folder. It is checked for writability before any folder is created.
        if (!f.getParentFile().canWrite()) {
            // We can't write in this directory!
            System.out.println(utils.bundle.getString("error_writing"));
            return;
        }

        if (f.exists()) {
            // The output folder already exists. We'll try to fix the problem
            // adding a number to its name.
            int suffix = 1;
            // The first name tried is "-2", because suffix is incremented before the check. If
            // "alias" and "alias-2" exist, the output goes to "alias-3".
            while (f.exists()) {
                suffix++;
                f = new File(base_output_folder + "-" + String.valueOf(suffix));
            }

            // Ok, the new folder name has been found. We'll try to create the
            // output folder now!
            output_folder = base_output_folder + "-" + String.valueOf(suffix);
            System.out.println(utils.bundle.getString("cmd_error_output_folder_autofix") + " \"" + output_folder + "\"");

            if (!utils.CreateDirs(output_folder)) {
                System.out.println(utils.bundle.getString("mkdir_error_text"));
                return;
            }
        } else {
            // The output folder does not exist. We'll try to create it.
            output_folder = base_output_folder;
            if (!utils.CreateDirs(output_folder)) {
                System.out.println(utils.bundle.getString("mkdir_error_text"));
                return;
            }
        }

        // The download starts here
        ArrayList<String> error_log = new ArrayList<String>(0);

        // First of all, we check if we are going to create a single PDF, CBZ 
        // or we'll write all the downloaded pages to the harddisk.
        if (myPrefs.get("SINGLE", "0").equalsIgnoreCase("1")) {

            // Here we create a single PDF or CBZ file for all chapters
            // (raw output was rejected earlier).

            System.out.println(utils.bundle.getString("start_download"));

            if (mode.equalsIgnoreCase("PDF")) {
                try {

                    // One document collects the pages of every selected chapter in order. Nothing
                    // is written to disk until createPdf after the last chapter.
                    XSPDF xsPDF = new XSPDF();

                    // We will download all chapters, sequentially.
                    for (int i = 0; i < indici.length; i++) {

                        // Get the current chapter
                        Chapter ch = chapters_list.get(indici[i]);

                        // Get the chapter pages URLs
                        String result = utils.URLRequest((perveden ? "http://www.perveden.com/api/chapter/" : "http://www.mangaeden.com/api/chapter/") + ch.id + "/");

                        if (result == null) {
                            // The result is null! Perhaps the internet connection is down,
                            // perhaps we got the wrong chapter id. Who cares. Log the error!
                            // And continue with the next chapter.
                            error_log.add(utils.bundle.getString("chapter") + " " + ch.number + " (" + utils.bundle.getString("error_null_result") + ")");

                        } else {

                            // Parse the JSON string we got in order to extract and store
                            // the page links.
                            try {
                                JSONObject j = JSONObject.fromObject(result);            // Create a JSON object

                                Map<Integer, String> pages = utils.ParseChapterPages(j, perveden);

                                // We will simply DOWNLOAD each page, one by one.
                                int con = 0;
                                double pca = pages.size();

                                System.out.println();
                                for (Entry<Integer, String> entry : pages.entrySet()) {

                                    con++;
                                    double pcc = con;
                                    // Progress is the count of pages handled so far over the
                                    // total. On page 2 of 3 it prints 67%. The trailing \r makes
                                    // each update overwrite the same console line. An empty page
                                    // map never enters the loop, so no division by zero occurs.
                                    double pc = pcc / pca;

                                    System.out.print(utils.bundle.getString("chapter") + " [" + String.valueOf(i + 1) + "/" + indici.length + "] - " + utils.bundle.getString("download_progress") + " " + utils.bundle.getString("page") + " " + String.format("%.0f", pcc) + " " + utils.bundle.getString("of") + " " + String.format("%.0f", pca) + " [" + Math.round(pc * 100.0d) + "%]\r");

                                    try {
                                        // Create a URL using the given link
                                        URL url = new URL(entry.getValue());
                                        // ImageIO.read returns null when no reader handles the
                                        // data, so getWidth then throws. The catch below reports
                                        // that page as a download error.
                                        BufferedImage image = ImageIO.read(url);

                                        int width = image.getWidth();
                                        int height = image.getHeight();

                                        // Each page is redrawn onto an opaque RGB image before it
                                        // reaches XSPDF, so any alpha channel or indexed palette
                                        // of the source is dropped.
                                        BufferedImage newImage = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);

                                        Graphics g = newImage.getGraphics();
                                        g.drawImage(image, 0, 0, null);
                                        g.dispose();

                                        xsPDF.newPage();
                                        xsPDF.setPageSize(width, height);
                                        xsPDF.setPageMargin(XS.NO_MARGIN);
                                        xsPDF.setImageCompressionQuality(fpdfq);
                                        xsPDF.setImage(newImage, 0, 0, width, height, 0);

                                    } catch (Exception ex) {
                                        error_log.add(utils.bundle.getString("chapter") + " " + ch.number + ": " + utils.bundle.getString("page") + String.format(" %03d", entry.getKey()) + " (" + utils.bundle.getString("error_downloading") + ")");
                                    }
                                }

                            } catch (Exception ex) {
                                error_log.add(utils.bundle.getString("chapter") + " " + ch.number + " (" + ex.getLocalizedMessage() + ")");
                            }
                        }
                    }
                    // This runs even if some chapters or pages failed. Those appear only in the
                    // error log printed afterwards.
                    xsPDF.createPdf(output_folder + File.separator + alias + ".pdf");

                    System.out.println();
                    System.out.println(utils.bundle.getString("dld_ok"));
                    System.out.println();

                    if (error_log.size() > 0) {
                        System.out.println(utils.bundle.getString("error_log_not_empty"));
                        for (int x = 0; x < error_log.size(); x++) {
                            System.out.println("[" + utils.bundle.getString("error") + "] " + error_log.get(x));
                        }

                    }

                } catch (Exception ex) {
                    // An exception escaping to here, e.g. from createPdf, skips both the success
                    // message and the error log listing.
                    System.out.println();
                    System.out.println(utils.bundle.getString("error_single_file"));
                }

            } else {
                try {
                    byte[] buffer = new byte[1024];
                    // One archive holds all selected chapters. Pages that fail are logged and left
                    // out, not written as empty entries.
                    FileOutputStream fos = new FileOutputStream(output_folder + File.separator + alias + ".cbz");
                    ZipOutputStream zos = new ZipOutputStream(fos);

                    // We will download all chapters, sequentially.

                    for (int i = 0; i < indici.length; i++) {

                        // Get the current chapter
                        Chapter ch = chapters_list.get(indici[i]);

                        // Get the chapter pages URLs
                        String result = utils.URLRequest((perveden ? "http://www.perveden.com/api/chapter/" : "http://www.mangaeden.com/api/chapter/") + ch.id + "/");

                        if (result == null) {
                            // The result is null! Perhaps the internet connection is down,
                            // perhaps we got the wrong chapter id. Who cares. Log the error!
                            // And continue with the next chapter.
                            error_log.add(utils.bundle.getString("chapter") + " " + ch.number + " (" + utils.bundle.getString("error_null_result") + ")");

                        } else {

                            // Parse the JSON string we got in order to extract and store
                            // the page links.
                            try {
                                JSONObject j = JSONObject.fromObject(result);            // Create a JSON object
                                Map<Integer, String> pages = utils.ParseChapterPages(j, perveden);

                                // We will simply DOWNLOAD each page, one by one.
                                int con = 0;
                                double pca = pages.size();

                                System.out.println();
                                for (Entry<Integer, String> entry : pages.entrySet()) {

                                    con++;
                                    double pcc = con;
                                    double pc = pcc / pca;

                                    // The extension is the last four characters of the page URL.
                                    // "p1.jpg" gives ".jpg" unchanged, and "p1.jpeg" gives "jpeg",
                                    // which becomes ".jpeg". A URL shorter than four characters
                                    // throws, and the per-chapter catch below logs it.
                                    String ext = entry.getValue().substring(entry.getValue().length() - 4);
                                    if (!ext.startsWith(".")) {
                                        ext = "." + ext;
                                    }

                                    // Inside the single archive every page sits under a folder
                                    // named after its chapter, e.g. "12/007.jpg", so pages of
                                    // different chapters cannot clash. The %03d padding keeps keys
                                    // up to 999 sorting in page order.
                                    String title = ch.number + "/" + String.format("%03d", entry.getKey()) + ext;

                                    System.out.print(utils.bundle.getString("chapter") + " [" + String.valueOf(i + 1) + "/" + indici.length + "] - " + utils.bundle.getString("download_progress") + " " + utils.bundle.getString("page") + " " + String.format("%.0f", pcc) + " " + utils.bundle.getString("of") + " " + String.format("%.0f", pca) + " [" + Math.round(pc * 100.0d) + "%]\r");

                                    try {
                                        // Create a URL using the given link
                                        URL url = new URL(entry.getValue());

                                        // Open a connection to that URL
                                        URLConnection conn = url.openConnection();
                                        // The 10-second limit applies to establishing the
                                        // connection only. Reads from the stream use the
                                        // connection's own read timeout.
                                        conn.setConnectTimeout(10000);

                                        // Make sure that our URLConnection is not broken
                                        if (conn.getContentLength() != 0) {
                                            ZipEntry ze = new ZipEntry(title);
                                            zos.putNextEntry(ze);

                                            // Get the InputStream from the URLConnection
                                            try (BufferedInputStream inputStream = new BufferedInputStream(conn.getInputStream())) {

                                                // Read the InputStream in chunks of up to 1024 bytes and save them
                                                // to the output file.
                                                int bytesRead;
                                                while ((bytesRead = inputStream.read(buffer)) != -1) {
                                                    zos.write(buffer, 0, bytesRead);
                                                }
                                            }

                                        } else {
                                            error_log.add(utils.bundle.getString("chapter") + " " + ch.number + ": " + utils.bundle.getString("page") + String.format(" %03d", entry.getKey()) + " (" + utils.bundle.getString("error_0byte") + ")");
                                        }

                                    } catch (Exception ex) {
                                        error_log.add(utils.bundle.getString("chapter") + " " + ch.number + ": " + utils.bundle.getString("page") + String.format(" %03d", entry.getKey()) + " (" + utils.bundle.getString("error_downloading") + ")");
                                    }
                                }

                            } catch (Exception ex) {
                                error_log.add(utils.bundle.getString("chapter") + " " + ch.number + " (" + ex.getLocalizedMessage() + ")");
                            }
                        }
                    }

                    // putNextEntry closes the previous entry on its own, so only the last open
                    // entry needs closing here. close() also closes the underlying file stream.
                    zos.closeEntry();
                    zos.close();

                    System.out.println();
                    System.out.println(utils.bundle.getString("dld_ok"));
                    System.out.println();

                    if (error_log.size() > 0) {
                        System.out.println(utils.bundle.getString("error_log_not_empty"));
                        for (int x = 0; x < error_log.size(); x++) {
                            System.out.println("[" + utils.bundle.getString("error") + "] " + error_log.get(x));
                        }

                    }

                } catch (Exception ex) {
                    // A failure here, e.g. the .cbz file cannot be opened, drops the error log
                    // collected so far without printing it.
                    System.out.println();
                    System.out.println(utils.bundle.getString("error_single_file"));
                }
            }
        } else {

            // Multiple file output. One chapter = One CBZ/PDF/FOLDER

            System.out.println(utils.bundle.getString("start_download"));

            // We will download all chapters, sequentially.

            for (int i = 0; i < indici.length; i++) {

                // Get the current chapter
                Chapter ch = chapters_list.get(indici[i]);

                // Get the chapter pages URLs
                String result = utils.URLRequest((perveden ? "http://www.perveden.com/api/chapter/" : "http://www.mangaeden.com/api/chapter/") + ch.id + "/");

                if (result == null) {
                    // The result is null! Perhaps the internet connection is down,
                    // perhaps we got the wrong chapter id. Who cares. Log the error!
                    // And continue with the next chapter.
                    error_log.add(utils.bundle.getString("chapter") + " " + ch.number + " (" + utils.bundle.getString("error_null_result") + ")");

                } else {

                    // Parse the JSON string we got in order to extract and store
                    // the page links.
                    try {
                        JSONObject j = JSONObject.fromObject(result);            // Create a JSON object

                        Map<Integer, String> pages = utils.ParseChapterPages(j, perveden);

                        // We want to save the given chapter as CBZ file.
                        if (mode.equalsIgnoreCase("CBZ")) {

                            byte[] buffer = new byte[1024];

                            // We will simply DOWNLOAD each page, one by one.
                            int con = 0;
                            double pca = pages.size();

                            System.out.println();

                            try {

                                // Create a file output stream and a ZipOutputStream, in order to
                                // download the chapter as a CBZ (=ZIP) file.
                                FileOutputStream fos = new FileOutputStream(output_folder + File.separator + ch.number + ".cbz");
                                ZipOutputStream zos = new ZipOutputStream(fos);

                                for (Entry<Integer, String> entry : pages.entrySet()) {

                                    String ext = entry.getValue().substring(entry.getValue().length() - 4);
                                    if (!ext.startsWith(".")) {
                                        ext = "." + ext;
                                    }

                                    // Here there is one archive per chapter, so the entry name is
                                    // just the padded page key, e.g. key 7 with ".png" gives
                                    // "007.png".
                                    String title = String.format("%03d", entry.getKey()) + ext;

                                    con++;
                                    double pcc = con;
                                    double pc = pcc / pca;

                                    System.out.print(utils.bundle.getString("chapter") + " [" + String.valueOf(i + 1) + "/" + indici.length + "] - " + utils.bundle.getString("download_progress") + " " + utils.bundle.getString("page") + " " + String.format("%.0f", pcc) + " " + utils.bundle.getString("of") + " " + String.format("%.0f", pca) + " [" + Math.round(pc * 100.0d) + "%]\r");

                                    try {
                                        // Create a URL using the given link
                                        URL url = new URL(entry.getValue());

                                        // Open a connection to that URL
                                        URLConnection conn = url.openConnection();
                                        conn.setConnectTimeout(10000);

                                        // Make sure that our URLConnection is not broken
                                        if (conn.getContentLength() != 0) {
                                            ZipEntry ze = new ZipEntry(title);
                                            zos.putNextEntry(ze);

                                            // Get the InputStream from the URLConnection
                                            try (BufferedInputStream inputStream = new BufferedInputStream(conn.getInputStream())) {

                                                // Read the InputStream in chunks of up to 1024 bytes and save them
                                                // to the output file.
                                                int bytesRead;
                                                while ((bytesRead = inputStream.read(buffer)) != -1) {
                                                    zos.write(buffer, 0, bytesRead);
                                                }
                                            }

                                        } else {
                                            error_log.add(utils.bundle.getString("chapter") + " " + ch.number + ": " + utils.bundle.getString("page") + String.format(" %03d", entry.getKey()) + " (" + utils.bundle.getString("error_0byte") + ")");
                                        }

                                    } catch (Exception ex) {
                                        error_log.add(utils.bundle.getString("chapter") + " " + ch.number + ": " + utils.bundle.getString("page") + String.format(" %03d", entry.getKey()) + " (" + utils.bundle.getString("error_downloading") + ")");
                                    }
                                }

                                zos.closeEntry();
                                zos.close();

                            } catch (Exception ex) {
                                error_log.add(utils.bundle.getString("chapter") + " " + ch.number + " (" + ex.getLocalizedMessage() + ")");
                            }

                        } else if (mode.equalsIgnoreCase("PDF")) {

                            // A new document per chapter, so one chapter's pages never end up in
                            // another chapter's file.
                            XSPDF xsPDF = new XSPDF();

                            // We will simply DOWNLOAD each page, one by one.
                            int con = 0;
                            double pca = pages.size();

                            System.out.println();

                            try {

                                // We will simply DOWNLOAD each page, one by one.
                                for (Entry<Integer, String> entry : pages.entrySet()) {

                                    con++;
                                    double pcc = con;
                                    double pc = pcc / pca;

                                    System.out.print(utils.bundle.getString("chapter") + " [" + String.valueOf(i + 1) + "/" + indici.length + "] - " + utils.bundle.getString("download_progress") + " " + utils.bundle.getString("page") + " " + String.format("%.0f", pcc) + " " + utils.bundle.getString("of") + " " + String.format("%.0f", pca) + " [" + Math.round(pc * 100.0d) + "%]\r");

                                    try {
                                        // Create a URL using the given link
                                        URL url = new URL(entry.getValue());
                                        // ImageIO.read returns null for data it cannot decode, and
                                        // the next line then throws into the per-page catch. That
                                        // page is skipped and the rest of the chapter still goes
                                        // into the PDF.
                                        BufferedImage image = ImageIO.read(url);

                                        int width = image.getWidth();
                                        int height = image.getHeight();

                                        BufferedImage newImage = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);

                                        Graphics g = newImage.getGraphics();
                                        g.drawImage(image, 0, 0, null);
                                        g.dispose();

                                        xsPDF.newPage();
                                        xsPDF.setPageSize(width, height);
                                        xsPDF.setPageMargin(XS.NO_MARGIN);
                                        xsPDF.setImageCompressionQuality(fpdfq);
                                        xsPDF.setImage(newImage, 0, 0, width, height, 0);

                                    } catch (Exception ex) {
                                        error_log.add(utils.bundle.getString("chapter") + " " + ch.number + ": " + utils.bundle.getString("page") + String.format(" %03d", entry.getKey()) + " (" + utils.bundle.getString("error_downloading") + ")");
                                    }
                                }

                                // The chapter's PDF is written once, after all its pages are
                                // tried. Failed pages are simply missing from it.
                                xsPDF.createPdf(output_folder + File.separator + ch.number + ".pdf");
                            } catch (Exception ex) {
                                error_log.add(utils.bundle.getString("chapter") + " " + ch.number + " (" + ex.getLocalizedMessage() + ")");
                            }

                        } else {

                            // We want to download the chapter as a folder
                            byte[] buffer = new byte[1024];

                            // We will simply DOWNLOAD each page, one by one.
                            int con = 0;
                            double pca = pages.size();

                            System.out.println();

                            try {

                                // Each chapter's pages go into a subfolder named after the chapter
                                // number, inside the folder created above.
                                String folder = output_folder + File.separator + ch.number;

                                // Try to create the folder
                                if (!utils.CreateDirs(folder)) {
                                    // If the subfolder cannot be created, the whole chapter is
                                    // skipped and logged, and the run continues.
                                    error_log.add(utils.bundle.getString("chapter") + " " + ch.number + " (" + utils.bundle.getString("error_creating_folder") + ")");
                                } else {

                                    for (Entry<Integer, String> entry : pages.entrySet()) {

                                        String ext = entry.getValue().substring(entry.getValue().length() - 4);
                                        if (!ext.startsWith(".")) {
                                            ext = "." + ext;
                                        }

                                        String title = String.format("%03d", entry.getKey()) + ext;

                                        con++;
                                        double pcc = con;
                                        double pc = pcc / pca;

                                        System.out.print(utils.bundle.getString("chapter") + " [" + String.valueOf(i + 1) + "/" + indici.length + "] - " + utils.bundle.getString("download_progress") + " " + utils.bundle.getString("page") + " " + String.format("%.0f", pcc) + " " + utils.bundle.getString("of") + " " + String.format("%.0f", pca) + " [" + Math.round(pc * 100.0d) + "%]\r");

                                        try {
                                            // Create a URL using the given link
                                            URL url = new URL(entry.getValue());

                                            // Open a connection to that URL
                                            URLConnection conn = url.openConnection();
                                            conn.setConnectTimeout(10000);

                                            // Make sure that our URLConnection is not broken
                                            if (conn.getContentLength() != 0) {

                                                try (FileOutputStream fos = new FileOutputStream(folder + File.separator + title);

                                                     // Get the InputStream from the URLConnection
                                                     BufferedInputStream inputStream = new BufferedInputStream(conn.getInputStream())) {

                                                    // Read the InputStream in chunks of up to 1024 bytes and save them
                                                    // to the output file.
                                                    int bytesRead;
                                                    while ((bytesRead = inputStream.read(buffer)) != -1) {
                                                        fos.write(buffer, 0, bytesRead);
                                                    }
                                                }

                                            } else {
                                                error_log.add(utils.bundle.getString("chapter") + " " + ch.number + ": " + utils.bundle.getString("page") + String.format(" %03d", entry.getKey()) + " (" + utils.bundle.getString("error_0byte") + ")");
                                            }
                                        } catch (Exception ex) {
                                            error_log.add(utils.bundle.getString("chapter") + " " + ch.number + ": " + utils.bundle.getString("page") + String.format(" %03d", entry.getKey()) + " (" + utils.bundle.getString("error_downloading") + ")");
                                        }
                                    }
                                }
                            } catch (Exception ex) {
                                error_log.add(utils.bundle.getString("chapter") + " " + ch.number + " (" + ex.getLocalizedMessage() + ")");
                            }
                        }
                    } catch (Exception ex) {
                        error_log.add(utils.bundle.getString("chapter") + " " + ch.number + " (" + ex.getLocalizedMessage() + ")");
                    }
                }
            }

            // The completion message is printed even when chapters failed. Failures are only
            // visible in the list that follows.
            System.out.println();
            System.out.println(utils.bundle.getString("dld_ok"));
            System.out.println();

            if (error_log.size() > 0) {
                System.out.println(utils.bundle.getString("error_log_not_empty"));
                for (int x = 0; x < error_log.size(); x++) {
                    System.out.println("[" + utils.bundle.getString("error") + "] " + error_log.get(x));
                }

            }
        }
    }
}
