/*
 * Attaches a suppressed exception through Throwable.addSuppressed when the Android API level is 19
 * or higher or unreadable, and otherwise through the ThrowableBase implementation.
 */
package exceptions

import base.ThrowableBase

internal open class SuppressedExceptionStrategy: ThrowableBase() {

    override fun addSuppressed(cause: Throwable, exception: Throwable) {
        val sdkInt = BuildVersion.sdkInt
        if (sdkInt == null || sdkInt >= 19) {
            cause.addSuppressed(exception)
        } else {
            super.addSuppressed(cause, exception)
        }
    }

    private object BuildVersion {
        @JvmField
        val sdkInt: Int? = try {
            Class.forName(
                "android.os.Build\$VERSION",
            ).getField(
                "SDK_INT",
            ).get(null) as? Int
        } catch (e: Throwable) {
            null
        }?.takeIf { it > 0 }
    }
}
