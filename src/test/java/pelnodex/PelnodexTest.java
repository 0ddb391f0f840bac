/*
 * Runs the program through CommandLine with -c and an exported preferences XML, capturing
 * System.out. The site is MangaSiteStub, which serves a folder of generated JPEGs. The http and
 * https proxy properties point at the stub, and the trust store points at trust.jks. start builds
 * the site once: chapters 1 to 3 of my-manga with c + 1 pages each, a broken chapter whose page 0
 * is empty, and an update file that says 1.1. Each test takes a new output folder and a new prefs
 * file number from the shared counter n. The user preferences root is moved into the temp folder.
 */
package pelnodex;

import static org.junit.jupiter.api.Assertions.*;

import java.awt.image.BufferedImage;
import java.io.*;
import java.net.ServerSocket;
import java.nio.file.Files;
import java.util.*;
import java.util.prefs.Preferences;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

import javax.imageio.ImageIO;
import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JPanel;

import org.apache.pdfbox.Loader;
import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.PDPage;
import org.apache.pdfbox.pdmodel.graphics.image.PDImageXObject;
import org.junit.jupiter.api.*;
import org.junit.jupiter.api.io.TempDir;

import stubs.MangaSiteStub;

/** pelnodex run as its main runs it, against the stand-in site reached through the proxy settings. */
class PelnodexTest {

    /**
     * Being static, the folder is shared by every test in the class and exists before start runs.
     */
    @TempDir static File dir;
    static File site;
    static MangaSiteStub stub;
    /**
     * The logs are checked against messages from this bundle rather than against literal text.
     */
    static final ResourceBundle MSG = ResourceBundle.getBundle("pelnodex/Bundle");
    static final String URL = "http://www.mangaeden.com/en/en-manga/my-manga/";
    /**
     * One counter numbers both the prefs files and the output folders, so no name repeats within a
     * run.
     */
    static int n;

    @BeforeAll
    static void start() throws Exception {
        // Must be set before Preferences is first used to have any effect.
        System.setProperty("java.util.prefs.userRoot", new File(dir, "userprefs").getPath());
        site = new File(dir, "site");
        // my-manga: chapters 1 to 3, chapter c with c+1 pages, each of its own size
        for (int c = 1; c <= 3; c++)
            for (int p = 0; p <= c; p++)
                draw(new File(site, "my-manga/" + c + "/p" + p + ".jpg"), 60 + 20 * c, 80 + 10 * p);
        draw(new File(site, "broken/1/p1.jpg"), 50, 50);
        // An empty page, for the zero-byte case at the end of the argument test.
        Files.write(new File(site, "broken/1/p0.jpg").toPath(), new byte[0]);
        new File(site, "Updates").mkdir();
        // The version that CheckForUpdates compares against.
        Files.writeString(new File(site, "Updates/pelnodex").toPath(), "1.1\n");
        // Port 0 lets the stub pick a free port, which getPort reports.
        stub = new MangaSiteStub(site, 0, new File(dir, "trust.jks"));
        for (String p : new String[] {"http", "https"}) {
            System.setProperty(p + ".proxyHost", "127.0.0.1");
            System.setProperty(p + ".proxyPort", String.valueOf(stub.getPort()));
        }
        // The trust store at the path given to the stub, used for https through the proxy.
        System.setProperty("javax.net.ssl.trustStore", new File(dir, "trust.jks").getPath());
    }

    @AfterAll
    static void stop() throws IOException {
        stub.close();
        // Clears every property set in start, so later test classes get the default JVM
        // networking.
        for (String p : new String[] {"http.proxyHost", "http.proxyPort", "https.proxyHost", "https.proxyPort", "javax.net.ssl.trustStore"})
            System.clearProperty(p);
    }

