/*
 * Draws the note as a single PDF page and hands it to the print framework. onCreate passes a
 * NotePrintAdapter to PrintManager and leaves the activity open. The framework then calls onLayout
 * and afterwards onWrite. The attributes stored in onLayout set the page size that onWrite draws
 * on. The adapter's onFinish closes the activity.
 */
package com.ralvolia.feature.notes.print.pdfcreator

import android.app.Activity
import android.os.Bundle
import android.os.CancellationSignal
import android.os.ParcelFileDescriptor
import android.print.PageRange
import android.print.PrintAttributes
import android.print.PrintDocumentAdapter
import android.print.PrintDocumentInfo
import android.print.PrintManager
import android.print.pdf.PrintedPdfDocument
import android.text.Layout
import android.text.StaticLayout
import android.text.TextPaint
import androidx.activity.ComponentActivity
import androidx.core.content.IntentCompat
import notes.db.Note
import java.io.FileOutputStream

/**
 * Prints the note in [EXTRA_NOTE] through the platform's print service: one PDF page with the title
 * and the content. Returns RESULT_OK once the print job is handed over, RESULT_CANCELED without a note.
 */
class NotePdfCreatorActivity : ComponentActivity() {

    companion object {
        const val EXTRA_NOTE = "note"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing extra gives null, which ends the activity at once.
        val note = IntentCompat.getParcelableExtra(intent, EXTRA_NOTE, Note::class.java)
        if (note == null) {
            setResult(Activity.RESULT_CANCELED)
            finish()
        } else {
            val printManager = getSystemService(PRINT_SERVICE) as PrintManager
            // An empty title falls back to "Note" as the job name. Null attributes let the print
            // dialog choose the paper. The activity is not finished here; it stays until onFinish.
            printManager.print(note.title.ifEmpty { "Note" }, NotePrintAdapter(this, note), null)
            setResult(Activity.RESULT_OK)
        }
    }

    /** Lays the note out on one page of the chosen size. */
    class NotePrintAdapter(private val activity: Activity, private val note: Note) : PrintDocumentAdapter() {
        /**
         * Written by each onLayout and read by onWrite. Before any layout it is null, and onWrite
         * then uses default attributes.
         */
        private var attributes: PrintAttributes? = null

        /**
         * Runs once the print dialog is done with the document, so the activity closes then.
         */
        override fun onFinish() {
            activity.finish()
        }

        override fun onLayout(
            oldAttributes: PrintAttributes?, newAttributes: PrintAttributes, cancellationSignal: CancellationSignal?,
            callback: LayoutResultCallback, extras: Bundle?,
        ) {
            attributes = newAttributes
            val info = PrintDocumentInfo.Builder("note.pdf")
                .setContentType(PrintDocumentInfo.CONTENT_TYPE_DOCUMENT)
                .setPageCount(1)
                .build()
            // The content counts as changed only when the attributes differ from the previous
            // ones. Equal attributes report no change, so the earlier output stands.
            callback.onLayoutFinished(info, oldAttributes != newAttributes)
        }

        override fun onWrite(
            pages: Array<out PageRange>?, destination: ParcelFileDescriptor, cancellationSignal: CancellationSignal?,
            callback: WriteResultCallback,
        ) {
            // The requested page ranges are not read: page 0 is the only page drawn.
            val document = PrintedPdfDocument(activity, attributes ?: PrintAttributes.Builder().build())
            val page = document.startPage(0)
            // A PrintedPdfDocument page is measured in points, so 36 is half an inch. On an A4
            // page 595 points wide, the text width is 595 - 72 = 523.
            val margin = 36
            val width = page.canvas.width - 2 * margin
            val paint = TextPaint().apply { isAntiAlias = true; textSize = 12f }
            val titlePaint = TextPaint(paint).apply { textSize = 18f; isFakeBoldText = true }
            // Moving the origin to the margin lets both layouts draw from (0, 0).
            page.canvas.translate(margin.toFloat(), margin.toFloat())
            val title = StaticLayout.Builder.obtain(note.title, 0, note.title.length, titlePaint, width)
                .setAlignment(Layout.Alignment.ALIGN_NORMAL).build()
            title.draw(page.canvas)
            // The content starts below the title's wrapped height plus a 12-point gap.
            page.canvas.translate(0f, title.height + 12f)
            StaticLayout.Builder.obtain(note.content, 0, note.content.length, paint, width)
                .setAlignment(Layout.Alignment.ALIGN_NORMAL).build().draw(page.canvas)
            document.finishPage(page)
            try {
                FileOutputStream(destination.fileDescriptor).use { document.writeTo(it) }
                // Reports every page as written, which here is the single page.
                callback.onWriteFinished(arrayOf(PageRange.ALL_PAGES))
            } catch (e: Exception) {
                // A failed write passes the exception's message to the framework.
                callback.onWriteFailed(e.message)
            } finally {
                // Closing in finally releases the document on both the success and the failure
                // path.
                document.close()
            }
        }
    }
}
