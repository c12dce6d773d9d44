// Stand-in for Microsoft Clarity (not served to this build): log levels of the SDK.
package com.microsoft.clarity.models

enum class LogLevel { Verbose, Debug, Info, Warning, Error, None }