    static void draw(File f, int w, int h) throws IOException {
        f.getParentFile().mkdirs();
        BufferedImage img = new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);
        img.getGraphics().fillOval(5, 5, w - 10, h - 10);
        ImageIO.write(img, "jpg", f);
    }

    static byte[] page(int c, int p) throws IOException {
        return Files.readAllBytes(new File(site, "my-manga/" + c + "/p" + p + ".jpg").toPath());
    }

    static String run(String... args) throws Exception {
        PrintStream old = System.out;
        ByteArrayOutputStream b = new ByteArrayOutputStream();
        // The stream autoflushes, and the finally block restores System.out even if CommandLine
        // throws.
        System.setOut(new PrintStream(b, true));
        try {
            // The constructor runs the whole program, just as main would.
            new CommandLine(args);
        } finally {
            System.setOut(old);
        }
        return b.toString();
    }

    /** Writes a preferences export with the given entries (over URL, OUTPUT, CHAPTERS defaults) and runs -c on it. */
    static String download(File out, String... entries) throws Exception {
        // An entry written "KEY=value" replaces or adds that key, and a bare "KEY" removes it. The
        // missing-chapters case uses the bare form.
        Map<String, String> prefs = new LinkedHashMap<>(Map.of("URL", URL, "OUTPUT", out.getPath(), "CHAPTERS", "0"));
        for (String e : entries) {
            String[] kv = e.split("=", 2);
            if (kv.length == 1) prefs.remove(kv[0]); else prefs.put(kv[0], kv[1]);
        }
        // Builds the preferences DTD format by hand. The values are not escaped, so entries must
        // not contain quotes, ampersands or angle brackets.
        StringBuilder xml = new StringBuilder("<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n<!DOCTYPE preferences SYSTEM "
                + "\"http://java.sun.com/dtd/preferences.dtd\">\n<preferences EXTERNAL_XML_VERSION=\"1.0\"><root type=\"user\"><map/>"
                + "<node name=\"PelnoDex\"><map>\n");
        prefs.forEach((k, v) -> xml.append("<entry key=\"" + k + "\" value=\"" + v + "\"/>\n"));
        File f = new File(dir, "prefs" + (++n) + ".xml");
        Files.writeString(f.toPath(), xml + "</map></node></root></preferences>\n");
        // Clears the node so that values imported by an earlier test cannot fill keys this file
        // leaves out.
        Preferences.userRoot().node("PelnoDex").clear();
        return run("-c", f.getPath());
    }

    static File out() {
        File out = new File(dir, "out" + (++n));
        out.mkdirs();
        return out;
    }

    static void assertZip(File zip, String[] names, byte[][] data) throws IOException {
        try (ZipFile z = new ZipFile(zip)) {
            // Entries are compared in the order they appear in the archive, by name and then by
            // bytes.
            List<? extends ZipEntry> entries = Collections.list(z.entries());
            assertEquals(names.length, entries.size());
            for (int i = 0; i < names.length; i++) {
                assertEquals(names[i], entries.get(i).getName());
                assertArrayEquals(data[i], z.getInputStream(entries.get(i)).readAllBytes());
            }
        }
    }

    /** Each page of the PDF holds one image of the page's size; sizes as {width, height} in order. */
    static void assertPdf(File pdf, int[][] sizes) throws IOException {
        try (PDDocument doc = Loader.loadPDF(pdf)) {
            assertEquals(sizes.length, doc.getNumberOfPages());
            for (int i = 0; i < sizes.length; i++) {
                PDPage p = doc.getPage(i);
                // The media box matches the image's pixel size, at one point per pixel.
                assertEquals(sizes[i][0], p.getMediaBox().getWidth(), 0.01);
                assertEquals(sizes[i][1], p.getMediaBox().getHeight(), 0.01);
                // Checks only the first XObject on each page.
                PDImageXObject img = (PDImageXObject) p.getResources().getXObject(p.getResources().getXObjectNames().iterator().next());
                assertEquals(sizes[i][0], img.getWidth());
            }
        }
    }

    @Test
    void cbzPerChapterForAChapterList() throws Exception {
        File out = out();
        // The comma list holds zero-based indices, so 0 and 2 select chapters 1 and 3, saved as
        // 001 and 003.
        String log = download(out, "MODE=CBZ", "CHAPTERS=0,2");
        assertTrue(log.contains(MSG.getString("dld_ok")), log);
        assertFalse(log.contains(MSG.getString("error_log_not_empty")), log);
        assertEquals(List.of("001.cbz", "003.cbz"), sorted(new File(out, "my-manga")));
        // Pages are stored under their index, and their bytes match the served files exactly.
        assertZip(new File(out, "my-manga/001.cbz"), new String[] {"000.jpg", "001.jpg"}, new byte[][] {page(1, 0), page(1, 1)});
        assertZip(new File(out, "my-manga/003.cbz"), new String[] {"000.jpg", "001.jpg", "002.jpg", "003.jpg"},
                new byte[][] {page(3, 0), page(3, 1), page(3, 2), page(3, 3)});
    }

    @Test
    void pdfPerChapterForARange() throws Exception {
        File out = out();
        // "1;2" is an inclusive range of indices, giving chapters 2 and 3. Chapter 2 is 100 wide,
        // with heights 80, 90 and 100.
        download(out, "MODE=PDF", "PDFQ=8", "CHAPTERS=1;2");
        assertEquals(List.of("002.pdf", "003.pdf"), sorted(new File(out, "my-manga")));
        assertPdf(new File(out, "my-manga/002.pdf"), new int[][] {{100, 80}, {100, 90}, {100, 100}});
        assertPdf(new File(out, "my-manga/003.pdf"), new int[][] {{120, 80}, {120, 90}, {120, 100}, {120, 110}});
    }

    @Test
    void rawFoldersForAllChaptersFromPerveden() throws Exception {
        File out = out();
        // ALL selects every chapter and logs a warning.
        String log = download(out, "URL=http://www.perveden.com/en/en-manga/my-manga/", "MODE=RAW", "CHAPTERS=ALL");
        assertTrue(log.contains(MSG.getString("warning_all_CL")), log);
        assertEquals(List.of("001", "002", "003"), sorted(new File(out, "my-manga")));
        for (int c = 1; c <= 3; c++) {
            File ch = new File(out, "my-manga/00" + c);
            // Chapter c has c + 1 files, named 00p.jpg.
            assertEquals(c + 1, ch.list().length);
            for (int p = 0; p <= c; p++)
                assertArrayEquals(page(c, p), Files.readAllBytes(new File(ch, "00" + p + ".jpg").toPath()));
        }
    }

    @Test
    void singleCbzForAllChaptersAndAnExistingFolderGetsMinus2() throws Exception {
        File out = out();
        // In a single CBZ, each chapter's pages sit in a folder named after the chapter.
        download(out, "MODE=CBZ", "SINGLE=1", "CHAPTERS=0;1");
        String[] names = {"001/000.jpg", "001/001.jpg", "002/000.jpg", "002/001.jpg", "002/002.jpg"};
        byte[][] data = {page(1, 0), page(1, 1), page(2, 0), page(2, 1), page(2, 2)};
        assertZip(new File(out, "my-manga/my-manga.cbz"), names, data);

        // The second run writes to the same output folder. Because my-manga already exists, the
        // files go to my-manga-2, and the autofix message is logged.
        String log = download(out, "MODE=CBZ", "SINGLE=1", "CHAPTERS=0;1");
        assertTrue(log.contains(MSG.getString("cmd_error_output_folder_autofix")), log);
        assertZip(new File(out, "my-manga-2/my-manga.cbz"), names, data);
    }

    @Test
    void singlePdfForAllChapters() throws Exception {
        File out = out();
        // The pages follow the list order, chapter 3 then chapter 1: four pages 120 wide, then two
        // pages 80 wide.
        download(out, "MODE=PDF", "SINGLE=1", "CHAPTERS=2,0");
        assertEquals(List.of("my-manga.pdf"), sorted(new File(out, "my-manga")));
        assertPdf(new File(out, "my-manga/my-manga.pdf"),
                new int[][] {{120, 80}, {120, 90}, {120, 100}, {120, 110}, {80, 80}, {80, 90}});
    }

    @Test
    void wrongArgumentsPreferencesUrlsAndChaptersGetTheirMessage() throws Exception {
        File out = out();
        // No arguments, an unknown switch and a missing prefs file each give their own message.
        assertTrue(run().contains(MSG.getString("cmd_error1")));
        assertTrue(run("-x", "prefs.xml").contains(MSG.getString("cmd_error2")));
        assertTrue(run("-c", new File(dir, "none.xml").getPath()).contains(MSG.getString("cmd_error3")));
        // Each case pairs the bad entries with the key of the message expected; "\n" separates two
        // entries. CHAPTERS=3 is index 3, one past the last of the three chapters.
        String[][] cases = {
            {"URL=ftp://www.mangaeden.com/en/en-manga/my-manga/", "input_error_http"},
            {"URL=http://www.example.org/en/en-manga/my-manga/", "input_error_other"},
            {"URL=http://www.mangaeden.com/en/search/", "input_error_invalid"},
            {"URL=http://www.mangaeden.com/en/en-manga/no-such-manga/", "mid_error_text"},
            {"OUTPUT=" + new File(dir, "missing").getPath(), "cmd_error4"},
            {"CHAPTERS", "cmd_error5"},
            {"CHAPTERS=3", "cmd_error5"},
            {"CHAPTERS=x", "cmd_error6"},
            {"CHAPTERS=0;y", "cmd_error6"},
            {"CHAPTERS=0;1;2", "cmd_error6"},
            {"MODE=RAW\nSINGLE=1", "error_not_pdf_cbz"},
        };
        for (String[] c : cases) {
            String log = download(out, c[0].split("\n"));
            assertTrue(log.contains(MSG.getString(c[1])), c[0] + " -> " + log);
            // None of the bad inputs gets as far as starting a download.
            assertFalse(log.contains(MSG.getString("start_download")), log);
        }
        // None of the cases wrote anything to the output folder.
        assertEquals(0, out.list().length);

        // a page the server answers with 0 bytes is left out and logged
        String log = download(out, "URL=http://www.mangaeden.com/en/en-manga/broken/");
        assertTrue(log.contains(MSG.getString("error_log_not_empty")) && log.contains(MSG.getString("error_0byte")), log);
        try (ZipFile z = new ZipFile(new File(out, "broken/001.cbz"))) {
            // Only page 1 is kept, still named 001, so the other entries are not renumbered after
            // a dropped page.
            assertEquals(List.of("001.jpg"), Collections.list(z.entries()).stream().map(ZipEntry::getName).toList());
        }
    }

    @Test
    void checkForUpdatesAnswers1Or0OrMinus1WithoutServer() throws Exception {
        Utils utils = new Utils();
        // 1.0 is older than the served 1.1, which gives 1, and the same version gives 0.
        assertEquals(1, utils.CheckForUpdates("pelnodex", "1.0"));
        assertEquals(0, utils.CheckForUpdates("pelnodex", "1.1"));
        int closed;
        // The socket binds a free port and then closes it, so nothing listens there. With the
        // https proxy pointed at that port, the check cannot connect and returns -1.
        try (ServerSocket s = new ServerSocket(0)) {
            closed = s.getLocalPort();
        }
        System.setProperty("https.proxyPort", String.valueOf(closed));
        try {
            assertEquals(-1, utils.CheckForUpdates("pelnodex", "1.0"));
        } finally {
            // The proxy port is restored because the other tests still reach the site through the
            // stub.
            System.setProperty("https.proxyPort", String.valueOf(stub.getPort()));
        }
    }

    @Test
    void downloadImageInJPanelScalesItOrEmptiesThePanel() {
        Utils utils = new Utils();
        JPanel panel = new JPanel();
        panel.setSize(40, 30);
        // The 40 × 30 panel receives one label, with the image scaled to the panel's exact size.
        utils.DownloadImageInJPanel("http://cdn.mangaeden.com/mangasimg/my-manga/3/p2.jpg", panel);
        assertEquals(1, panel.getComponentCount());
        ImageIcon icon = (ImageIcon) ((JLabel) panel.getComponent(0)).getIcon();
        assertEquals(40, icon.getIconWidth());
        assertEquals(30, icon.getIconHeight());

        // The site has no p9, so the panel is emptied.
        utils.DownloadImageInJPanel("http://cdn.mangaeden.com/mangasimg/my-manga/3/p9.jpg", panel);
        assertEquals(0, panel.getComponentCount());
    }

    static List<String> sorted(File folder) {
        // The order of folder.list is not specified, so the names are sorted before they are
        // compared.
        String[] names = folder.list();
        Arrays.sort(names);
        return List.of(names);
    }
}
