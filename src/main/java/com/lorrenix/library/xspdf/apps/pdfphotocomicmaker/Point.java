package com.lorrenix.library.xspdf.apps.pdfphotocomicmaker;

/**
 * Eine Koordinate aus x und y
 */
public class Point {
  public Point() {
    x = y = 0;
  }
  public Point(double x_, double y_) {
    x = x_;
    y = y_;
  }
  /**
   * Public mutable fields; the no-argument constructor places the point at (0, 0).
   */
  public double x, y;
}
