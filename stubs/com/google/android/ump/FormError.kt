// Stand-in for Google User Messaging Platform (user-messaging-platform, not served by the registry): there is no consent server, so no form is ever required; after a consent info update ads may be requested.
package com.google.android.ump

class FormError(val errorCode: Int, val message: String)
