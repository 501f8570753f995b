/*
 * Declares no methods; the PDF callbacks read PDFViewUtil.config as this type.
 */
package com.wellebex.winner.tools;

public interface PdfViewListener {
}
