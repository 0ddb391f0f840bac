/*
 * Builds the main window: a directory tree on the left and, on the right, a one-row strip of
 * thumbnails above a scrollable image panel. Selecting a directory clears the strip and starts a
 * daemon thread. That thread reads each .jpg file, makes a 128 by 128 thumbnail button, and
 * appends it on the event thread. imageFiles and the list model are kept in step, so a selected
 * list index also indexes the file list, and that file's image is then loaded at full size into
 * the panel.
 */
package com.lorrenix.library.xspdf.apps.pdfphotocomicmaker;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Frame;
import java.awt.Graphics;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import javax.imageio.ImageIO;
import javax.swing.DefaultListModel;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.ListCellRenderer;
import javax.swing.SwingConstants;
import javax.swing.SwingUtilities;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

public class GUI implements FileListener, ListCellRenderer, ListSelectionListener
{
    private final JFrame frame;
    private DefaultListModel imageListModel;
    private JList imageList;
    private JScrollPane imageListScroller;
    private ImagePanel imagePanel;
    /**
     * Parallel to imageListModel: entry i is the file whose thumbnail button is list entry i.
     */
    private List<File> imageFiles = new ArrayList<File>();
    /**
     * The directory of the current scan. Scan threads compare it by reference with their own
     * directory to notice that a newer selection has replaced them.
     */
    File currentDirectory = null;

    public GUI()
    {
        this.frame = new JFrame("PDF Photo Comic Maker - (w) by Max Beispiel, 2013");
        this.frame.setSize(800, 600);
        // Opens maximized; 800 by 600 is the size when the window is restored.
        this.frame.setExtendedState(Frame.MAXIMIZED_BOTH);
        this.frame.setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);

        final int horizontalScrollbarPolicy = JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED;
        final int verticalScrollbarPolicy = JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED;

        final DirectoryTree tree = new DirectoryTree();
        tree.addFileListener(this);
        final JScrollPane directoryScroller =
            new JScrollPane(tree.tree, verticalScrollbarPolicy, horizontalScrollbarPolicy);
        this.imageListModel = new DefaultListModel();
        this.imageList = new JList(this.imageListModel);
        this.imageList.setCellRenderer(this);
        // HORIZONTAL_WRAP with one visible row lays the thumbnails out as a single horizontal
        // strip.
        this.imageList.setLayoutOrientation(JList.HORIZONTAL_WRAP);
        this.imageList.setVisibleRowCount(1);
        this.imageList.addListSelectionListener(this);
        this.imageListScroller =
            new JScrollPane(this.imageList, verticalScrollbarPolicy, horizontalScrollbarPolicy);
        this.imagePanel = new ImagePanel();
        final JScrollPane imageScroller =
            new JScrollPane(this.imagePanel, verticalScrollbarPolicy, horizontalScrollbarPolicy);

        final int orientation = JSplitPane.HORIZONTAL_SPLIT;

        final JPanel rightPanel = new JPanel(new BorderLayout());
        rightPanel.add(this.imageListScroller, BorderLayout.NORTH);
        rightPanel.add(imageScroller, BorderLayout.CENTER);

        final JSplitPane verticalPane =
            new JSplitPane(orientation, directoryScroller, rightPanel);
        verticalPane.setDividerLocation(200);

