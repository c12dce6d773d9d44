package ads.bridge

import dramerex.l63
import dramerex.nd0
import dramerex.pq0
import dramerex.xh0

import android.os.BadParcelableException
import android.os.Parcel

abstract class BinderStub(token: String) : RemoteBinderStub(token) {
  final override fun dispatchTransaction(code: Int, data: Parcel, reply: Parcel): Boolean {
    when (code) {
      1 -> {
        val trustlessToken = data.readString()
        // Read to consume the parcel; the value itself is not used.
        val requestParcel = if (data.readInt() != 0) nd0.CREATOR.createFromParcel(data) else null
        val unreadSize = data.dataAvail()
        if (unreadSize > 0) {
          throw BadParcelableException(
            "Parcel data not fully consumed, unread size: ${unreadSize}"
          )
        }
        val stub = this as l63
        val result = pq0(trustlessToken!!)
        // Only the first token completes the pending result.
        if (!stub.f.getAndSet(true)) {
          stub.h.complete(result)
        }
      }
      2 -> {
        val payload = if (data.readInt() != 0) xh0.CREATOR.createFromParcel(data) else null
        val unreadSize = data.dataAvail()
        if (unreadSize > 0) {
          throw BadParcelableException(
            "Parcel data not fully consumed, unread size: ${unreadSize}"
          )
        }
        (this as l63).a(payload)
      }
      else -> return false
    }
    reply.writeNoException()
    return true
  }
}
