/*
 * STAND-IN (test code, not part of the product): the manga site, its image server and the update
 * server that pelnodex (pelnodex.CommandLine, pelnodex.Utils) reads. It is reached only as an HTTP
 * proxy (http.proxyHost/http.proxyPort), and for the https update check as a CONNECT tunnel
 * (https.proxyHost/https.proxyPort) ending in TLS with a certificate for updates.example made at
 * start with keytool; the client trusts it through javax.net.ssl.trustStore.
 *
 * Every answer is computed from the folder it serves, laid out as <folder>/<alias>/<chapter>/<pages>:
 *   .../<x>-manga/.../<alias>/  the manga page, with the line  var manga_id = "<alias>";
 *   /api/manga/<alias>/         {"alias":..,"chapters":[[number, date, title, id], ...]}, newest first;
 *                               a chapter folder named by its number, id "<alias>/<chapter>"
 *   /api/chapter/<id>/          {"images":[[page, "<alias>/<chapter>/<file>"], ...]}, files by name
 *   /mangasimg/<path>, /<path>  the file at <path> in the folder, with its Content-Length
 *
 * Start: java -cp target/test-classes:target/classes:<json-lib jars> stubs.MangaSiteStub
 *        <folder> <port> <trust store file to write>
 */
package stubs;

import java.io.*;
import java.net.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.KeyStore;
import java.util.Arrays;
import java.util.Comparator;
import javax.net.ssl.*;

import net.sf.json.JSONArray;
import net.sf.json.JSONObject;

public class MangaSiteStub implements Closeable {

    private final File root;
    private final ServerSocket server;
    private final SSLContext tls;

    public MangaSiteStub(File folder, int port, File trustStore) throws Exception {
        root = folder.getCanonicalFile();
        // key pair and certificate of the update host, and a trust store holding the certificate
        File dir = Files.createTempDirectory("stub-tls").toFile(), keys = new File(dir, "keys.p12"), cert = new File(dir, "cert.der");
        dir.deleteOnExit(); keys.deleteOnExit(); cert.deleteOnExit();
        trustStore.delete();
        keytool("-genkeypair", "-alias", "updates", "-keyalg", "RSA", "-dname", "CN=updates.example", "-ext", "SAN=dns:updates.example",
                "-validity", "2", "-keystore", keys.getPath(), "-storetype", "PKCS12", "-storepass", "changeit");
        keytool("-exportcert", "-alias", "updates", "-keystore", keys.getPath(), "-storepass", "changeit", "-file", cert.getPath());
        keytool("-importcert", "-noprompt", "-alias", "updates", "-file", cert.getPath(), "-keystore", trustStore.getPath(),
                "-storetype", "JKS", "-storepass", "changeit");
        KeyStore ks = KeyStore.getInstance("PKCS12");
        try (InputStream in = new FileInputStream(keys)) { ks.load(in, "changeit".toCharArray()); }
        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(ks, "changeit".toCharArray());
        tls = SSLContext.getInstance("TLS");
        tls.init(kmf.getKeyManagers(), null, null);
        server = new ServerSocket(port, 50, InetAddress.getLoopbackAddress());
        Thread t = new Thread(this::accept, "manga-site-stub");
        t.setDaemon(true);
        t.start();
    }

    public int getPort() { return server.getLocalPort(); }

    public void close() throws IOException { server.close(); }

    private static void keytool(String... args) throws Exception {
        String[] cmd = new String[args.length + 1];
        cmd[0] = System.getProperty("java.home") + File.separator + "bin" + File.separator + "keytool";
        System.arraycopy(args, 0, cmd, 1, args.length);
        Process p = new ProcessBuilder(cmd).redirectErrorStream(true).start();
        String out = new String(p.getInputStream().readAllBytes());
        if (p.waitFor() != 0) throw new IOException("keytool failed: " + out);
    }

    private void accept() {
        while (!server.isClosed()) {
            try {
                Socket s = server.accept();
                Thread t = new Thread(() -> serve(s));
                t.setDaemon(true);
                t.start();
            } catch (IOException e) { /* closed */ }
        }
    }

