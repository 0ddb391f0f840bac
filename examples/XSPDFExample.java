/*
 * Draws a small image in memory, then drives one XSPDF instance through a run of font, alignment,
 * colour and link settings with text printed between them. It writes the result to the file named
 * by the first argument, or to example.pdf without one.
 */
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.net.URL;

import com.lorrenix.library.xspdf.XSAlignment;
import com.lorrenix.library.xspdf.XSFontParameter;
import com.lorrenix.library.xspdf.XSFontType;
import com.lorrenix.library.xspdf.XSPDF;
import com.lorrenix.library.xspdf.XSTextRenderingMode;

/**
 * Example of the XS PDF library: text in several fonts (one line stroked), an image, two columns and links.
 * Run (after mvn package): java -cp target/classes examples/XSPDFExample.java example.pdf
 */
public class XSPDFExample {
	public static void main(String[] args) throws Exception {
		// With no arguments the output goes to example.pdf in the working directory.
		String file = (args.length > 0 ? args[0] : "example.pdf");

		// The image is 200 by 120 pixels, the same 200 by 120 later passed to setImage.
		BufferedImage image = new BufferedImage(200, 120, BufferedImage.TYPE_INT_RGB);
		Graphics2D g = image.createGraphics();
		g.setColor(Color.ORANGE);
		g.fillRect(0, 0, 200, 120);
		g.setColor(Color.BLUE);
		g.fillOval(40, 20, 120, 80);
		// dispose releases the Graphics2D; what was drawn stays in the image.
		g.dispose();

		XSPDF pdf = XSPDF.getInstance();
		pdf.addColumns(2, "col");
		pdf.nextColumn();
		pdf.setImage(image, 0, 0, 200, 120, 6);
		pdf.setFont(XSFontType.Helvetica, 18, XSFontParameter.Bold);
		pdf.print("XS PDF library example\n");
		pdf.setFont(XSFontType.Times, 11);
		for (int i = 1; i <= 12; i++)
			pdf.print("Paragraph " + i + ": this text in Times flows around the image, over the lines of this column and"
					+ " then into the next one. Accents work as well: café, Łódź, zażółć.\n");
		pdf.setFont(XSFontType.Courier, 10, XSFontParameter.Italic);
		pdf.setAlignment(XSAlignment.LeftAligned);
		pdf.print("Courier italic, left aligned.\n");
		// The setters chain, so the stroke mode and the red stroke colour are set with the font;
		// stroke mode stays until Fill is set again two statements on.
		pdf.setFont(XSFontType.Helvetica, 24).setTextRenderMode(XSTextRenderingMode.Stroke).setTextStrokeColor(Color.RED);
		pdf.print("Stroked outlines\n");
		pdf.setFont(XSFontType.Courier, 10, XSFontParameter.Italic).setTextRenderMode(XSTextRenderingMode.Fill);
		pdf.setTextFillColor(Color.BLUE);
		// Text printed after startLink follows the link; the next startLink targets the name
		// "end", which only setPageDestination after newPage gives to a page.
		pdf.startLink(new URL("https://example.org/"));
		pdf.print("example.org");
		pdf.setTextFillColor(Color.BLACK);
		pdf.print(" is a link to a web page, and ");
		pdf.startLink("end");
		pdf.print("this");
		pdf.print(" goes to the last page.\n");
		pdf.newPage();
		// The name matches the one passed to startLink above, so the internal link finds this
		// page.
		pdf.setPageDestination("end");
		pdf.setFont(XSFontType.Symbol, 14);
		pdf.print("\u03b1\u03b2\u03b3 = \u03c0");
		pdf.createPdf(file);
		// The count printed is the number of command-line arguments, not pages.
		System.out.println("Wrote " + file + " with " + args.length + " argument(s)");
	}
}
