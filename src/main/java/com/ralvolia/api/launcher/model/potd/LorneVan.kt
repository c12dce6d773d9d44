package com.ralvolia.api.launcher.model.potd

import java.io.Serializable

data class LorneVan(
    val startDate: String,
    val endDate: String,
    val url: String,
    val title: String,
    val copyright: String,
    val copyrightLink: String
) : Serializable{

    companion object{
        /**
         * Fixed so previously serialized instances still deserialize; changing it makes stored
         * copies unreadable.
         */
        private const val serialVersionUID = 250799217167029913L
    }
}
