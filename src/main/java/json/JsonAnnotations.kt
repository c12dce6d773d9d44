package json

/** The Gson annotations under the names the models use. */
typealias JsonName = com.google.gson.annotations.SerializedName
typealias JsonSerializedBy = com.google.gson.annotations.JsonAdapter
typealias JsonField = com.google.gson.annotations.SerializedName
