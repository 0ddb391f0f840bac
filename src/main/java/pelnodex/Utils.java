/*
 * Network, file and parsing helpers for the manga data. Page and update text is read line by line
 * over URL connections, JSON arrays are turned into Chapter lists and page-number-to-URL maps, and
 * a downloaded image is scaled into a Swing panel. Each method catches its own exceptions and
 * reports failure through its return value or the panel. The bundle field is loaded when the
 * object is constructed.
 */
package pelnodex;

import java.awt.Image;
import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.ResourceBundle;

import javax.imageio.ImageIO;
import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JPanel;

import net.sf.json.JSONArray;
import net.sf.json.JSONObject;

public class Utils {

    /**
     * ResourceBundle.getBundle throws MissingResourceException if the bundle is absent, so
     * constructing Utils then fails.
     */
    public ResourceBundle bundle = ResourceBundle.getBundle("pelnodex/Bundle");

    /**
     * Returns the quoted text on the first line containing "manga_id", e.g. a line manga_id =
     * "abc"; gives abc. It returns null if no line matches or anything throws.
     */
    public String GetMangaID(String address){
        try {
            URL url = new URL(address);
            URLConnection conn = url.openConnection();
            conn.setConnectTimeout(10000);

            BufferedReader rd = new BufferedReader(new InputStreamReader(conn.getInputStream()));
            String line;

            while ((line = rd.readLine()) != null) {
                if (line.contains("manga_id")){
                    // The reader is closed here and after the last line; a failed read leaves it open.
                    rd.close();
                    // the id is the text between the first and last quote on that line
                    int firstIndex = line.indexOf("\"");
                    int lastIndex = line.lastIndexOf("\"");
                    
                    if (firstIndex >= 0 && lastIndex >= 0)
                        return line.substring(firstIndex+1, lastIndex);
                    else
                        return null;
                }
            }
            rd.close();
            return null;
        }
        catch(Exception e){
        }
        return null;
    }

    /**
     * mkdirs also returns false when the folder already exists, so false does not by itself mean
     * creation failed.
     */
    public boolean CreateDirs(String dirs){
        try{
            File folder = new File(dirs);
            return folder.mkdirs();
        } catch(Exception e){
        }
        return false;
    }

    public String URLRequest(String address){
        try{
            String json = "";
            URL url = new URL(address);
            URLConnection conn = url.openConnection();
            
            conn.setConnectTimeout(10000);

            BufferedReader rd = new BufferedReader(new InputStreamReader(conn.getInputStream()));
            String line;

            while ((line = rd.readLine()) != null) {
                // Lines are joined with no separator, so line breaks are dropped from the returned
                // text.
                json += line;
            }
            rd.close();

            return json;
        } catch(Exception e){
        }

        System.out.println("[ERROR] URLRequest failed.");
        return null;
    }

    /**
     * Returns 1 when the server reply is 1 to 5 characters and differs from version ignoring case,
     * e.g. "1.3" against "1.2". It returns 0 for a matching, empty or longer reply such as a page
     * of HTML, and -1 on any exception.
     */
    public int CheckForUpdates(String title, String version) {
        try {
            String url = "https://updates.example/Updates/pelnodex";
            URL obj = new URL(url);
            URLConnection con = obj.openConnection();

            con.setReadTimeout(5000);
			
            BufferedReader in = new BufferedReader( new InputStreamReader(con.getInputStream()));
            String inputLine;
            StringBuilder response = new StringBuilder();

            while ((inputLine = in.readLine()) != null) {
                response.append(inputLine);
            }
            in.close();
            String result = response.toString();

            if (result.length() > 0 && result.length() <= 5 && !result.equalsIgnoreCase(version)) {
                return 1;
            }
            return 0;
        } catch (Exception ex) {
            return -1;
        }
    }

    public ArrayList<Chapter> ParseChaptersList(JSONArray chapterArray) {
    	ArrayList<Chapter> chapters = new ArrayList<Chapter>(0);
    	int old = -1; int suffix = 1;
    	String name;
    	
    	// The loop walks the input from last to first, so the returned list is in reverse input
    	// order. Entries that do not have exactly four elements are skipped.
    	for (int z = chapterArray.size()-1; z >=0; z--) {
    		JSONArray chapterData = chapterArray.getJSONArray(z);
    		
    		if (chapterData.size() == 4){
    			// repeated chapter numbers get a "-2", "-3", ... suffix
    			if (chapterData.getInt(0) == old) {
    				suffix++;
    				// Only back-to-back repeats count, because old holds the previous kept entry:
    				// 5, 5, 5 gives "005", "005-2", "005-3", while 5, 6, 5 gives "005", "006",
    				// "005".
    				name = String.format("%03d", chapterData.getInt(0)) + "-" + String.valueOf(suffix);
    			} else {
    				suffix = 1;
    				// Numbers are zero-padded to three digits, so 7 becomes "007" and 1234 stays
    				// "1234".
    				name = String.format("%03d", chapterData.getInt(0));
    			}
    			
    			old = chapterData.getInt(0);
    			
        		chapters.add(new Chapter(name, chapterData.getLong(1), chapterData.getString(2), chapterData.getString(3)));
    		}
    		
    	}
    	
    	return chapters;
    }
    
    /**
     * Maps each page number to its full URL. If "images" is missing the map is empty, pages with
     * fewer than two elements are skipped, and a repeated page number keeps the later URL.
     */
    public Map<Integer, String> ParseChapterPages(JSONObject json, boolean usePerv) {
    	
    	Map<Integer, String> images = new HashMap<Integer, String>(0);

    	if (json.containsKey("images")) {
     		JSONArray files = json.getJSONArray("images");
     		
            for (int i = 0; i < files.size(); i++) {
            	
            	JSONArray pageData = files.getJSONArray(i);

            	if (pageData.size() > 1)
                    images.put(pageData.getInt(0), ((usePerv) 
                    		                       ? "http://cdn.perveden.com/mangasimg/" 
                    		                       : "http://cdn.mangaeden.com/mangasimg/") + pageData.getString(1));
        	} 
     	}

    	return images;
    }
    
    public void DownloadImageInJPanel(String address, JPanel panel){
        try{
            URL url = new URL(address);
            // ImageIO.read returns null when no reader handles the data; the scaling call then
            // throws, and the catch clears the panel.
            Image image = ImageIO.read(url);

            ImageIcon icon = new ImageIcon(image.getScaledInstance(panel.getWidth(), panel.getHeight(), Image.SCALE_SMOOTH));
            JLabel imageLabel = new JLabel(icon);
            imageLabel.setSize(panel.getWidth(), panel.getHeight());
            
            // The label is added beside anything already in the panel; only the error path removes
            // existing content.
            panel.add(imageLabel);
            panel.repaint();
        } catch(Exception e){
        	panel.removeAll();
            panel.repaint();
            System.out.println("Error loading image: " + e.getMessage());
        }
    }
}
