/*
 * Implements many single-method library callbacks in one class. Most of these members return a
 * fixed value or do nothing. The members that do work build Amplitude identify-intercept storage
 * from the configuration, copy a slice of a byte array, obtain JCE ciphers, lazily create a shared
 * AppOpenAdController, and render every page of a PDF file into bitmaps. Apart from the static
 * AppOpenAdController instance, the members share no state.
 */
package androidx.lifecycle

import dramerex.su
import android.content.Context
import android.graphics.Bitmap
import android.graphics.pdf.PdfRenderer
import android.os.ParcelFileDescriptor
import androidx.paging.i1_2
import ads.bridge.D3_2
import ads.bridge.o2_2
import com.amplitude.android.Configuration
import com.ralvolia.core.ads.appopen.AppOpenAdController
import com.google.common.base.B
import java.io.File
import java.security.Provider
import java.util.Arrays
import java.util.LinkedList
import javax.crypto.Cipher

class Z_2 : e1.b_2,
    androidx.paging.H_2, i1_2, androidx.profileinstaller.c_2, D3_2, o2_2, C1.n_2,
    coil.network.d_2, com.amplitude.core.d_2, h3.a_2, com.bumptech.glide.load.resource.bitmap.l_2,
    com.google.common.base.E_2, h3.c_2, androidx.viewpager.widget.g_2, k9.o_2 {

    /**
     * Falls back to su.UNRECOGNIZED whenever su.a returns null for the given number.
     */
    override fun a(i1: Int): Any {
        return su.a(i1) ?: su.UNRECOGNIZED
    }

    override fun a(): Boolean {
        return true
    }

    /**
     * Casts the client's configuration to the Android Configuration type, so any other
     * configuration type throws ClassCastException. The preferences file name embeds
     * configuration.f, so each distinct value of f gets its own preferences file next to the
     * identify-intercept directory.
     */
    override fun b(amplitude: com.amplitude.core.a_2): com.amplitude.android.storage.e_2 {
        val configuration = amplitude.a as Configuration
        val sharedPrefs = configuration.c.getSharedPreferences(
            "amplitude-identify-intercept-${configuration.f}",
            Context.MODE_PRIVATE,
        )
        return com.amplitude.android.storage.e_2(
            configuration.f, configuration.i.b(amplitude),
            sharedPrefs,
            File(configuration.b(), "identify-intercept"),
            amplitude.m, com.amplitude.android.storage.a_2(amplitude, 1))
    }

    /**
     * The end index is startIndex plus length. For example, startIndex 4 and length 8 copy
     * input[4] through input[11]. A startIndex beyond input.size throws instead of padding.
     */
    override fun c(startIndex: Int, length: Int, input: ByteArray): ByteArray {
        // Pads with zeros when the range runs past the end of the input
        return Arrays.copyOfRange(input, startIndex, length + startIndex)
    }

    override fun create_2(): Any {
        return com.bumptech.glide.load.engine.A()
    }

    override fun d(bitmap: Bitmap, pool: com.bumptech.glide.load.engine.bitmap_recycle.a_2) {
        // NoOp
    }

    /**
     * Without a provider, the first installed provider that supports the transformation is used;
     * otherwise the given provider is used. Both calls throw when the transformation is
     * unavailable.
     */
    override fun e(transformation: String, provider: Provider?): Any {
        return if (provider == null) {
            Cipher.getInstance(transformation)
        } else {
            Cipher.getInstance(transformation, provider)
        }
    }

    override fun f(value: Any?) {
        // NoOp
    }

    override fun g(parent: com.google.common.base.F_2, sequence: CharSequence): Iterator<*> {
        return B(parent, sequence)
    }

    override fun h() {
        // NoOp
    }

    override fun i() {
        // NoOp
    }

    /**
     * Double-checked creation. The unlocked read skips the lock once an instance exists, and the
     * second read inside the lock keeps two threads that both saw null from each creating a
     * controller.
     */
    fun j(): AppOpenAdController {
        val current = AppOpenAdController.instance
        if (current == null) {
            synchronized(this) {
                var created = AppOpenAdController.instance
                if (created == null) {
                    created = AppOpenAdController()
                    AppOpenAdController.instance = created
                }
                return created
            }
        }
        return current
    }

    override fun k(code: Int, data: Any?) {
        // NoOp
    }

    override fun onSuccess(result: C1.p_2) {
        // NoOp
    }

    override fun shutdown() {
        // NoOp
    }

    companion object {
        @JvmField
        var a: Z_2? = null

        /**
         * A null or missing file throws before anything is opened. After that, any exception is
         * only printed, so the caller receives the bitmaps rendered up to the failure, possibly an
         * empty list.
         */
        @JvmStatic
        fun l(file: File?): LinkedList<Bitmap> {
            // Ensure the file exists before proceeding
            if (file == null || !file.exists()) {
                throw IllegalStateException("PDF File Does Not Exist")
            }

            // Pages are appended in index order, so list position matches page number starting at
            // 0.
            val pdfBitmaps = LinkedList<Bitmap>()
            try {
                // Setup PdfRenderer with the PDF file
                ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY).use { parcelFileDescriptor ->
                val pdfRenderer = PdfRenderer(parcelFileDescriptor)
                try {

                // Loop through each page in the PDF
                for (i in 0 until pdfRenderer.pageCount) {
                    // PdfRenderer allows only one open page at a time, so each page is closed in
                    // finally before the next openPage call.
                    val page = pdfRenderer.openPage(i)
                    try {

                    // Create a bitmap with the dimensions of the page
                    val bitmap = Bitmap.createBitmap(page.width, page.height, Bitmap.Config.ARGB_8888)
                    page.render(bitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY)

                    pdfBitmaps.add(bitmap)

                    } finally {
                    page.close()  // Close the page after rendering
                    }
                }

                } finally {
                pdfRenderer.close()  // Close the renderer after rendering all pages
                }
                }
            } catch (ex: Exception) {
                // Handle any errors during rendering
                ex.printStackTrace()
            }

            return pdfBitmaps
        }
    }
}
