/*
 * Displays one photo scaled to fit the panel with its aspect ratio kept, draws its speech balloon
 * markers over it, and draws a green crosshair at the pointer while the mouse is inside the panel.
 * Mouse events pick the marker under the pointer, create markers with the left button on empty
 * image area, and pass drags, presses, releases and clicks to the chosen marker. After each mouse
 * event except entering, leaving and a drag with no current marker, the marker list is written to
 * a properties file beside the image. The list is read back whenever a new image is set. drawWidth
 * and drawHeight come from the last paint and are passed to the markers along with panel
 * coordinates.
 */
package com.lorrenix.library.xspdf.apps.pdfphotocomicmaker;

import java.awt.Color;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.MouseMotionListener;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;

import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;

public class ImagePanel extends JPanel implements MouseListener, MouseMotionListener
{
    private static final long serialVersionUID = -8076458130560378312L;
    private boolean mouseInImagePanel = false;
    /**
     * Read directly, together with imageFile and markers, by SingleImagePdfStore when the popup
     * menu is built.
     */
    BufferedImage image = null;
    File imageFile = null;
    List<SpeechBalloonMarker> markers = new ArrayList<SpeechBalloonMarker>();
    private SpeechBalloonMarker currentMarker = null;
    private int mouseX;
    private int mouseY;
    /**
     * Size of the image as last painted; 0.0 until the first paint with an image.
     */
    private double drawWidth;
    private double drawHeight;

    public ImagePanel()
    {
        addMouseMotionListener(this);
        addMouseListener(this);
    }

    @Override
    public void mouseDragged(final MouseEvent event)
    {
        // The current marker is the one chosen at the last move or release. Dragging does not
        // reselect, so that marker keeps receiving the drag even when the pointer leaves it.
        if (currentMarker != null)
        {
            currentMarker.mouseDragged(event.getX(), event.getY());
            storeImageData();
        }
        repaint();
    }

    @Override
    public void mouseMoved(final MouseEvent event)
    {
        setCurrentMarkerFromMouseCoordinates(event);
        if (currentMarker != null)
        {
            currentMarker.setCursorType(this, mouseX, mouseY, drawWidth, drawHeight);
            storeImageData();
        }
        else
        {
            setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
        }
        repaint();
    }

    @Override
    public void mouseClicked(final MouseEvent event)
    {
        setCurrentMarkerFromMouseCoordinates(event);
        if (currentMarker == null)
        {
            if (event.getButton() == MouseEvent.BUTTON1)
            {
                // A left click on empty area starts a new marker at the pointer and makes it
                // current.
                currentMarker =
                    new SpeechBalloonMarker(mouseX, mouseY, image, drawWidth, drawHeight);
                markers.add(currentMarker);
            }
            else
            {
                // Any other button on empty area opens the menu that exports the image as a PDF.
                new ImagePopupMenu(this).show(event.getComponent(), event.getX(), event.getY());
            }
        }
        else
        {
            if (event.getButton() == MouseEvent.BUTTON1)
            {
                // Even click counts (2, 4, ...) are taken as double clicks.
                if (event.getClickCount() % 2 == 0)
                {
                    currentMarker.doubleClick();
                }
            }
            else
            {
                currentMarker.rightClick(mouseX, mouseY, this);
            }
        }
        storeImageData();
        repaint();
    }

    @Override
    public void mouseEntered(final MouseEvent event)
    {
        mouseInImagePanel = true;
        repaint();
    }

    @Override
    public void mouseExited(final MouseEvent event)
    {
        mouseInImagePanel = false;
        repaint();
    }

    @Override
    public void mousePressed(final MouseEvent event)
    {
        if ((currentMarker != null) && (event.getButton() == MouseEvent.BUTTON1))
        {
            currentMarker.mouseDown(event.getX(), event.getY(), drawWidth, drawHeight);
        }
        storeImageData();
        repaint();
    }

    @Override
    public void mouseReleased(final MouseEvent event)
    {
        if ((currentMarker != null) && (event.getButton() == MouseEvent.BUTTON1))
        {
            currentMarker.mouseUp(event.getX(), event.getY(), drawWidth, drawHeight);
        }
        setCurrentMarkerFromMouseCoordinates(event);
        storeImageData();
        repaint();
    }

    void setCurrentImage(final BufferedImage newImage, final File newImageFile)
    {
        this.image = newImage;
        this.imageFile = newImageFile;
        // The previous image's markers are dropped before this image's saved markers are read.
        this.markers.clear();
        loadImageData();
        repaint();
    }

