/*
 * Provides a scan preview panel in which the user drags the four corners of a selection frame
 * drawn over the preview image. The Preview button saves the option pane and starts a transfer.
 * When the transfer finishes, transferListener loads the image file and repaints the canvas. A
 * mouse press on a corner handle starts a drag. Each drag event moves that corner, clamps the
 * frame to the canvas and rebuilds the handles. The listeners, translateCorner and the painting
 * code all share the frame, the handle rectangles and the drag state.
 */
package eu.almevik.morena.ui;

import eu.almevik.morena.Device;
import eu.almevik.morena.Scanner;
import eu.almevik.morena.TransferListener;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.MouseMotionAdapter;
import java.awt.event.MouseMotionListener;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.util.Arrays;

import javax.imageio.ImageIO;
import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.JButton;
import javax.swing.JPanel;

/**
 * Preview and frame selection pane for scanning.
 * 
 */
public class PreviewPane extends SwingFormPane {
    
    private static final long serialVersionUID = 9220550274788645491L;

    /**
     * This fixed size is the canvas's preferred and minimum size, and also the bound that frame
     * clamping uses.
     */
    private static Dimension MIN_CANVAS_SIZE = new Dimension(300, 400);
    
    /**
     * The side of each square corner handle in pixels. It is also the smallest frame width or
     * height that a drag can leave.
     */
    private static int RECT_SIZE = 8;
    
    private static Color rectColor = Color.PINK;
    
    private Scanner scanner;
    
    private ScannerOptionPane optionPane;

    private PreviewCanvas previewCanvas;
    
    private JButton previewButton;
    
    // functional unit
    private ScannerOptionPane.PAPER_SOURCE sheet;
    
    // scanning frame and mouse drag points 
    private Rectangle frame;
    private Point[] frameCorners;
    private Rectangle[] frameCornerBars;
    /**
     * Indexes the handle being dragged: 0 is top-left, 1 top-right, 2 bottom-right and 3
     * bottom-left, matching updateCorners.
     */
    private int dragCorner;
    private Point dragPoint;
    private boolean dragging;
    
    private BufferedImage previewImage;
    

    public PreviewPane(Window parent, ScannerOptionPane optionPane) {
        super(parent);
        this.optionPane = optionPane;
        previewCanvas = new PreviewCanvas();
        previewCanvas.setBackground(Color.WHITE);
        previewCanvas.addMouseListener(mouseListener);
        previewCanvas.addMouseMotionListener(mouseMotionListener);
        // The initial frame is 0,0,299,399. drawRect paints width+1 pixels, so the frame exactly
        // fills the 300x400 canvas.
        frame = new Rectangle(0, 0,  MIN_CANVAS_SIZE.width-1, MIN_CANVAS_SIZE.height-1);
        frameCornerBars = new Rectangle[4];
        // The handles must exist before any mouse press, because mousePressed reads all four of
        // them.
        updateCorners(frame);
    }
    
    
    /**
     * Initialize panel using information provided by the device
     */
    public void load(Device device) {
        super.load(device);
        // The device must be a Scanner; any other device makes this cast throw.
        scanner = (Scanner)device;
        previewButton = new JButton(previewAction);
        int row=0;
        // row++ puts the canvas in row 0 and the button in row 1.
        add(null, previewCanvas, 0, row++, 2, 1, 0, 10, 0, 0, true);
        add(null, previewButton, 0, row++, 2, 1, 0, 10, 1, 1, true);
    }
    
    public void save() {
        super.save();
    }
    
    protected Rectangle getFrameBorder() {
        return frame;
    }
    
    /**
     * Each handle is a RECT_SIZE square lying inside the frame at its corner. For the frame
     * 0,0,299,399, handle 1 starts at (291,0) and handle 2 at (291,391).
     */
    private void updateCorners(Rectangle frame) {
        frameCornerBars[0] = new Rectangle(frame.x, frame.y, RECT_SIZE, RECT_SIZE);
        frameCornerBars[1] = new Rectangle(frame.x + frame.width - RECT_SIZE, frame.y, RECT_SIZE, RECT_SIZE);
        frameCornerBars[2] = new Rectangle(frame.x + frame.width - RECT_SIZE, frame.y + frame.height - RECT_SIZE, RECT_SIZE, RECT_SIZE);
        frameCornerBars[3] = new Rectangle(frame.x, frame.y + frame.height - RECT_SIZE, RECT_SIZE, RECT_SIZE);
    }

