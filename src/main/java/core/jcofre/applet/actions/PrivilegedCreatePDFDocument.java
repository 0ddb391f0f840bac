/*
 * Builds a PDF from the scanned page files once the user picks a target file in a save dialog, and
 * returns that file's absolute path, or null if the dialog is cancelled. Each image becomes one
 * page filling the PageSize in millimetres with no margin. After writing, the image files are
 * deleted from disk while the caller clears the list. Whatever the outcome, the info's scan
 * session is reset to null.
 */
package core.jcofre.applet.actions;

import com.lorrenix.library.xspdf.XS;
import com.lorrenix.library.xspdf.XSPDF;
import com.lorrenix.library.xspdf.XSUnitType;

import core.jcofre.applet.util.scan.ScanProcessInfo;

import java.awt.image.BufferedImage;
import java.io.File;
import java.security.PrivilegedAction;

import javax.imageio.ImageIO;
import javax.swing.JFileChooser;
import javax.swing.UIManager;
import javax.swing.UnsupportedLookAndFeelException;

/**
 * Crea un documento pdf
 */
public class PrivilegedCreatePDFDocument implements PrivilegedAction<String> {

	private ScanProcessInfo info;

	public PrivilegedCreatePDFDocument(ScanProcessInfo info) {

		this.info = info;
	}

	public String run() {

   	 try {

   		String resultPath = null;

   		 // This check sits outside the inner try, so its exception reaches the caller without a
   		 // second wrapping.
   		 if (info.getImages() == null || info.getImages().isEmpty())
   			   throw new RuntimeException("First scan image");

   			// Set before the JFileChooser is built, so the dialog takes the system look and feel;
   			// if that fails the current one stays.
   			setLookAndFeel();

	   		try {
	
	   			JFileChooser fc = new JFileChooser();   			   			   				
	   			
	   			if (fc.showSaveDialog(null) == JFileChooser.APPROVE_OPTION) {	   				
	   				resultPath = fc.getSelectedFile().getAbsolutePath();
	   				
	   				XSPDF xspdf = XSPDF.getInstance();
		            xspdf.setUnitType(XSUnitType.mm);

		            xspdf.setPageSize(info.getPageSize().getWidth(), info.getPageSize().getHeight());
		            xspdf.setPageMargin(XS.NO_MARGIN);
		            
		            for (File image: info.getImages()) {
		            	
		            	System.out.println(image.getAbsolutePath());

		            	BufferedImage read = ImageIO.read(image);
		            	// Gray and black-and-white pages are drawn into an RGB image, the only kind the PDF takes.
		            	BufferedImage img = new BufferedImage(read.getWidth(), read.getHeight(), BufferedImage.TYPE_INT_RGB);
		            	img.createGraphics().drawImage(read, 0, 0, null);

			            xspdf.newPage().setImage(img, 0, 0, info.getPageSize().getWidth(), info.getPageSize().getHeight(), 0);		            		            	

		            }		            	
	   				
		     		xspdf.createPdf(resultPath);	  
		     		
		     		clearImages();
	   			}
	   			
	   			return resultPath;   			

	   		}catch(Exception ex){
	   			// Checked exceptions from reading images or writing the PDF are wrapped because
	   			// PrivilegedAction.run cannot throw them.
	   			throw new RuntimeException(ex);
	   		}
	   		

   	 } finally {

   		 // A null session makes the next PrivilegedScan start a new ScanSession.
   		 info.setSession(null);

   	 }

	}

	// set look and feel
	private void setLookAndFeel() {
		try {
			
			UIManager.setLookAndFeel(UIManager.getSystemLookAndFeelClassName());
			
		} catch (UnsupportedLookAndFeelException e) {
		} catch (ClassNotFoundException e) {
		} catch (InstantiationException e) {
		} catch (IllegalAccessException e) {
		}
	}
	
	// clear all images
	private void clearImages() {
		for (File image : info.getImages())
			image.delete();		
	}
}
