package print

import printdialog.PrintDialogProvider

/**
 * Shows the print dialog for HTML documents.
 */
public class PrintLauncher(private val printDialogProvider: PrintDialogProvider) {

    /**
     * Prints the given HTML document
     *
     * @param title The title of the print job
     * @param htmlDocument The HTML document to print
     */
    public fun printHtml(title: String, htmlDocument: String) {
        // The provider takes the document first and the title second, the reverse of this method.
        printDialogProvider.showPrintDialog(htmlDocument, title)
    }
}