    private void loadImageData()
    {
        final Properties prop = new Properties();
        try
        {
            final InputStream in = new FileInputStream(getPropFile());
            try
            {
                prop.load(in);
            }
            finally
            {
                in.close();
            }
            // A missing file or a missing markerCount throws, and the catch below swallows it,
            // leaving the image with no markers.
            final int markerCount = Integer.parseInt(prop.getProperty("markerCount"));
            for (int i = 0; i < markerCount; i++)
            {
                final String type = prop.getProperty(i + "-type");
                SpeechBalloonMarker marker = null;
                if (SpeechBalloonMarker.class.getSimpleName().equals(type))
                {
                    // Created at 0, 0 and then filled from the properties stored under index i.
                    marker = new SpeechBalloonMarker(0.0, 0.0, image, drawWidth, drawHeight);
                }
                else
                {
                    JOptionPane.showMessageDialog(this, "Couldn't load marker of type <" + type
                        + ">!");
                    // the markers after it still load
                    continue;
                }
                try
                {
                    marker.loadMarker(prop, i);
                    markers.add(marker);
                }
                catch (final NumberFormatException e)
                {
                    JOptionPane.showMessageDialog(this, "Couldn't load marker " + i + "!");
                }
            }
        }
        catch (final Exception e)
        {
            // TODO error message?
        }
    }

    private void storeImageData()
    {
        final Properties prop = new Properties();
        // The keys are markerCount plus one group per marker, prefixed by its list position 0, 1,
        // ...; loadImageData reads the same positions back.
        prop.setProperty("markerCount", "" + markers.size());
        int i = 0;
        for (final SpeechBalloonMarker marker : markers)
        {
            marker.storeMarker(prop, "" + (i++));
        }
        try
        {
            final FileOutputStream out = new FileOutputStream(getPropFile());
            prop.store(out, "(w) by PDF Photo Comic Maker, (c) by Max Beispiel");
            out.close();
        }
        catch (final Exception e)
        {
            // TODO do nothing or error message?
        }
    }

    private File getPropFile() throws IOException
    {
        // For photo.jpg this is photo.jpg.comic in the same directory. With no image file set it
        // throws, and both callers then skip their file access.
        return new File(this.imageFile.getCanonicalPath() + ".comic");
    }

    @Override
    public void paintComponent(final Graphics g)
    {
        super.paintComponent(g);
        if (image != null)
        {
            final Graphics2D g2 = (Graphics2D)g;
            final Dimension size = getSize();
            drawWidth = getWidth();
            drawHeight = getHeight();
            // Ratio of the horizontal scale to the vertical scale. Below 1 the width limits the
            // image: an 800 by 600 panel and a 4000 by 2000 image give 0.2 / 0.3, so the height
            // shrinks to 400. Otherwise the width shrinks, so a 1000 by 1000 image in the same
            // panel is drawn 600 by 600.
            final double imageRatio =
                (drawWidth / image.getWidth()) / (drawHeight / image.getHeight());
            if (imageRatio < 1.0)
            {
                drawHeight *= imageRatio;
            }
            else
            {
                drawWidth /= imageRatio;
            }
            g2.drawImage(image, 0, 0, (int)drawWidth, (int)drawHeight, this);
            for (final SpeechBalloonMarker marker : markers)
            {
                marker.paintMarker(g2, marker == currentMarker, drawWidth, drawHeight);
            }

            if (mouseInImagePanel)
            {
                g.setColor(Color.GREEN);
                g.drawLine(0, mouseY, size.width, mouseY);
                g.drawLine(mouseX, 0, mouseX, size.height);
            }
        }
    }

    private void setCurrentMarkerFromMouseCoordinates(final MouseEvent event)
    {
        // Stores the pointer for the crosshair, resets the selection, then keeps the last marker
        // in list order that contains the point, so of overlapping markers the one added later
        // wins.
        this.mouseX = event.getX();
        this.mouseY = event.getY();
        this.currentMarker = null;
        for (final SpeechBalloonMarker marker : markers)
        {
            if (marker.containsPoint(mouseX, mouseY, drawWidth, drawHeight))
            {
                this.currentMarker = marker;
            }
        }
    }

    class ImagePopupMenu extends JPopupMenu
    {
        private static final long serialVersionUID = 6218856585290731107L;

        public ImagePopupMenu(final ImagePanel imagePanel)
        {
            // Built anew on each click that opens it, so the store takes the image, file and
            // marker list current at that moment.
            addItemToPopupMenu("Create and show as PDF document", new SingleImagePdfStore(
                imagePanel));
        }

        private void addItemToPopupMenu(final String text, final ActionListener actionListener)
        {
            final JMenuItem menuItem = new JMenuItem(text);
            menuItem.addActionListener(actionListener);
            add(menuItem);
        }
    }
}
