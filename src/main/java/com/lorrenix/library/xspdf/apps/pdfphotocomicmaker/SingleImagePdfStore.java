/*
 * Exports the current image and its speech balloon markers as a one-page PDF beside the image
 * file, then opens it with the desktop's default application. It runs when its popup menu item
 * fires, and any failure is shown as a dialog with the exception's message.
 */
package com.lorrenix.library.xspdf.apps.pdfphotocomicmaker;

import com.lorrenix.library.xspdf.XS;
import com.lorrenix.library.xspdf.XSPDF;

import java.awt.Desktop;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.util.List;

import javax.swing.JOptionPane;

public class SingleImagePdfStore implements XS, ActionListener
{
    private final ImagePanel imagePanel;
    private final BufferedImage image;
    private final File imageFile;
    private final List<SpeechBalloonMarker> markers;

    /**
     * Takes the panel's image, file and marker list at construction. The list is the panel's own,
     * so markers changed later are included.
     */
    public SingleImagePdfStore(final ImagePanel imagePanel)
    {
        this.imagePanel = imagePanel;
        this.image = imagePanel.image;
        this.imageFile = imagePanel.imageFile;
        this.markers = imagePanel.markers;
    }

    public void storeAsPdf() throws IOException
    {
        final XSPDF xs = new XSPDF();
        xs.setPageMode(FULL_SCREEN).setContentEncoding(NO_ENCODING);
        final int width = this.image.getWidth();
        final int height = this.image.getHeight();
        // The page and the column match the image's pixel size, so the image fills the page with
        // no margin.
        xs.setUnitType(USER_UNITS);
        xs.setPageSize(width, height);
        xs.addColumn(0, 0, width, height, "Image column", 0);
        xs.nextColumn();

        // The library takes 24-bit RGB images only, so a grey photo is drawn into one first.
        final BufferedImage rgbImage = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
        rgbImage.createGraphics().drawImage(this.image, 0, 0, null);
        xs.setImage(rgbImage, 0, 0, width, height, 0);

        final double amount = 0.7; // 70%
        xs.setLayerTransparency(1, amount);

        // Layer 1 receives every marker's raw object, while each marker's text goes on its own
        // layer, numbered from 2 in list order.
        int layerID = 2;

        for (final SpeechBalloonMarker marker : this.markers)
        {
            xs.addRawObjectToLayer(marker.getRawObject(), 1);
            xs.setLayerID(layerID);

            marker.addTextToPDF(xs, layerID);

            layerID++;
        }

        // For photo.jpg the output is photo.jpg.pdf in the same directory.
        final File resultFile = new File(this.imageFile.getCanonicalPath() + ".pdf");

        xs.createPdf(resultFile);

        Desktop.getDesktop().open(resultFile);
    }

    @Override
    public void actionPerformed(final ActionEvent e)
    {
        try
        {
            storeAsPdf();
        }
        catch (final Exception ex)
        {
            JOptionPane.showMessageDialog(this.imagePanel, ex.getMessage());
        }
    }
}
