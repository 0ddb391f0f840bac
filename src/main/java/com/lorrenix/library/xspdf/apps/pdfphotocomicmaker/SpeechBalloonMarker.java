/*
 * Keeps one speech balloon on a photo: a rounded box with text and optional tail peaks, stored as
 * fractions of the picture's width and height so it can be drawn at any screen size and exported
 * at image resolution. Mouse handling runs in order: containsPoint picks the peak under the
 * cursor, mouseDown chooses which edges to drag, mouseDragged records the pixel delta, paintMarker
 * previews it through the temp values, and mouseUp turns the preview back into fractions.
 * getRawObject and addTextToPDF write the same shape and text to a PDF, and storeMarker and
 * loadMarker keep it in Properties.
 */
package com.lorrenix.library.xspdf.apps.pdfphotocomicmaker;

import com.lorrenix.library.xspdf.XSAlignment;
import com.lorrenix.library.xspdf.XSFontParameter;
import com.lorrenix.library.xspdf.XSFontType;
import com.lorrenix.library.xspdf.XSPDF;
import com.lorrenix.library.xspdf.XSRaw;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Cursor;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;

import javax.swing.JComponent;
import javax.swing.JOptionPane;

public class SpeechBalloonMarker {
	/**
	 * Box position and size as fractions of the drawn area, so 0.5 means halfway across or down.
	 */
	private double markerX, markerY, width, height;
	private String text = "";
	/**
	 * All three are fractions of the height (drawn or image), so corners, text and strokes keep
	 * their proportions when the view is resized.
	 */
	private double rounding = 0.03, fontsize = 0.03, linewidth = 0.0018;

	/**
	 * Drag state lives between mouseDown and mouseUp; the edge flags select which of the box's
	 * sides follow the pixel delta.
	 */
	private int dragStartX, dragStartY;
	private boolean dragLeft = false, dragRight = false, dragTop = false,
			dragBottom = false;
	private int deltaX = 0, deltaY = 0;
	/**
	 * Pixel-space preview of the box, rebuilt by setTemporaryValues from the fractions plus the
	 * current delta.
	 */
	private double tempX, tempY, tempWidth, tempHeight;

	private List<Point> peaks = new ArrayList<Point>();
	private Point currentPeak = null;
	/**
	 * Fixed at construction and used only to scale the PDF output, not the screen drawing.
	 */
	private final int imageWidth, imageHeight;

	SpeechBalloonMarker(double mouseX, double mouseY, BufferedImage img,
			double drawWidth, double drawHeight) {
		imageWidth = img.getWidth();
		imageHeight = img.getHeight();
		// Centers the 0.2 by 0.1 box on the click: at (300,200) in a 600x400 view, markerX = 0.5 -
		// 0.1 = 0.4 and markerY = 0.5 - 0.05 = 0.45; nothing clamps it, so clicks near a border
		// give negative or overflowing fractions.
		markerX = mouseX / drawWidth - 0.1;
		markerY = mouseY / drawHeight - 0.05;
		width = 0.2;
		height = 0.1;
		return;
	}

	boolean containsPoint(double x, double y, double drawWidth, double drawHeight) {
		double relativeX = x / drawWidth, relativeY = y / drawHeight;
		boolean xOK = (markerX <= relativeX && relativeX <= markerX + width);
		boolean yOK = (markerY <= relativeY && relativeY <= markerY + height);
		// Side effect: this call sets currentPeak, which setCursorType, mouseDown and mouseUp read
		// later, so it must run before them. The loop does not stop early, so the last peak within
		// rounding/3 (0.01) of the point wins.
		currentPeak = null;
		for (Point peak : peaks) {
			if (Math.abs(relativeX - peak.x) <= rounding / 3
					&& Math.abs(relativeY - peak.y) <= rounding / 3)
				currentPeak = peak;
		}
		return (xOK && yOK) || currentPeak != null;
	}

	void setCursorType(JComponent src, double mouseX, double mouseY,
			double drawWidth, double drawHeight) {
		if (currentPeak != null) {
			src.setCursor(Cursor
					.getPredefinedCursor(Cursor.HAND_CURSOR));
		} else {
			setCursorTypeFromMarkerCoordinates(src, mouseX / drawWidth, mouseY
					/ drawHeight);
		}
	}