    private void serve(Socket s) {
        try (Socket socket = s) {
            InputStream in = socket.getInputStream();
            String[] request = readHead(in).split(" ");
            if (request[0].equals("CONNECT")) { // https through the proxy: tunnel, then TLS as the named host
                socket.getOutputStream().write("HTTP/1.1 200 Connection established\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1));
                SSLSocket ssl = (SSLSocket) tls.getSocketFactory().createSocket(socket, null, socket.getPort(), true);
                ssl.setUseClientMode(false);
                try (ssl) { answer(readHead(ssl.getInputStream()).split(" ")[1], ssl.getOutputStream()); }
            } else {
                answer(request[1], socket.getOutputStream());
            }
        } catch (Exception e) { /* client gone */ }
    }

    private static String readHead(InputStream in) throws IOException {
        ByteArrayOutputStream head = new ByteArrayOutputStream();
        int c;
        while ((c = in.read()) != -1) {
            head.write(c);
            if (head.toString(StandardCharsets.ISO_8859_1).endsWith("\r\n\r\n")) break;
        }
        return head.toString(StandardCharsets.ISO_8859_1);
    }

    private void answer(String uri, OutputStream out) throws IOException {
        String path = URLDecoder.decode(URI.create(uri).getRawPath(), StandardCharsets.UTF_8);
        String[] parts = path.replaceAll("^/+|/+$", "").split("/");
        byte[] body = null;
        String type = "text/plain";
        if (path.startsWith("/api/manga/") && parts.length == 3) {
            File manga = file(parts[2]);
            if (manga != null && manga.isDirectory()) {
                File[] chapters = manga.listFiles(f -> f.isDirectory() && f.getName().matches("\\d+(\\.\\d+)?"));
                Arrays.sort(chapters, Comparator.comparingDouble((File f) -> Double.parseDouble(f.getName())).reversed());
                JSONArray list = new JSONArray();
                for (File c : chapters) {
                    list.add(JSONArray.fromObject("[" + c.getName() + "]").element(c.lastModified() / 1000).element(c.getName())
                            .element(manga.getName() + "/" + c.getName()));
                }
                body = new JSONObject().element("alias", manga.getName()).element("chapters", list).toString().getBytes(StandardCharsets.UTF_8);
                type = "application/json";
            }
        } else if (path.startsWith("/api/chapter/") && parts.length == 4) {
            File chapter = file(parts[2] + "/" + parts[3]);
            if (chapter != null && chapter.isDirectory()) {
                File[] pages = chapter.listFiles(File::isFile);
                Arrays.sort(pages);
                JSONArray images = new JSONArray();
                for (int i = 0; i < pages.length; i++) {
                    images.add(new JSONArray().element(i).element(parts[2] + "/" + parts[3] + "/" + pages[i].getName()));
                }
                body = new JSONObject().element("images", images).toString().getBytes(StandardCharsets.UTF_8);
                type = "application/json";
            }
        } else if (!path.startsWith("/mangasimg/") && path.contains("-manga/")) {
            File manga = file(parts[parts.length - 1]);
            if (manga != null && manga.isDirectory()) {
                body = ("<html><head><title>" + manga.getName() + "</title>\n<script>\nvar manga_id = \"" + manga.getName()
                        + "\";\n</script></head><body>" + manga.getName() + "</body></html>\n").getBytes(StandardCharsets.UTF_8);
                type = "text/html";
            }
        } else {
            File f = file(path.replaceFirst("^/mangasimg/", ""));
            if (f != null && f.isFile()) {
                body = Files.readAllBytes(f.toPath());
                type = URLConnection.guessContentTypeFromName(f.getName());
            }
        }
        String status = body == null ? "404 Not Found" : "200 OK";
        if (body == null) body = ("not in " + root + ": " + path + "\n").getBytes(StandardCharsets.UTF_8);
        out.write(("HTTP/1.1 " + status + "\r\nContent-Type: " + (type == null ? "application/octet-stream" : type)
                + "\r\nContent-Length: " + body.length + "\r\nConnection: close\r\n\r\n").getBytes(StandardCharsets.ISO_8859_1));
        out.write(body);
        out.flush();
    }

    /** The file at the given path in the served folder, or null outside it. */
    private File file(String path) throws IOException {
        File f = new File(root, path).getCanonicalFile();
        return f.toPath().startsWith(root.toPath()) ? f : null;
    }

    public static void main(String[] args) throws Exception {
        if (args.length != 3) {
            System.out.println("usage: stubs.MangaSiteStub <folder> <port> <trust store file to write>");
            return;
        }
        MangaSiteStub stub = new MangaSiteStub(new File(args[0]), Integer.parseInt(args[1]), new File(args[2]));
        System.out.println("Serving " + stub.root + " as a proxy on 127.0.0.1:" + stub.getPort() + "; trust store " + args[2]);
        Thread.currentThread().join();
    }
}
