/*
 * Collects low-level PDF content-stream operators as a list of XSRawContent items, through
 * chainable builder calls that each append one item and return this. Coordinate items (moves,
 * lines, curves, rectangles) keep their raw numbers until getContent maps them through a parent
 * origin and scale. Every other operator is stored as a finished string. Items render in exactly
 * the order the builder calls were made, so a path has to be built before the painting or clipping
 * call that uses it.
 */
package com.lorrenix.library.xspdf;

import java.util.ArrayList;
import java.util.List;

public class XSRaw {
	/**
	 * Package-visible list in insertion order; getContent reads it whole each time it is called.
	 */
	List<XSRawContent> content = new ArrayList<XSRawContent>();

	public XSRaw moveTo(double x, double y) {
		content.add(new XSRawMoveTo(x, y));
		return this;
	}

	public XSRaw lineTo(double x, double y) {
		content.add(new XSRawLineTo(x, y));
		return this;
	}

	public XSRaw curveTo(double x1, double y1, double x2, double y2, double x3, double y3) {
		content.add(new XSRawCurveTo(x1, y1, x2, y2, x3, y3));
		return this;
	}

	public XSRaw curveToNoX1Y1(double x2, double y2, double x3, double y3) {
		content.add(new XSRawCurveToNoX1Y1(x2, y2, x3, y3));
		return this;
	}

	public XSRaw curveToNoX2Y2(double x1, double y1, double x3, double y3) {
		content.add(new XSRawCurveToNoX2Y2(x1, y1, x3, y3));
		return this;
	}

	public XSRaw close() {
		content.add(new XSRawStaticOrder(" h"));
		return this;
	}

	public XSRaw rectangle(double x, double y, double width, double height) {
		content.add(new XSRawRectangle(x, y, width, height));
		return this;
	}

	public XSRaw strokePath() {
		content.add(new XSRawStaticOrder(" S"));
		return this;
	}

	public XSRaw closeAndStrokePath() {
		content.add(new XSRawStaticOrder(" s"));
		return this;
	}

	public XSRaw fillPathUsingNonzeroWindingNumberRule() {
		content.add(new XSRawStaticOrder(" f"));
		return this;
	}

	public XSRaw fillPathUsingEvenOddRule() {
		content.add(new XSRawStaticOrder(" f*"));
		return this;
	}

	public XSRaw fillAndStrokePathUsingNonzeroWindingNumberRule() {
		content.add(new XSRawStaticOrder(" B"));
		return this;
	}

	public XSRaw fillAndStrokePathUsingEvenOddRule() {
		content.add(new XSRawStaticOrder(" B*"));
		return this;
	}

	public XSRaw closeFillAndStrokePathUsingNonzeroWindingNumberRule() {
		content.add(new XSRawStaticOrder(" b"));
		return this;
	}

	public XSRaw closeFillAndStrokePathUsingEvenOddRule() {
		content.add(new XSRawStaticOrder(" b*"));
		return this;
	}

	public XSRaw closePathWithoutDrawing() {
		content.add(new XSRawStaticOrder(" n"));
		return this;
	}

	public XSRaw modifyClippingPathUsingNonzeroWindingNumberRule() {
		content.add(new XSRawStaticOrder(" W"));
		return this;
	}

	public XSRaw modifyClippingPathUsingEvenOddRule() {
		content.add(new XSRawStaticOrder(" W*"));
		return this;
	}

	/**
	 * A name without a leading slash gets one, so "DeviceRGB" is stored as " /DeviceRGB CS". A
	 * null name throws NullPointerException at startsWith.
	 */
	public XSRaw setStrokingColorSpace(String colorSpace) {
		if (!colorSpace.startsWith("/")) {
			colorSpace = "/" + colorSpace;
		}
		content.add(new XSRawStaticOrder(" " + colorSpace + " CS"));
		return this;
	}

	public XSRaw setNonStrokingColorSpace(String colorSpace) {
		if (!colorSpace.startsWith("/")) {
			colorSpace = "/" + colorSpace;
		}
		content.add(new XSRawStaticOrder(" " + colorSpace + " cs"));
		return this;
	}

