package utils

/** Reads Android system properties (android.os.SystemProperties is hidden, so through reflection). */
object SystemProperties {
    fun get(key: String): String = try {
        Class.forName("android.os.SystemProperties").getMethod("get", String::class.java).invoke(null, key) as String? ?: ""
    } catch (e: Exception) {
        ""
    }
}