	private void setCursorTypeFromMarkerCoordinates(JComponent source, double x,
			double y) {
		// The zone is rounding/3 = 0.01 of each dimension, so on a non-square view the horizontal
		// and vertical zones differ in pixels.
		boolean nearLeft = Math.abs(markerX - x) <= rounding / 3, nearTop = Math
				.abs(markerY - y) <= rounding / 3, nearRight = Math
				.abs(markerX + width - x) <= rounding / 3, nearBottom = Math
				.abs(markerY + height - y) <= rounding / 3;
		int cursorConstant = Cursor.HAND_CURSOR;
		// Corners are tested before single edges so that touching two sides shows a diagonal
		// cursor instead of a plain one.
		if ((nearLeft && nearTop) || (nearRight && nearBottom))
			cursorConstant = Cursor.NW_RESIZE_CURSOR;
		else if ((nearLeft && nearBottom) || (nearRight && nearTop))
			cursorConstant = Cursor.NE_RESIZE_CURSOR;
		else if (nearLeft || nearRight)
			cursorConstant = Cursor.W_RESIZE_CURSOR;
		else if (nearTop || nearBottom)
			cursorConstant = Cursor.N_RESIZE_CURSOR;
		else
			cursorConstant = Cursor.HAND_CURSOR;
		source.setCursor(Cursor.getPredefinedCursor(cursorConstant));
	}

	void mouseDown(int x, int y, double drawWidth, double drawHeight) {
		this.dragStartX = x;
		this.dragStartY = y;
		if (currentPeak == null) {
			double relativeX = x/drawWidth, relativeY = y/drawHeight;
			// The grab zone uses the full rounding (0.03), three times the cursor zone, so a press
			// can take an edge while the cursor still showed a hand.
			dragLeft = Math.abs(markerX - relativeX) <= rounding;
			dragTop = Math.abs(markerY - relativeY) <= rounding;
			dragRight = Math.abs(markerX + width - relativeX) <= rounding;
			dragBottom = Math.abs(markerY + height - relativeY) <= rounding;
			checkFullMarkerDragging();
		}
	}

	private void checkFullMarkerDragging() {
		// No edge in reach means the whole box moves: with all four flags set, setTemporaryValues
		// adds deltaX to x and to width and then subtracts it again, leaving the size unchanged.
		if(!(dragLeft || dragTop || dragRight || dragBottom)) {
			dragBottom = true;
			dragTop = true;
			dragRight = true;
			dragLeft = true;
		}		
	}

	void mouseUp(int x, int y, double drawWidth, double drawHeight) {
		// Final position comes from the drag delta at the release point, whether or not a paint
		// has run since the last drag.
		mouseDragged(x, y);
		// With a peak pressed the edge flags are all false here, so the temp values equal the
		// stored box and the assignments below leave it as it was.
		setTemporaryValues(drawWidth, drawHeight);
		if (currentPeak == null) {
			markerX = tempX / drawWidth;
			markerY = tempY / drawHeight;
			width = tempWidth / drawWidth;
			height = tempHeight / drawHeight;
		} else {
			currentPeak.x += deltaX / drawWidth;
			currentPeak.y += deltaY / drawHeight;
		}
		// Clearing the delta and flags makes the next paint show the committed state instead of
		// adding the delta a second time.
		deltaY = deltaX = 0;
		dragBottom = dragTop = dragRight = dragLeft = false;
	}

	void mouseDragged(int x, int y) {
		deltaX = x - dragStartX;
		deltaY = y - dragStartY;
	}

	void doubleClick() {
		// The first peak sits under the box's left edge, 4*rounding (0.12) below its bottom and
		// capped at 1.0; each later one goes 3*rounding (0.09) right of the previous, e.g. bottom
		// at 0.55 and x 0.4 gives (0.4, 0.67) then (0.49, 0.67), with no horizontal cap.
		if (peaks.isEmpty())
			peaks.add(new Point(markerX, Math.min(
					markerY + height + 4 * rounding, 1.0)));
		else {
			Point last = peaks.get(peaks.size() - 1);
			peaks.add(new Point(last.x + 3 * rounding, last.y));
		}
	}

	void rightClick(int x, int y, JComponent src) {
		// Line breaks are shown as literal \r and \n so the single-line dialog can edit them; on
		// OK they are turned back and every \r becomes \n, which is the only separator
		// getLinesFromString splits on. Cancel returns null and keeps the old text.
		String s = JOptionPane.showInputDialog(null,
				"Please type text for speech balloon:", text.replace("\r",
						"\\r").replace("\n", "\\n"));
		if (s != null)
			text = s.replace("\\r", "\r").replace("\\n", "\n")
					.replace("\r", "\n");
	}

