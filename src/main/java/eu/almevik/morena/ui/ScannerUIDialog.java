package eu.almevik.morena.ui;

import eu.almevik.morena.Device;
import eu.almevik.morena.DeviceUIDialog;
import eu.almevik.morena.Scanner;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.FlowLayout;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;

/**
 * Default scanner setup dialog: the scanner options, a preview with the scanning frame, and
 * OK/Cancel.
 */
public class ScannerUIDialog extends JDialog implements DeviceUIDialog {

    private static final long serialVersionUID = -5473150712291358745L;

    private ScannerOptionPane optionPane;

    private PreviewPane previewPane;

    /**
     * Called by DeviceBase.setupDevice through Configuration.getScannerUIClass(). Devices other
     * than scanners have no options, so they get no dialog.
     */
    public static ScannerUIDialog createDeviceUI(Object parent, Device device) {
        // Any other device gets null, so callers must expect no dialog.
        if (!(device instanceof Scanner))
            return null;
        // The owner stays null when parent is neither a window nor inside one.
        Window owner = null;
        if (parent instanceof Window)
            owner = (Window) parent;
        else if (parent instanceof Component)
            owner = SwingUtilities.getWindowAncestor((Component) parent);
        return new ScannerUIDialog(owner, device);
    }

    protected ScannerUIDialog(Window owner, Device device) {
        // Application modal, so setVisible(true) in display blocks until the dialog is hidden.
        super(owner, device.toString(), ModalityType.APPLICATION_MODAL);
        optionPane = new ScannerOptionPane(this);
        // The option pane is loaded before the preview pane is built, since the preview pane is
        // given it.
        optionPane.load(device);
        previewPane = new PreviewPane(this, optionPane);
        previewPane.load(device);
        JButton ok = new JButton("OK");
        ok.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                // Both panes write into the device before the dialog hides, so display sees saved
                // set.
                optionPane.save();
                previewPane.save();
                setVisible(false);
            }
        });
        JButton cancel = new JButton("Cancel");
        cancel.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                // Cancel writes nothing, and saved stays false from load.
                setVisible(false);
            }
        });
        JPanel buttons = new JPanel(new FlowLayout(FlowLayout.RIGHT));
        buttons.add(ok);
        buttons.add(cancel);
        getContentPane().add(optionPane, BorderLayout.WEST);
        getContentPane().add(previewPane, BorderLayout.CENTER);
        getContentPane().add(buttons, BorderLayout.SOUTH);
        // Enter triggers OK.
        getRootPane().setDefaultButton(ok);
        pack();
        setLocationRelativeTo(owner);
    }

    /**
     * Shows the modal dialog and waits until it is closed.
     * 
     * @return true if closed with OK, after the panes saved their values into the scanner
     */
    public boolean display() {
        setVisible(true);
        // Closing the window hides it just as Cancel does, so this is true only after OK.
        return optionPane.saved;
    }

}
