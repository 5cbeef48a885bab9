package utils

import android.util.Base64

object ArrayUtils {
    @JvmStatic fun isEmpty(s: String?) = s.isNullOrEmpty()

    @JvmStatic fun isNotEmpty(s: String?) = !isEmpty(s)

    /** The log text as Base64 of its UTF-8 bytes, for the bug-track service. */
    @JvmStatic fun encodeLog(msg: String?): String = Base64.encodeToString((msg ?: "").toByteArray(), Base64.NO_WRAP)
}
