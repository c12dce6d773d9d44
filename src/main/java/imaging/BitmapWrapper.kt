package imaging

import android.graphics.Bitmap

class BitmapWrapper(@JvmField val bitmap: Bitmap)
