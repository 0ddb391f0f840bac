package com.lorrenix.library.xspdf.apps.pdfphotocomicmaker;

import com.lorrenix.library.xspdf.XSPDF;
import com.lorrenix.library.xspdf.XSRaw;

import java.awt.Graphics2D;
import java.util.Properties;

import javax.swing.JComponent;

/**
 * Diese Schnittstelle beschreibt die Methoden zur Marker-Verwaltung. Wir verwenden hier die Textmarkierung, also
 * rechteckige Bereiche. Es sind analoge Funktioniereien für andere Markierungsformen auch leicht implementierbar.
 */
public interface Marker {

  /**
   * Diese Methode schickt als Parameter die Koordinate eines Mouseklicks, und liefert die Information, ob dieser Klick
   * diese Marke betrifft.
   */
  public boolean containsPoint(double xCm, double yCm);

  /**
   * Paint() zeichnet die Marker auf den übergebenen Graphicskontext. selected zeigt an, ob die Marke selektiert ist oder
   * nicht. sinnvollerweise zeichnen wir einen selektierten Marker anders.
   */
  public void paint( Graphics2D g, boolean selected, double mmToPixelFactor);

  /**
   * setCursor() setzt in Abhängigkeit von der Position des Cursors den Mouse-Cursor. Je nach dem, ob wir am Rand der
   * Markierung sind und diese vergrößern können.
   */
  public void setCursor(double xCm, double yCm, JComponent myComponent);

  /**
   * The mouse callbacks take integer mouse coordinates, unlike containsPoint and setCursor, which
   * take double values.
   */
  public void mouseDown(int mouseX, int mouseY);

  public void mouseUp(int mouseX, int mouseY);

  public void mouseDragged(int mouseX, int mouseY);

  public void doubleClick(int mouseX, int mouseY);

  public void rightClick(int mouseX, int mouseY, JComponent myComponent);

  public XSRaw getRawObject();

  public void addText(XSPDF page, int pageIndex);

  /**
   * Writes this marker into props at the given depth; loadMarker reads it back, so both should use
   * matching props and depth.
   */
  public void storeMarker(Properties props, int depth);

  public void loadMarker(Properties props, int depth);

}
