/*
 * Exposes a scanning applet whose public methods let a hosting page choose a scanner and settings,
 * scan pages and turn them into a PDF. All settings and scanned page files live in one
 * ScanProcessInfo created in init together with the scanner list, so init must run before the
 * other methods. Scanning and PDF building run the action classes through
 * AccessController.doPrivileged, and those actions read and fill the same info. Most methods
 * report failures through doError instead of throwing, and return null or keep the previous
 * setting.
 */
package core.jcofre.applet;

import core.jcofre.applet.actions.PrivilegedCreatePDFDocument;
import core.jcofre.applet.actions.PrivilegedListDevices;
import core.jcofre.applet.actions.PrivilegedScan;
import core.jcofre.applet.actions.PriviligedGetPDFDocumentB64;
import core.jcofre.applet.ui.MsgBox;
import core.jcofre.applet.util.config.AppletConf;
import core.jcofre.applet.util.scan.PageSize;
import core.jcofre.applet.util.scan.ScanMode;
import core.jcofre.applet.util.scan.ScanProcessInfo;

import eu.almevik.morena.Manager;
import eu.almevik.morena.Scanner;

import java.security.AccessController;

public class Applet extends java.applet.Applet {

	private static final long serialVersionUID = 7460953022689091467L;

	private static final String VERSION = "1.0";
	
	public AppletConf conf = new AppletConf();	

	private Manager manager;
	
	private ScanProcessInfo info;

	/**
	 * Holds the latest failure passed to doError until a newer one replaces it or resetError
	 * clears it; getLastError reads it.
	 */
	private Throwable lastException;
	
	// init
	@Override
	public void init() {	
		super.init();
		
		this.info = new ScanProcessInfo();
		this.manager = Manager.getInstance();

		// The first scanner found becomes the default, so scan works without a prior selectScanner
		// call.
		try {
			info.setScanners(AccessController.doPrivileged(new PrivilegedListDevices(manager)));

			/* Set default selected scanner */
			if (info.getScanners() != null && info.getScanners().size() > 0)
				info.setSelectedScanner(info.getScanners().get(0));
		} catch (Throwable e) {
			doError(e);
		}
	}
	
	// errors
	public void doError(Throwable e) {
		if (conf.isShowErrors())
			MsgBox.ShowException(e);
		
		lastException = e;
	}
	
	// version
	public String version() {		
		return VERSION;
	}
	
	// last error
	public String getLastError() {
		if (lastException == null)
			return "";
		
		// Builds single-quoted, JavaScript-style text with each inner quote escaped;
		// String.valueOf turns a missing message or file name into the text null. For example, the
		// message it's bad becomes message:'it\'s bad'.
		String result = "{type:'" + lastException.getClass().getName().replace("'", "\\'") 
					  + "';message:'" + String.valueOf(lastException.getMessage()).replace("'", "\\'") 
					  + "';stack:[";
		
		for (StackTraceElement ste: lastException.getStackTrace())
			result += "name:'" + ste.getClassName().replace("'", "\\'") 
					+ "';file:'" + String.valueOf(ste.getFileName()).replace("'", "\\'") 
					+ "';method:'" + ste.getMethodName().replace("'", "\\'") 
					+ "';line:'" + ste.getLineNumber() + "',";
		
		result += "]}";
		
		return result;
	}
	
	public void resetError() {
		lastException = null;
	}
	
	// destroy
	@Override
	public void destroy() {
	}
	
	// about
	public void about() { 
		MsgBox.ShowMessage(
				"Applet de digitalizacion"
						+ "<div style='padding-left:10px'>"
						+ "Version: <b>"	+ version() + "</b>"
			            + "</div><div align='right' style='font-size:9;'>(C) 2013</div>",
						"applet");
	}

	// error
	public void setShowErrors(boolean visible) {
		conf.setShowErrors(visible);
	}

