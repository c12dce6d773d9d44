// Stand-in for Google native ad templates (nativetemplates sample module, never published): an empty view that shows no ad.
package com.google.android.ads.nativetemplates

import android.graphics.drawable.ColorDrawable

class NativeTemplateStyle(val mainBackgroundColor: ColorDrawable?) {
    class Builder {
        private var mainBackgroundColor: ColorDrawable? = null

        fun withMainBackgroundColor(color: ColorDrawable) = apply { mainBackgroundColor = color }

        fun build(): NativeTemplateStyle = NativeTemplateStyle(mainBackgroundColor)
    }
}
