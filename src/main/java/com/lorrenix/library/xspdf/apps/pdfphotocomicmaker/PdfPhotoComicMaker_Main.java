/*
 * Program entry point; creating the GUI builds and shows the window.
 */
package com.lorrenix.library.xspdf.apps.pdfphotocomicmaker;

public class PdfPhotoComicMaker_Main
{
    public static void main(final String[] args)
    {
        new GUI();
    }

}