        this.frame.getContentPane().add(verticalPane);
        this.frame.setVisible(true);
    }

    @Override
    public void changedDirectory(final File selectedFile)
    {
        // Both lists are emptied before the new scan starts, so list indexes never point at the
        // previous directory's files.
        this.imageListModel.clear();
        this.imageFiles.clear();
        updateImageList(selectedFile);
        this.frame.validate();
    }

    private void updateImageList(final File selectedFile)
    {
        // Set before the thread starts, so any older scan sees the change at its next check.
        this.currentDirectory = selectedFile;
        final Thread backgroundThread = new Thread(new Runnable()
        {
            @Override
            public void run()
            {
                GUI.this.imageListModel.clear();
                // Locking on the class lets only one scan list and read files at a time. A new
                // scan waits until the old one finishes or breaks out after seeing a newer
                // currentDirectory.
                synchronized (GUI.class)
                {
                    final File[] children = selectedFile.listFiles();
                    if (children != null)
                    {
                        for (final File element : children)
                        {
                            final String name = element.getName();
                            // Only names ending in .jpg, in any letter case, are read.
                            if (name.toLowerCase().endsWith(".jpg"))
                            {
                                try
                                {
                                    final BufferedImage image = ImageIO.read(element);
                                    if (image == null)
                                    {
                                        // no image the reader knows: left out of the list
                                        continue;
                                    }
                                    int width = image.getWidth();
                                    int height = image.getHeight();
                                    // Scales the longer side to 128 and the other side in
                                    // proportion, using integer division: a 4000 by 3000 photo
                                    // becomes 128 by 96 and is drawn at offsets 0 and 16.
                                    if (width >= height)
                                    {
                                        height = (height * 128) / width;
                                        width = 128;
                                    }
                                    else
                                    {
                                        width = (width * 128) / height;
                                        height = 128;
                                    }
                                    final BufferedImage image128 =
                                        new BufferedImage(128, 128,
                                                          BufferedImage.TYPE_INT_ARGB);
                                    final Graphics g = image128.getGraphics();
                                    // The offsets are zero along the 128 side and centre the
                                    // shorter one in the square thumbnail.
                                    g.drawImage(image,
                                                (128 - width) / 2,
                                                (128 - height) / 2,
                                                width,
                                                height,
                                                null);
                                    g.dispose();
                                    final JButton imageButton = new JButton(name);
                                    imageButton.setIcon(new ImageIcon(image128));
                                    imageButton.setVerticalTextPosition(SwingConstants.BOTTOM);
                                    imageButton.setHorizontalTextPosition(SwingConstants.CENTER);
                                    // Stops the scan if another directory was selected while this
                                    // image was being read, before a stale button is queued.
                                    if (GUI.this.currentDirectory != selectedFile)
                                    {
                                        break;
                                    }
                                    try
                                    {
                                        SwingUtilities.invokeAndWait(new Runnable()
                                        {
                                            @Override
                                            public void run()
                                            {
                                                // Both lists change only here on the event
                                                // thread, where a newer directory clears them,
                                                // so they stay the same length.
                                                if (GUI.this.currentDirectory == selectedFile)
                                                {
                                                    GUI.this.imageFiles.add(element);
                                                    GUI.this.imageListModel.addElement(imageButton);
                                                }
                                                GUI.this.frame.validate();
                                            }
                                        });
                                    }
                                    catch (final Exception ex)
                                    {
                                        // continue
                                    }
                                }
                                catch (final IOException e)
                                {
                                    // TODO: some error message
                                    e.printStackTrace();
                                }
                            }
                        }
                    }
                }
            }
        });
        // As a daemon, a running scan does not keep the JVM alive once the window has been
        // disposed.
        backgroundThread.setDaemon(true);
        backgroundThread.start();
    }

    @Override
    public void valueChanged(final ListSelectionEvent e)
    {
        try
        {
            final int selectedIndex = this.imageList.getSelectedIndex();
            // A negative index means nothing is selected, which clears the panel.
            if (selectedIndex < 0)
            {
                this.imagePanel.setCurrentImage(null, null);
            }
            else
            {
                // Valid because the two lists run in parallel. The full image is read from disk on
                // every selection, and a read failure leaves the panel unchanged.
                final File imageFile = this.imageFiles.get(selectedIndex);
                this.imagePanel.setCurrentImage(ImageIO.read(imageFile), imageFile);
            }
            this.frame.validate();
        }
        catch (final IOException e1)
        {
            e1.printStackTrace();
        }
    }

    @Override
    public Component getListCellRendererComponent(final JList list,
                                                  final Object value,
                                                  final int index,
                                                  final boolean isSelected,
                                                  final boolean cellHasFocus)
    {
        // Each model entry is already a JButton and is returned as the cell unchanged, so a
        // selected entry is drawn the same as the others.
        return (Component)value;
    }
}
