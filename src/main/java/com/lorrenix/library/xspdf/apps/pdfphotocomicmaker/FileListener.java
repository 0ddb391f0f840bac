package com.lorrenix.library.xspdf.apps.pdfphotocomicmaker;

import java.io.File;

/**
 * Deklaration des Listeners für die Directory Auswahl in der GUI.
 */
public interface FileListener {
  /**
   * Called by the GUI's directory selection with the newly chosen directory.
   */
  public void changedDirectory(File f);
}