	XSRaw getRawObject() {
		XSRaw raw = new XSRaw();
		raw.saveGraphicsState();
		raw.setLineWidth(linewidth * imageHeight);
		raw.setStrokingColorRGB(0.2, 0.2, 0.2);
		raw.setNonStrokingColorRGB(0.6, 0.9, 0.5);
		// Rounding is scaled by image height for both axes, matching paintMarker, which scales it
		// by the drawn height only.
		double round = rounding * imageHeight;
		// These locals shadow the fractional fields with image-pixel values for the rest of the
		// method.
		double markerX = this.markerX * imageWidth, markerY = this.markerY
				* imageHeight, width = this.width * imageWidth, height = this.height
				* imageHeight;
		// Each corner is a curve whose control points both sit on the box corner, starting just
		// past the top-left corner and running down the left side.
		raw.moveTo(markerX+round, markerY);
		raw.curveTo(markerX,markerY,markerX,markerY,markerX,markerY+round);
		raw.lineTo(markerX, markerY+height-round);
		raw.curveTo(markerX,markerY+height,markerX,markerY+height,markerX+round,markerY+height);
		// Peak i's spike leaves the bottom edge at markerX + i*round and returns at markerX +
		// (i+1)*round, the same base points paintPeaks uses on screen.
		int index=1;
		for(Point peak : peaks) {
			raw.lineTo((int)(peak.x*imageWidth), (int)(peak.y*imageHeight));
			index++;
			raw.lineTo(markerX + index*round, markerY+height);
		}
		raw.lineTo(markerX+width-round, markerY+height);
		raw.curveTo(markerX+width,markerY+height,markerX+width,markerY+height,markerX+width,markerY+height-round);
		raw.lineTo(markerX+width,markerY+round);
		raw.curveTo(markerX+width,markerY,markerX+width,markerY,markerX+width-round,markerY);
		raw.closeFillAndStrokePathUsingEvenOddRule();
		raw.restoreGraphicsState();
		return raw;
	}

	void addTextToPDF(XSPDF pdf, int layerIndex) {
		List<String> lines = getLinesFromString(text);
		double textSize = fontsize * imageHeight;
		double markerX = this.markerX * imageWidth;
		double markerY = this.markerY * imageHeight;
		// Centers the text block vertically with a small shift: image height 1000 gives textSize
		// 30 and box height 100, and two lines give (100 - 60)/2 + 6 = 26.
		double verticalOffset = (this.height * imageHeight - textSize * lines.size())
				/ 2.0 + textSize / 5.0;
		markerY = markerY + verticalOffset;
		// The column spans the box width but runs down to the image bottom, so long text overflows
		// below the balloon instead of being cut.
		pdf.addColumn(markerX, markerY, width * imageWidth, imageHeight
				- markerY, "Text column @ layer " + layerIndex, 0);
		pdf.nextColumn();
		pdf.setTextParagraphIndentationSpaces(0);
		pdf.setFont(XSFontType.Times, textSize, new XSFontParameter[] {});
		pdf.setLineLeading(0);
		pdf.setAlignment(XSAlignment.Centered);
		pdf.setTextFillColor(Color.BLACK);
		for (String line : lines) {
			pdf.print(line + "\r");
		}
	}

	void paintMarker(Graphics2D g2, boolean markBorder, double drawWidth, double drawHeight) {
		// Must run first: the fill, text and peaks all read the temp values, which carry the live
		// drag delta.
		setTemporaryValues(drawWidth, drawHeight);
		int x = (int) tempX, y = (int) tempY, width = (int) tempWidth, height = (int) tempHeight;
		// Rounding scales with drawHeight even horizontally, so corners stay circular.
		int round = (int) (rounding * drawHeight);
		g2.setStroke(new BasicStroke((float) (linewidth * drawHeight)));
		if (markBorder)
			g2.setColor(new Color(0f, 0.9f, 0.5f));
		else
			g2.setColor(new Color(0.6f, 0.9f, 0.5f));
		g2.fillRoundRect(x, y, width, height, round, round);
		if (markBorder)
			g2.setColor(Color.RED);
		else
			g2.setColor(new Color(0.2f, 0.2f, 0.2f));
		g2.drawRoundRect(x, y, width, height, round, round);
		paintText(g2, drawWidth, drawHeight);
		paintPeaks(g2, drawWidth, drawHeight);
	}