	/**
	 * Components are appended in argument order, each after a space, so (0.5, 1.0) gives " 0.5 1.0
	 * SC". With no arguments the item is just " SC".
	 */
	public XSRaw setStrokingColor(double... color) {
		String string = "";
		for (double colorPart : color) {
			string += " " + colorPart;
		}
		content.add(new XSRawStaticOrder(string + " SC"));
		return this;
	}

	public XSRaw setNonStrokingColor(double... color) {
		String string = "";
		for (double colorPart : color) {
			string += " " + colorPart;
		}
		content.add(new XSRawStaticOrder(string + " sc"));
		return this;
	}

	/**
	 * Colour, state and matrix values are written as passed; getContent applies no parent origin
	 * or scale to them.
	 */
	public XSRaw setStrokingColorGray(double gray) {
		content.add(new XSRawStaticOrder(" " + gray + " G"));
		return this;
	}

	public XSRaw setNonStrokingColorGray(double gray) {
		content.add(new XSRawStaticOrder(" " + gray + " g"));
		return this;
	}

	public XSRaw setStrokingColorRGB(double red, double green, double blue) {
		content.add(new XSRawStaticOrder(" " + red + " " + green + " " + blue + " RG"));
		return this;
	}

	public XSRaw setNonStrokingColorRGB(double red, double green, double blue) {
		content.add(new XSRawStaticOrder(" " + red + " " + green + " " + blue + " rg"));
		return this;
	}

	public XSRaw setStrokingColorCMYK(double cyan, double magenta, double yellow, double black) {
		content.add(new XSRawStaticOrder(" " + cyan + " " + magenta + " " + yellow + " " + black + " K"));
		return this;
	}

	public XSRaw setNonStrokingColorCMYK(double cyan, double magenta, double yellow, double black) {
		content.add(new XSRawStaticOrder(" " + cyan + " " + magenta + " " + yellow + " " + black + " k"));
		return this;
	}

	public XSRaw saveGraphicsState() {
		content.add(new XSRawStaticOrder(" q"));
		return this;
	}

	public XSRaw restoreGraphicsState() {
		content.add(new XSRawStaticOrder(" Q"));
		return this;
	}

	/**
	 * The six matrix numbers are written unscaled, so they act in PDF page space rather than in
	 * the parent's downward-growing coordinates.
	 */
	public XSRaw modifyCurrentTransformationMatrix(double a, double b, double c, double d, double e, double f) {
		content.add(new XSRawStaticOrder(" " + a + " " + b + " " + c + " " + d + " " + e + " " + f + " cm"));
		return this;
	}

	/**
	 * The width is not multiplied by the parent scale, unlike the coordinates of path items.
	 */
	public XSRaw setLineWidth(double lineWidth) {
		content.add(new XSRawStaticOrder(" " + lineWidth + " w"));
		return this;
	}

	public XSRaw setLineCap(int lineCapStyle) {
		content.add(new XSRawStaticOrder(" " + lineCapStyle + " J"));
		return this;
	}

	public XSRaw setLineJoin(int lineJoinStyle) {
		content.add(new XSRawStaticOrder(" " + lineJoinStyle + " j"));
		return this;
	}

	public XSRaw setMiterLimit(int miterLimit) {
		content.add(new XSRawStaticOrder(" " + miterLimit + " M"));
		return this;
	}

	/**
	 * Dash lengths go into the array in argument order, and dashPhase is written after the array
	 * as the phase. With no lengths the result is " [ ] 0 d".
	 */
	public XSRaw setLineDashPattern(int dashPhase, int... dashLengths) {
		String string = " [";
		for (int dashLength : dashLengths) {
			string += " " + dashLength;
		}
		content.add(new XSRawStaticOrder(string + " ] " + dashPhase + " d"));
		return this;
	}

	/**
	 * Each coordinate point (x, y) becomes (parentOriginX + x*parentScaleX, parentOriginY -
	 * y*parentScaleY), so y grows downward from the parent origin. Static items ignore all four
	 * parameters. An empty list yields an empty string.
	 */
	String getContent(double parentOriginX, double parentOriginY, double parentScaleX, double parentScaleY) {
		StringBuilder stringBuilder = new StringBuilder();
		for (XSRawContent rawContent : content) {
			stringBuilder.append(rawContent.getRawContent(parentOriginX, parentOriginY, parentScaleX, parentScaleY));
		}
		return stringBuilder.toString();
	}
}
