/*
 * Builds a PDF in memory from the scanned page files and returns it as Base64 text from
 * Conversor.bytesToBase64. Each image becomes one page filling the PageSize in millimetres with no
 * margin. Afterwards the image files are deleted from disk, and the info's scan session is reset
 * to null whatever the outcome.
 */
package core.jcofre.applet.actions;

import com.lorrenix.library.xspdf.XS;
import com.lorrenix.library.xspdf.XSPDF;
import com.lorrenix.library.xspdf.XSUnitType;

import core.jcofre.applet.util.Conversor;
import core.jcofre.applet.util.scan.ScanProcessInfo;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.security.PrivilegedAction;

import javax.imageio.ImageIO;

/**
 * Retorna um documento pdf em b64
 */
public class PriviligedGetPDFDocumentB64 implements PrivilegedAction<String> {

	private ScanProcessInfo info;

	public PriviligedGetPDFDocumentB64(ScanProcessInfo info) {

		this.info = info;
	}

	public String run() {

   	 try {

   		String result = null;

   		 // Thrown outside the inner try, so it reaches the caller unwrapped, and the finally block
   		 // still resets the session.
   		 if (info.getImages() == null || info.getImages().isEmpty())
   			   throw new RuntimeException("First scan image");

	   		try {
	
	            XSPDF xspdf = XSPDF.getInstance();
	            xspdf.setUnitType(XSUnitType.mm);

	            xspdf.setPageSize(info.getPageSize().getWidth(), info.getPageSize().getHeight());
	            xspdf.setPageMargin(XS.NO_MARGIN);
	            
	            for (File image: info.getImages()) {

	            	BufferedImage read = ImageIO.read(image);
	            	// Gray and black-and-white pages are drawn into an RGB image, the only kind the PDF takes.
	            	BufferedImage img = new BufferedImage(read.getWidth(), read.getHeight(), BufferedImage.TYPE_INT_RGB);
	            	img.createGraphics().drawImage(read, 0, 0, null);

		            xspdf.newPage().setImage(img, 0, 0, info.getPageSize().getWidth(), info.getPageSize().getHeight(), 0);		            		            	

	            }		            	
	            
	            ByteArrayOutputStream baos = new ByteArrayOutputStream();
	     		xspdf.createPdf(baos);

	     		result = Conversor.bytesToBase64(baos.toByteArray());		     		

	     		baos.close();
	     		
	     		// Files are deleted only after encoding succeeds; the list itself is cleared by
	     		// the caller.
	     		clearImages();

	   		}catch(Exception ex){
	   			// run cannot throw checked exceptions, so image reading and PDF errors are
	   			// wrapped.
	   			throw new RuntimeException(ex);
	   		}

	   		return result;

   	 } finally {

   		 info.setSession(null);

   	 }

	}

	private void clearImages() {
		for (File image : info.getImages())
			image.delete();		
	}
}
