package com.lorrenix.library.xspdf;

/**
 * One operator of an {@link XSRaw}, placed by the parent origin and scale.
 */
interface XSRawContent {
	/**
	 * Called once per entry by getContent; the results are joined with no separator between them.
	 */
	String getRawContent(double parentOriginX, double parentOriginY, double parentScaleX, double parentScaleY);
}