    /**
     * Moves only the dragged corner and keeps the opposite corner fixed, so for a left or top edge
     * the position and size change in opposite directions. For example, dragging corner 0 by
     * (10,5) on 0,0,299,399 gives 10,5,289,394.
     */
    private void translateCorner(int dx, int dy) {
        Rectangle old = new Rectangle(frame);
        // determine the corner being dragged and translate it
        switch (dragCorner) {
        case 0:
            frame.x += dx;
            frame.y += dy;
            frame.width -= dx;
            frame.height -= dy;
            break;
        case 1:
            frame.width += dx;
            frame.y += dy;
            frame.height -= dy;
            break;
        case 2:
            frame.width += dx;
            frame.height += dy;
            break;
        case 3:
            frame.x += dx;
            frame.width -= dx;
            frame.height += dy;
            break;
        }
        System.out.println("frame1 = " + frame);

        // constrain the frame to canvas
        frame.x = Math.max(frame.x, 0);
        // After a left or top edge goes negative, the position is set back to 0. The size is then
        // capped so that x+width stays at most 299: an x of -5 with width 304 becomes 0 with width
        // 299.
        frame.y = Math.max(frame.y, 0);
        frame.width = Math.min(frame.width, MIN_CANVAS_SIZE.width-1 - frame.x);
        frame.height = Math.min(frame.height, MIN_CANVAS_SIZE.height-1 - frame.y);
        // a corner dragged onto or past the opposite one stops where it was
        if (frame.width < RECT_SIZE || frame.height < RECT_SIZE)
            frame.setBounds(old);

        System.out.println("frame2 = " + frame);
        // The handles are rebuilt so that the next press hits them at their new positions and
        // paint draws them there.
        updateCorners(frame);
        System.out.println("Corner bars " + Arrays.toString(frameCornerBars));
    }

 
    private MouseMotionListener mouseMotionListener = new MouseMotionAdapter() {
        public void mouseDragged(MouseEvent e) {
            int x = e.getX();
            int y = e.getY();
            int mod = e.getModifiersEx();
            System.out.printf("drag %s (%d, %d)\n", MouseEvent.getModifiersExText(mod), x, y);
            // dragging is set only by a press on a handle, so a drag that starts anywhere else
            // leaves the frame unchanged.
            if (dragging) {
                translateCorner(x - dragPoint.x, y - dragPoint.y);
                // Moving dragPoint to the current position makes each delta count only since the
                // last event. Without it, deltas measured from the press point would be applied
                // again and again.
                dragPoint.move(x, y);
                previewCanvas.repaint();
            }
            super.mouseDragged(e);
        }
    };

    private MouseListener mouseListener = new MouseAdapter() {
        public void mousePressed(MouseEvent e) {
            int x = e.getX();
            int y = e.getY();
            int mod = e.getModifiersEx();
            System.out.printf("pressed %s %d, %d\n", MouseEvent.getModifiersExText(mod), x, y);
            for (int c = 0; c < 4; c++) {
                // With a small frame the handles can overlap, and the lowest index is chosen
                // first.
                if (frameCornerBars[c].contains(x, y)) {
                    dragging = true;
                    dragPoint = new Point(x, y);
                    dragCorner = c;
                    System.out.printf("dragging corner %d\n", dragCorner);
                    break;
                }
            }
            super.mousePressed(e);
        }
        public void mouseReleased(MouseEvent e) {
            int x = e.getX();
            int y = e.getY();
            int mod = e.getModifiersEx();
            System.out.printf("released %s %d, %d\n", MouseEvent.getModifiersExText(mod), x, y);
            // A release anywhere ends the drag.
            if (dragging) {
                dragging = false;
            }
            super.mouseReleased(e);
        }
    };
    
    /**
     * Listen to preview completion
     */
    TransferListener transferListener = new TransferListener() {

        public void transferFailed(int errorCode, String failureMessage) {
        }

        public void transferDone(File file) {
            try {
                // ImageIO.read returns null when no reader can decode the file, and then paint
                // draws only the background.
                previewImage = ImageIO.read(file);
                previewCanvas.repaint();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        public void transferProgress(int progress) {
            System.out.printf("preview progress %d%%\n", progress);            
        }
        
    };
    
    /* Action to perform a preview scan operation */
    private Action previewAction = new AbstractAction("Preview") {
        public void actionPerformed(ActionEvent e) {
            try {
                optionPane.save();
                optionPane.saved = false;
                // scan with the saved options; transferListener shows the image
                scanner.startTransfer(transferListener);
            } catch (Exception x) {
                // Failures to start the preview are only printed to the console.
                x.printStackTrace();
            }
        }
    };
    
    private class PreviewCanvas extends JPanel {
        public PreviewCanvas() {
            super();
        }
        
        public void paint(Graphics g) {
            super.paint(g);
            if (previewImage != null) {
                int width = this.getWidth();
                int height = this.getHeight();
                System.out.printf("%d, %d\n", width, height);
                // wToHratio is the image's height divided by its width. extent is the drawn height
                // when the image is fitted to the canvas width.
                double wToHratio = (double)previewImage.getHeight() / (double)previewImage.getWidth();
                double hToWratio = (double)previewImage.getWidth() / (double)previewImage.getHeight();
                int extent = (int)Math.round(wToHratio * width);
                // For an 850x1100 image on a 300x400 canvas, extent is 388, so it draws at
                // 300x388. For a 600x1000 image, extent would be 500, so the else branch draws it
                // at 240x400. The aspect ratio is kept, and the image sits at the top-left corner.
                if (extent <= height) {
                    g.drawImage(previewImage, 0, 0, width, extent, this);
                } else {
                    g.drawImage(previewImage, 0, 0, (int)Math.round(hToWratio * height), height, this);
                }
                // The frame uses canvas pixel coordinates, not image coordinates. It is drawn only
                // after an image is present, and on top of it.
                paintFrame(g, frame);
            }
        }
        
        private void paintFrame(Graphics g, Rectangle frame) {
            g.setColor(rectColor);
            g.drawRect(frame.x, frame.y, frame.width, frame.height);
            // The handles are filled after the outline so they cover its corners.
            for (int c = 0; c <4; c++) {
                g.fillRect(frameCornerBars[c].x, frameCornerBars[c].y, frameCornerBars[c].width, frameCornerBars[c].height);
            }
        }
        
        public Dimension getPreferredSize() {
            // Preferred and minimum size are the same object, which asks the layout for exactly
            // the bounds that the frame is clamped to.
            return MIN_CANVAS_SIZE;
        }
        public Dimension getMinimumSize() {
            return MIN_CANVAS_SIZE;
        }
    }
    
}
