package com.lorrenix.library.xspdf.apps.pdfphotocomicmaker;

public class PdfPhotoComicMaker_Main {
  
  public static void main(String[] args) {
    new GUI();
  }
  
}
