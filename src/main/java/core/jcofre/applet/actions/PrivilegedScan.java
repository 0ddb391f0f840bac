/*
 * Scans pages from the selected scanner into the info's image list. The constructor copies
 * resolution, frame, mode and duplex from the info onto the scanner, so they take effect when the
 * action is built. run reuses an open session or creates one, then reads image files until
 * getImageFile returns true.
 */
package core.jcofre.applet.actions;

import core.jcofre.applet.util.scan.ScanProcessInfo;
import core.jcofre.applet.util.scan.ScanSession;

import java.security.PrivilegedAction;

public class PrivilegedScan implements PrivilegedAction<Void> {

	private ScanProcessInfo info;

	public PrivilegedScan(ScanProcessInfo info) {

		this.info = info;

		/* Set scanner options */
		this.info.getSelectedScanner().setResolution(info.getResolution());
		this.info.getSelectedScanner().setFrame(0, 0, info.getWidthInch(), info.getHeightInch());
		this.info.getSelectedScanner().setMode(info.getScanMode().getMode());
		this.info.getSelectedScanner().setDuplexEnabled(info.isDuplexEnabled());

	}

	public Void run() {

		try {

			int feederUnit = info.getSelectedScanner().getFeederFunctionalUnit();
			// A negative feeder unit index falls back to unit 0.
			if (feederUnit < 0)
				feederUnit = 0;

			if (info.getSession() == null)
				info.setSession(new ScanSession());

			boolean stop = false;

			try {

				info.getSession().startSession(info, feederUnit);

				while (!stop)
					stop = info.getSession().getImageFile(info.getImages());

			} catch (Exception ex) {

				// An empty feeder ends the scan normally and keeps the pages already read; any
				// other error is rethrown.
				if (info.getSession().isEmptyFeeder())
					System.out.println("No more sheets in the document feeder");
				else
					throw ex;
			}

			return null;

		} catch (Exception e) {
			throw new RuntimeException(e);
		}

	}

}
