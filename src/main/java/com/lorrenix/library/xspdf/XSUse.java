/*
 * Turns a mixed Object array into a series of calls on one XSPDF instance, so that a document can
 * be described as a flat parameter list. use() walks the array from left to right and dispatches
 * each item by its runtime type. Items that take arguments hand off to a private use* helper,
 * which reads any trailing values it accepts and returns the index of the next unread item. The
 * order of the array is the order of effect on the shared XSPDF state, so settings must come
 * before the text or output they apply to, and margins must come before any content or columns.
 */
package com.lorrenix.library.xspdf;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.io.OutputStream;

/**
 * Helper class to make {@link XSPDF} methods collection callable.
 */
public class XSUse
{
    private final XSPDF xsPDF;

    public XSUse(final XSPDF xsPDF)
    {
        this.xsPDF = xsPDF;
    }

    /**
     * For example, with {font type, 12, a font parameter, "Hello", file}, useFont sets the family,
     * consumes 12 as the size and then the font parameter, and stops at the String, returning 3.
     * The String is then printed, and the File receives the PDF.
     */
    public void use(final Object[] parameters) throws IOException
    {
        int index = 0;
        final int length = parameters.length;

        while (index < length)
        {
            // The index is advanced before dispatch, so each helper receives the position just
            // after the current item. The error message subtracts one to report the current item's
            // own position.
            final Object parameter = parameters[index++];

            if (parameter instanceof XSFontType)
            {
                index = useFont(index, length, (XSFontType)parameter, parameters);
            }
            else if (parameter instanceof XSFontParameter)
            {
                xsPDF.setFontParameters((XSFontParameter)parameter);
            }
            else if (parameter instanceof XSPageSize)
            {
                index = usePageSize(index, length, (XSPageSize)parameter, parameters);
            }
            else if (parameter instanceof Dimension)
            {
                final Dimension dimension = (Dimension)parameter;
                // A Dimension is treated like an XSPageSize of the same width and height,
                // including an optional trailing Rotate.
                index = usePageSize(index, length, new XSPageSize(dimension.width,
                                                                  dimension.height), parameters);
            }
            else if (parameter instanceof XSSpecials)
            {
                index = useSpecials(index, (XSSpecials)parameter);
            }
            else if (parameter instanceof XSContentEncoding)
            {
                index = useContentEncoding(index, (XSContentEncoding)parameter);
            }
            else if (parameter instanceof String)
            {
                index = useStringForPrinting(index, (String)parameter);
            }
            else if (parameter instanceof File)
            {
                // The document is written when this item is reached, after all items before it
                // have been applied.
                xsPDF.createPdf((File)parameter);
            }
            else if (parameter instanceof OutputStream)
            {
                xsPDF.createPdf((OutputStream)parameter);
            }
            else if (parameter instanceof XSAlignment)
            {
                xsPDF.setAlignment((XSAlignment)parameter);
            }
            else if (parameter instanceof Color)
            {
                index = useColor(index, (Color)parameter, parameters);
            }
            else if (parameter instanceof XSTextRenderingMode)
            {
                xsPDF.setTextRenderMode((XSTextRenderingMode)parameter);
            }
            else if (parameter instanceof XSTextFormattingMode)
            {
                xsPDF.setTextFormattingMode((XSTextFormattingMode)parameter);
            }
            else if (parameter instanceof XSTextParagraphIndentation)
            {
                index = useTextParagraphIndentation(index,
                                                    (XSTextParagraphIndentation)parameter,
                                                    parameters);
            }
            else if (parameter instanceof BufferedImage)
            {
                index = useBufferedImage(index, (BufferedImage)parameter, parameters);
            }
            else if (parameter instanceof XSPageMargin)
            {
                index = usePageMargin(index, (XSPageMargin)parameter);
            }
            else if (parameter instanceof XSUnitType)
            {
                index = useUnitType(index, (XSUnitType)parameter, parameters);
            }
            else if (parameter instanceof XSPageMode)
            {
                xsPDF.setPageMode((XSPageMode)parameter);
            }
            else
            {
                throw new XSPdfException("Unknown or illegal parameter usage in use()[" + (index - 1) +
                                         "]: " + parameter.getClass().getName() + " - " +
                                         parameter.toString() + "!");
            }
        }
    }

    /**
     * Reads an optional numeric factor directly after the unit type. Without one, or at the end of
     * the array, the factor is 1.0. For {unit type, 2.5} the factor is 2.5, and the returned index
     * skips past the 2.5.
     */
    private int useUnitType(int index, final XSUnitType unitType, final Object[] parameters)
    {
        final double factor;

        if (index < parameters.length)
        {
            final Double d = getIfNumeric(parameters[index]);

            if (d != null)
            {
                factor = d.doubleValue();
                ++index;
            }
            else
            {
                factor = 1.0;
            }
        }
        else
        {
            factor = 1.0;
        }

        xsPDF.setUnitType(unitType, factor);
        return index;
    }

    /**
     * Consumes no further items. Fails, as its messages state, once a page has been started or a
     * column defined.
     */
    private int usePageMargin(final int index, final XSPageMargin pageMargin)
    {
        if (xsPDF.currentPage != null)
        {
            throw new XSPdfException(
                    "Please set page margin before filling document with content!");
        }
        if (xsPDF.standardColumns.isEmpty() == false)
        {
            throw new XSPdfException("Please set page margin before filling document with columns!");
        }
        xsPDF.setPageMargin(pageMargin);
        return index;
    }