	private void setTemporaryValues(double drawWidth, double drawHeight) {
		double round = rounding * drawHeight;
		tempX = markerX * drawWidth + (dragLeft ? deltaX : 0);
		tempY = markerY * drawHeight + (dragTop ? deltaY : 0);
		tempWidth = width * drawWidth + (dragRight ? deltaX : 0);
		tempHeight = height * drawHeight + (dragBottom ? deltaY : 0);
		tempWidth -= dragLeft ? deltaX : 0;
		tempHeight -= dragTop ? deltaY : 0;
		// Keeps the box at least two corner radii in each direction; at drawHeight 400 the radius
		// is 12, so the minimum is 24 pixels per side.
		if (tempWidth < 2 * round)
			tempWidth = 2 * round;
		if (tempHeight < 2 * round)
			tempHeight = 2 * round;
	}

	private void paintText(Graphics2D g2, double drawWidth, double drawHeight) {
		g2.setFont(new Font("Times New Roman", Font.PLAIN,
				(int) (fontsize * drawHeight)));
		FontMetrics fm = g2.getFontMetrics();
		List<String> lines = getLinesFromString(text);
		// Screen text is left-aligned from the top, inset by half the corner radius, with the
		// first baseline one ascent below that.
		float x = (float) (tempX + rounding * drawHeight / 2.0);
		float y = (float) (tempY + rounding * drawHeight / 2.0 + fm.getAscent());
		for (String line : lines) {
			g2.drawString(line, x, y);
			y += fontsize * drawHeight;
		}

	}

	private void paintPeaks(Graphics2D g2, double drawWidth, double drawHeight) {
		int baseY = (int) (tempY + tempHeight);
		int sequence = 1;
		for (Point peak : peaks) {
			// Only the peak being dragged gets the pixel delta, so it previews its move while the
			// others stay put.
			int peakX = (int) (peak.x * drawWidth + (peak == currentPeak ? deltaX : 0));
			int peakY = (int) (peak.y * drawHeight + (peak == currentPeak ? deltaY : 0));
			g2.drawLine((int) (tempX + rounding * drawHeight * sequence), baseY, peakX,
					peakY);
			sequence++;
			g2.drawLine((int) (tempX + rounding * drawHeight * sequence), baseY, peakX,
					peakY);
		}
	}

	/**
	 * Splits on \n only and always returns at least one entry: "" gives [""] and "a\nb\n" gives
	 * ["a", "b", ""].
	 */
	private List<String> getLinesFromString(String s) {
		List<String> list = new ArrayList<>();
		int nextIndex = 0;
		while (s.contains("\n")) {
			nextIndex = s.indexOf('\n');
			list.add(s.substring(0, nextIndex));
			s = s.substring(nextIndex + 1);
		}
		list.add(s);
		return list;
	}

	void storeMarker(Properties props, String prefix) {
		props.setProperty(prefix + "-type", this.getClass().getSimpleName());
		props.setProperty(prefix + "-text", text);
		// Doubles are written with string concatenation so getDoubleFromProp can read them back
		// with Double.parseDouble.
		props.setProperty(prefix + "-x", "" + markerX);
		props.setProperty(prefix + "-y", "" + markerY);
		props.setProperty(prefix + "-width", "" + width);
		props.setProperty(prefix + "-height", "" + height);
		props.setProperty(prefix + "-peakCount", "" + peaks.size());
		for (int index = 0; index < peaks.size(); index++) {
			props.setProperty(prefix + "-" + index + "-peak-x", ""
					+ peaks.get(index).x);
			props.setProperty(prefix + "-" + index + "-peak-y", ""
					+ peaks.get(index).y);
		}
		return;
	}

	void loadMarker(Properties props, int index) {
		// Keys are built from the index, so a round trip needs storeMarker's prefix to be that
		// index as text.
		text = props.getProperty(index + "-text", "");
		markerX = getDoubleFromProp(props, index + "-x");
		markerY = getDoubleFromProp(props, index + "-y");
		width = getDoubleFromProp(props, index + "-width");
		height = getDoubleFromProp(props, index + "-height");
		loadPeaks(props, index);
		return;
	}

	private void loadPeaks(Properties props, int index) {
		// A missing peak count makes getProperty return null and parseInt throw
		// NumberFormatException, while missing coordinates just read as 0.
		int peakCount = Integer.parseInt(props.getProperty(index + "-peakCount"));
		// Clearing first means a loaded marker replaces its peaks instead of adding to them.
		this.peaks.clear();
		for (int i = 0; i < peakCount; i++) {
			double x = getDoubleFromProp(props, index + "-" + i + "-peak-x");
			double y = getDoubleFromProp(props, index + "-" + i + "-peak-y");
			this.peaks.add(new Point(x,y));
		}
		return;
	}
	
	private double getDoubleFromProp(Properties props, String key) {
		return Double.parseDouble(props.getProperty(key, "0"));
	}
}
