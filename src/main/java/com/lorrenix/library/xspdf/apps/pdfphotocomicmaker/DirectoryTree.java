/*
 * Shows the file system as a Swing tree that is filled in on demand, and reports the File of each
 * selected node to the registered listeners. The file system roots hang under a hidden root node.
 * A node's subdirectories are listed and added when it is selected while it is still a leaf. This
 * same object renders every cell as a label with the file's name, in bold when selected.
 */
package com.lorrenix.library.xspdf.apps.pdfphotocomicmaker;

import java.awt.Component;
import java.awt.Font;
import java.io.File;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JLabel;
import javax.swing.JTree;
import javax.swing.event.TreeSelectionEvent;
import javax.swing.event.TreeSelectionListener;
import javax.swing.filechooser.FileSystemView;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.TreeCellRenderer;

public class DirectoryTree implements TreeSelectionListener, TreeCellRenderer
{
    public final JTree tree;

    /**
     * Notified in registration order on each selection, before the selected node's children are
     * loaded.
     */
    private List<FileListener> listeners = new ArrayList<FileListener>();

    public DirectoryTree()
    {
        final File[] roots = FileSystemView.getFileSystemView().getRoots();
        final DefaultMutableTreeNode rootNode = new DefaultMutableTreeNode("root", true);
        for (final File element : roots)
        {
            final DefaultMutableTreeNode node = new DefaultMutableTreeNode(element);
            node.setAllowsChildren(true);
            rootNode.add(node);
        }
        this.tree = new JTree(rootNode);
        this.tree.setRootVisible(false);
        this.tree.setCellRenderer(this);
        this.tree.addTreeSelectionListener(this);
    }

    @Override
    public void valueChanged(final TreeSelectionEvent e)
    {
        final DefaultMutableTreeNode node =
            (DefaultMutableTreeNode)e.getPath().getLastPathComponent();
        // DefaultMutableTreeNode.add refuses children while allowsChildren is false, so it is set
        // before any are added.
        node.setAllowsChildren(true);
        final File selectedFile = (File)node.getUserObject();
        informListener(selectedFile);
        // Only a leaf is filled, so a node with subdirectories is listed once, while a directory
        // without subdirectories stays a leaf and is listed again on every selection. listFiles
        // gives null for a non-directory or on an I/O error, and then nothing is added.
        if (node.isLeaf())
        {
            final File[] children = selectedFile.listFiles();
            if (children != null)
            {
                for (final File element : children)
                {
                    if (element.isDirectory())
                    {
                        final DefaultMutableTreeNode child =
                            new DefaultMutableTreeNode(element, true);
                        node.add(child);
                    }
                }
            }
        }
    }

    void addFileListener(final FileListener fileListener)
    {
        this.listeners.add(fileListener);
    }

    private void informListener(final File selectedFile)
    {
        for (final FileListener listener : this.listeners)
        {
            listener.changedDirectory(selectedFile);
        }
    }

    @Override
    public Component getTreeCellRendererComponent(final JTree tree,
                                                  final Object value,
                                                  final boolean selected,
                                                  final boolean expanded,
                                                  final boolean leaf,
                                                  final int row,
                                                  final boolean hasFocus)
    {
        final DefaultMutableTreeNode node = (DefaultMutableTreeNode)value;
        final File file = (File)node.getUserObject();
        final String label = file.getName();
        // getName() is empty for a root such as "/", so the full path is shown instead.
        final String text = (label == null) || (label.length() == 0) ? file.toString() : label;
        final JLabel fileLabel = new JLabel(text);
        fileLabel.setFont(tree.getFont().deriveFont(selected ? Font.BOLD : Font.PLAIN));
        return fileLabel;
    }
}
