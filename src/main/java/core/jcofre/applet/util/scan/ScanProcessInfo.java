/*
 * Holds the state of a scanning run: the scanners found, the chosen one, resolution, mode, page
 * size and duplex options, the image files gathered and the current session. Defaults are 200 dpi,
 * Color and A4. getWidthInch and getHeightInch combine page size and resolution into a frame size
 * in dots.
 */
package core.jcofre.applet.util.scan;

import eu.almevik.morena.Scanner;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Estado del applet: scanners, opciones de digitalizacion e imagenes
 */
public class ScanProcessInfo {

	private ArrayList<Scanner> scanners = new ArrayList<Scanner>();

	private Scanner selectedScanner;

	private int resolution = 200;

	private ScanMode scanMode = ScanMode.Color;

	private PageSize pageSize = PageSize.A4;

	private boolean duplexEnabled;

	/**
	 * Created once; getImages returns this same list, so callers add to it directly.
	 */
	private List<File> images = new ArrayList<File>();

	private ScanSession session;

	public ArrayList<Scanner> getScanners() {
		return scanners;
	}

	public void setScanners(ArrayList<Scanner> scanners) {
		this.scanners = scanners;
	}

	public Scanner getSelectedScanner() {
		return selectedScanner;
	}

	public void setSelectedScanner(Scanner selectedScanner) {
		this.selectedScanner = selectedScanner;
	}

	public int getResolution() {
		return resolution;
	}

	public void setResolution(int resolution) {
		this.resolution = resolution;
	}

	public ScanMode getScanMode() {
		return scanMode;
	}

	public void setScanMode(ScanMode scanMode) {
		this.scanMode = scanMode;
	}

	public PageSize getPageSize() {
		return pageSize;
	}

	public void setPageSize(PageSize pageSize) {
		this.pageSize = pageSize;
	}

	public boolean isDuplexEnabled() {
		return duplexEnabled;
	}

	public void setDuplexEnabled(boolean duplexEnabled) {
		this.duplexEnabled = duplexEnabled;
	}

	public List<File> getImages() {
		return images;
	}

	public ScanSession getSession() {
		return session;
	}

	public void setSession(ScanSession session) {
		this.session = session;
	}

	/* Page width in dots at the chosen resolution, as Scanner.setFrame takes it */
	public int getWidthInch() {
		// Millimetres to inches, times dots per inch: A4 at 200 dpi gives 210 / 25.4 * 200 =
		// 1653.5, rounded to 1654. Unknown gives 0.
		return (int) Math.round(pageSize.getWidth() / 25.4 * resolution);
	}

	/* Page height in dots at the chosen resolution */
	public int getHeightInch() {
		// Same for height: 297 / 25.4 * 200 = 2338.6, rounded to 2339.
		return (int) Math.round(pageSize.getHeight() / 25.4 * resolution);
	}
}
