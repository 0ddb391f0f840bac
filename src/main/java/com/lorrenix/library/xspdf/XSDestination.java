package com.lorrenix.library.xspdf;

/**
 * Target of an internal link; its content is the /Dest entry of a link annotation.
 */
interface XSDestination extends XSPdfContent {
}
