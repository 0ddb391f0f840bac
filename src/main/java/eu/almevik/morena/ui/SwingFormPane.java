package eu.almevik.morena.ui;

import eu.almevik.morena.Device;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.Window;

import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;

/**
 * Form panel for a device: its rows are laid out on a grid, load fills it from the device and
 * save writes it back.
 */
public class SwingFormPane extends JPanel {

    private static final long serialVersionUID = -2406722771468329011L;

    protected Window parent;

    protected Device device;

    /** Set by save, so a dialog can tell whether the values were written into the device. */
    boolean saved;

    public SwingFormPane(Window parent) {
        super(new GridBagLayout());
        this.parent = parent;
    }

    /**
     * Initialize panel using information provided by the device
     */
    public void load(Device device) {
        this.device = device;
        // Cleared on every load, so a save from an earlier session does not count.
        saved = false;
    }

    /**
     * Write the values of the panel into the device
     */
    public void save() {
        saved = true;
    }

    /**
     * Adds a component at grid cell (x, y) spanning width x height cells, with a label in the
     * cell before it when label is not null; top and bottom are the gaps in pixels above and
     * below it. When fill is set the component is stretched over its cells' width.
     */
    protected void add(String label, JComponent component, int x, int y, int width, int height,
            int top, int bottom, double weightx, double weighty, boolean fill) {
        GridBagConstraints c = new GridBagConstraints();
        c.gridy = y;
        c.gridheight = height;
        // The left and right gaps are always 5 pixels.
        c.insets = new Insets(top, 5, bottom, 5);
        c.anchor = GridBagConstraints.NORTHWEST;
        if (label != null) {
            // The label takes cell x alone, with default width and weights, and the component
            // moves to x + 1.
            c.gridx = x++;
            add(new JLabel(label), c);
        }
        c.gridx = x;
        c.gridwidth = width;
        c.weightx = weightx;
        c.weighty = weighty;
        // Only horizontal stretching is offered; the height is never filled, even with weighty
        // above 0.
        c.fill = fill ? GridBagConstraints.HORIZONTAL : GridBagConstraints.NONE;
        add(component, c);
    }

}
