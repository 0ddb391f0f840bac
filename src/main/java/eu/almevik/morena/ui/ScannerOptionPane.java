/*
 * Form pane that load fills from a Scanner and save writes back: resolution and mode lists, paper
 * source and a duplex box. load must run before save, since save uses the scanner and the modes
 * kept by load. The mode box shows names made by getModeName, and save maps the selected index
 * back into modes, so both keep the same order.
 */
package eu.almevik.morena.ui;

import eu.almevik.morena.Device;
import eu.almevik.morena.Scanner;

import java.awt.Window;
import java.util.List;

import javax.swing.JCheckBox;
import javax.swing.JComboBox;

/**
 * Scanner options: resolution, mode, paper source and duplex.
 */
public class ScannerOptionPane extends SwingFormPane {

    private static final long serialVersionUID = 3260717826347367294L;

    /** Paper source, the functional unit a scan is taken from. */
    public enum PAPER_SOURCE {
        FLATBED, FEEDER
    }

    private Scanner scanner;

    private JComboBox<Integer> resolutionBox = new JComboBox<Integer>();

    private JComboBox<String> modeBox = new JComboBox<String>();

    /**
     * Kept so a selected index of modeBox maps back to the scanner's mode constant.
     */
    private List<Integer> modes;

    private JComboBox<PAPER_SOURCE> sourceBox = new JComboBox<PAPER_SOURCE>();

    private JCheckBox duplexBox = new JCheckBox("Duplex");

    public ScannerOptionPane(Window parent) {
        super(parent);
    }

    /**
     * Initialize panel using information provided by the device
     */
    public void load(Device device) {
        super.load(device);
        scanner = (Scanner) device;
        // the lists are null while a scanner has not reported them
        List<Integer> resolutions = scanner.getSupportedResolutions();
        if (resolutions != null)
            for (Integer r : resolutions)
                resolutionBox.addItem(r);
        // A value not in a non-editable box leaves the selection unchanged.
        resolutionBox.setSelectedItem(scanner.getResolution());
        modes = scanner.getSupportedModes();
        if (modes != null)
            for (Integer m : modes)
                modeBox.addItem(getModeName(m));
        // Matched by display name, so the current mode is selected only when it is among the
        // supported modes.
        modeBox.setSelectedItem(getModeName(scanner.getMode()));
        // Units below zero are not offered as a source.
        if (scanner.getFlatbedFunctionalUnit() >= 0)
            sourceBox.addItem(PAPER_SOURCE.FLATBED);
        if (scanner.getFeederFunctionalUnit() >= 0)
            sourceBox.addItem(PAPER_SOURCE.FEEDER);
        // Without this the first source added stays selected, which is the flatbed when the
        // scanner has one.
        if (scanner.getFunctionalUnit() == scanner.getFeederFunctionalUnit())
            sourceBox.setSelectedItem(PAPER_SOURCE.FEEDER);
        duplexBox.setEnabled(scanner.isDuplexSupported());
        // Checked only when supported, so an enabled flag is not shown on a scanner without
        // duplex.
        duplexBox.setSelected(scanner.isDuplexSupported() && scanner.isDuplexEnabled());
        // The first three rows put a label in column 0 and the field in column 1; the duplex box
        // sits in column 1 without a label, and its weighty of 1 takes any spare height, keeping
        // the rows at the top.
        int row = 0;
        add("Resolution (DPI)", resolutionBox, 0, row++, 1, 1, 10, 0, 1, 0, true);
        add("Mode", modeBox, 0, row++, 1, 1, 10, 0, 1, 0, true);
        add("Paper source", sourceBox, 0, row++, 1, 1, 10, 0, 1, 0, true);
        add(null, duplexBox, 1, row++, 1, 1, 10, 10, 1, 1, true);
    }

    /**
     * Write the chosen options into the scanner
     */
    public void save() {
        // The selection is null when the scanner reported no resolutions; its value is then left
        // as it was.
        if (resolutionBox.getSelectedItem() != null)
            scanner.setResolution((Integer) resolutionBox.getSelectedItem());
        // The index is -1 when modes was null, so the modes list is read only when it has entries.
        if (modeBox.getSelectedIndex() >= 0)
            scanner.setMode(modes.get(modeBox.getSelectedIndex()));
        // Enum constants compare by identity; with no source listed neither branch runs and the
        // unit stays as it was.
        if (sourceBox.getSelectedItem() == PAPER_SOURCE.FEEDER)
            scanner.setFunctionalUnit(scanner.getFeederFunctionalUnit());
        else if (sourceBox.getSelectedItem() == PAPER_SOURCE.FLATBED)
            scanner.setFunctionalUnit(scanner.getFlatbedFunctionalUnit());
        // On a scanner without duplex the box is disabled and unchecked, so false is written.
        scanner.setDuplexEnabled(duplexBox.isSelected());
        // Called last, so saved is set only after every value above has been written.
        super.save();
    }

    /**
     * Constants not listed get a generic "Mode n" name, so no supported mode is left out of the
     * box.
     */
    private static String getModeName(int mode) {
        switch (mode) {
        case Scanner.RGB_8:
            return "Color 8 bit";
        case Scanner.RGB_16:
            return "Color 16 bit";
        case Scanner.GRAY_8:
            return "Gray 8 bit";
        case Scanner.GRAY_16:
            return "Gray 16 bit";
        case Scanner.BLACK_AND_WHITE:
            return "Black and white";
        default:
            return "Mode " + mode;
        }
    }

}
