package adattributes

import com.applovin.mediation.MaxError

/** The analytics attributes of an AppLovin MAX load or display error. */
object ErrorAttributes {
    fun from(error: MaxError): Map<String, Any?> = mapOf(
        "error_code" to error.code.toString(),
        "error_message" to error.message,
        "network_error_code" to error.mediatedNetworkErrorCode.toString(),
        "network_error_message" to error.mediatedNetworkErrorMessage
    )
}
