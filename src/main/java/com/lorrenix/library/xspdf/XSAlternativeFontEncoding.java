/*
 * Abstract font encoding that subclasses define through three values: the body of a PDF
 * /Differences array, an ID, and a map from one character to another. Because equal encodings
 * share an ID, equals and hashCode agree, so instances can be used as hash keys.
 */
package com.lorrenix.library.xspdf;

import java.util.Map;


abstract class XSAlternativeFontEncoding
{
	/**
	 * Text that XSCreator places inside the brackets of "/Differences [...]" when it writes the
	 * encoding object.
	 */
	abstract String getPdfDifferencesListContent ();
	/**
	 * XSCreator appends this to the font resource name and uses it as the key for reusing the
	 * written encoding object, so different encodings need different IDs.
	 */
	abstract String getID ();
	abstract Map <Character, Character> getCharacterEncodingMap ();


	/**
	 * Two encodings are equal when both their Differences content and their ID match; hashCode
	 * uses the ID.
	 */
	@Override
	public boolean equals (final Object object)
	{
		if (!(object instanceof XSAlternativeFontEncoding))
			return false;

		final XSAlternativeFontEncoding otherPDFEncoding = (XSAlternativeFontEncoding)object;

		final String pdfDifferencesListContent = getPdfDifferencesListContent ();
		final String otherPdfDifferencesListContent = otherPDFEncoding.getPdfDifferencesListContent ();

		if (!pdfDifferencesListContent.equals (otherPdfDifferencesListContent))
			return false;

		final String id = getID ();
		final String otherID = otherPDFEncoding.getID ();

		if (!id.equals (otherID))
			return false;


		return true;
	}

	@Override
	public int hashCode ()
	{
		return getID ().hashCode ();
	}
}