    /**
     * Needs five numbers after the image: x, y, width, height and margin, in that order. The first
     * one that is absent or not numeric aborts with its name, so {image, 0, 0, 100} fails with
     * "Missing height for image!" and nothing is drawn.
     */
    private int useBufferedImage(int index, final BufferedImage bufferedImage, final Object[] parameters)
    {
        final double[] values = new double[5];
        final String[] params =
            { "x coordinate", "y coordinate", "width", "height", "margin" };
        Double d;

        for (int count = 0; count < values.length; count++)
        {
            d = null;

            if (index < parameters.length)
            {
                d = getIfNumeric(parameters[index]);
            }

            if (d == null)
            {
                throw new XSPdfException("Missing " + params[count] + " for image!");
            }

            values[count] = d.doubleValue();
            ++index;
        }

        xsPDF.setImage(bufferedImage,
                       values[0],
                       values[1],
                       values[2],
                       values[3],
                       values[4]);
        return index;
    }

    /**
     * The first Color sets the text fill. A directly following second Color sets the stroke and is
     * consumed, so {red, blue} gives a red fill and a blue stroke, while a single Color leaves the
     * stroke unchanged.
     */
    private int useColor(int index, final Color color, final Object[] parameters)
    {
        xsPDF.setTextFillColor(color);

        if ((index < parameters.length) && (parameters[index] instanceof Color))
        {
            xsPDF.setTextStrokeColor((Color)parameters[index]);
            ++index;
        }

        return index;
    }

    private int useTextParagraphIndentation(int index,
                                            final XSTextParagraphIndentation indentation,
                                            final Object[] parameters)
    {
        // NoIndentation gives 0 spaces. IndentationSpace keeps 1 unless an Integer follows, and
        // every other value also gives 1.
        int numberOfSpaces = 1;

        switch (indentation)
        {
        case NoIndentation:
        {
            numberOfSpaces = 0;
            break;
        }
        case IndentationSpace:
        {
            // Only an Integer counts here, not the wider set that getIfNumeric accepts. A Double
            // after IndentationSpace is left for use(), which rejects it as an unknown parameter.
            if ((index < parameters.length) && (parameters[index] instanceof Integer))
            {
                numberOfSpaces = ((Integer)parameters[index]).intValue();
                ++index;
            }
            break;
        }
        default:
            break;
        }

        xsPDF.setTextParagraphIndentationSpaces(numberOfSpaces);
        return index;
    }

    /**
     * Sets the family, then consumes any run of numbers and font parameters in any order. Each
     * number replaces the size, so {font, 10, 12} ends at size 12. Stops at the first other item
     * without consuming it.
     */
    private int useFont(int index, final int length, final XSFontType font, Object... parameters)
    {
        xsPDF.setFontFamily(font);
        Double size;

        while (index < length)
        {
            size = getIfNumeric(parameters[index]);
            if (size != null)
            {
                xsPDF.setFontSize(size.doubleValue());
                ++index;
                continue;
            }

            if (parameters[index] instanceof XSFontParameter)
            {
                xsPDF.setFontParameters((XSFontParameter)parameters[index]);
                ++index;
                continue;
            }

            break;
        }

        return index;
    }

    private int usePageSize(int index,
                            final int length,
                            XSPageSize xspageSize,
                            Object... parameters)
    {
        // A Rotate directly after the size is consumed here and applied to the size itself, so it
        // never reaches useSpecials, where a standalone Rotate calls rotatePage instead.
        if ((index < length) && (parameters[index].equals(XSSpecials.Rotate)))
        {
            xspageSize = xspageSize.rotate();
            ++index;
        }
        xsPDF.setPageSize(xspageSize);

        return index;
    }

    /**
     * Consumes no further items. Values not listed in the switch change nothing.
     */
    private int useSpecials(final int index, final XSSpecials special)
    {
        final double f = xsPDF.currentUnitFactor;

        switch (special)
        {
        case Rotate:
        {
            xsPDF.rotatePage();
            break;
        }
        case NewPage:
        {
            xsPDF.newPage();
            break;
        }
        case DeleteAllPages:
        {
            xsPDF.deleteAllPages();
            break;
        }
        case LastLineFullJustified:
        {
            xsPDF.setLastJustifiedLineRightAligned(true);
            break;
        }
        case LastLineLeftAligned:
        {
            xsPDF.setLastJustifiedLineRightAligned(false);
            break;
        }
        case SingleFullPageColumn:
        {
            // Adds one column covering the page, with the page size divided by the current unit
            // factor. With a factor of 1.0 and a 600 by 800 page, the column is 600 by 800 with a
            // gap of min(600, 800) / 20 = 30.
            final XSDimension size = xsPDF.getPageSize();
            final double width = size.width / f;
            final double height = size.height / f;
            final double gap = Math.min(width, height) / 20.0;

            xsPDF.addColumn(0.0, 0.0, width, height, null, gap);
        }
        }
        return index;
    }

    private int useContentEncoding(final int index, final XSContentEncoding contentEncoding)
    {
        xsPDF.setContentEncoding(contentEncoding);

        return index;
    }

    private int useStringForPrinting(final int index, final String value)
    {
        xsPDF.print(value);

        return index;
    }

    /**
     * Widens Double, Float, Integer, Short and Byte to Double. Any other type, Long and null
     * included, gives null, which callers read as "no numeric argument here".
     */
    private Double getIfNumeric(final Object parameter)
    {
        if (parameter instanceof Double)
        {
            return (Double)parameter;
        }
        if (parameter instanceof Float)
        {
            return (double)(Float)parameter;
        }
        if (parameter instanceof Integer)
        {
            return (double)(Integer)parameter;
        }
        if (parameter instanceof Short)
        {
            return (double)(Short)parameter;
        }
        if (parameter instanceof Byte)
        {
            return (double)(Byte)parameter;
        }
        return null;
    }
}