	// scanners
	public String listScanners() {
		try {
			String result = "[";
			// With scanners A and B the text grows to ["A","B", before the trailing comma is cut.
			// A null scanner list throws here, and the catch makes the method return null.
			for (Scanner scanner: info.getScanners())
				result += "\"" + scanner.toString() + "\",";
			
			// A length of 1 means only the opening bracket, so no scanners gives [].
			if (result.length() > 1)
				result = result.substring(0, result.length() - 1);
			
			return result + "]";
		}
		catch (Throwable e) {
			doError(e);
			return null;
		}
	}

	// selected scanner
	public void selectScanner(int selectedIndex) {
		if (!checkAvailableScan())
			return;
		
		// Only indexes 0 to size minus 1 are accepted: with three scanners that is 0, 1 or 2, and
		// any other index keeps the current selection.
		if (selectedIndex>=0 && selectedIndex < info.getScanners().size()) {
			info.setSelectedScanner(info.getScanners().get(selectedIndex));
		} else
			doError(new RuntimeException("Invalid selectedIndex. Must be between -1 and " + info.getScanners().size()));
	}
	
	// resolution
	public void setResolution(int resolution) {
		// Values under 200 are reported and the previous resolution stays.
		if (resolution >= 200)
			info.setResolution(resolution);
		else 
			doError(new RuntimeException("Invalid resolution value " + resolution + ". Must be at less " + 200));
	}
	
	// scanmode
	public void setMode(String scanMode) {
		ScanMode parsedScanMode = ScanMode.fromName(scanMode);
		
		if (parsedScanMode != ScanMode.Unknown)
			info.setScanMode(parsedScanMode);
		else
			doError(new RuntimeException("Invalid scanMode value "+scanMode+". Must be one of this: " + ScanMode.getValidNames() +"."));
	}
	
	// pagesize
	public void setPageSize(String pageSize) {
		PageSize parsedPageSize = PageSize.fromName(pageSize);
		
		if (parsedPageSize != PageSize.Unknown)
			info.setPageSize(parsedPageSize);
		else
			doError(new RuntimeException("Invalid pageSize value "+pageSize+". Must be one of this: " + PageSize.getValidNames() +"."));	
	}

	// duplex
	public void setDuplexEnabled(boolean enabled) {
		// Turning duplex off needs no scanner; turning it on needs a selected scanner whose
		// isDuplexSupported is true.
		if (enabled && !checkAvailableScan())
			return;
		if (enabled && !info.getSelectedScanner().isDuplexSupported())
			doError(new RuntimeException("Duplex mode not supported."));
		else
			info.setDuplexEnabled(enabled);
	}

	/**
	 * Dispara al scan
	 * **/
	public void scan() {
		if (!checkAvailableScan())
			return;
		
		// Pages are appended to the info's image list, so several scans add up until a PDF call
		// uses them.
		try {
			
			// do scan...
			AccessController.doPrivileged(new PrivilegedScan(info));
			
		} catch (Throwable e) {
			doError(e);
		}
	}
	
	/** GetPDFDocumentB64
	 * **/
	public String getPDFDocumentB64() {  
		
		String result = null;
		
		try {
			
			result = AccessController.doPrivileged(new PriviligedGetPDFDocumentB64(info));
		
		} catch (Throwable e) {
			doError(e);
			return null;
		}finally{
			// Only a written PDF uses up the pages; after a failure or a cancelled save they stay.
			if (result != null)
				info.getImages().clear();
		}
		
		return result;
	}

	// CreatePDFDocument
	public String createPDFDocument() {  
		
		// The action returns null when the save dialog is cancelled, so this method returns null
		// then too.
		String result = null;
		
		try {
			
			result = AccessController.doPrivileged(new PrivilegedCreatePDFDocument(info));
		
		} catch (Throwable e) {
			doError(e);
			return null;
		}finally{
			// Only a written PDF uses up the pages; after a failure or a cancelled save they stay.
			if (result != null)
				info.getImages().clear();
		}
		
		return result;
	}

	// check scan
	private boolean checkAvailableScan() {
		if (info.getScanners() == null || info.getScanners().size() == 0) {
			doError(new RuntimeException("No scanners detected."));
			return false;
		}
		return true;
	}
	
}
