// Stand-in for Cronet's shrunk file channel provider b_2 (the upload helper's source of a file's
// channel) that app.network.retrofit.CallbackWrapper implements; only the member it overrides. The served
// cronet-api's counterpart, UploadDataProviders.FileChannelProvider, is package-private.
package org.chromium.net.apihelpers

import java.io.IOException
import java.nio.channels.FileChannel

interface b_2 {
    @Throws(IOException::class)
    fun getChannel(): FileChannel
}
