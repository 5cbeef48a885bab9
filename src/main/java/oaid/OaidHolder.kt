package oaid

import android.content.Context

/** The OAID the requests send (empty until known) and the one [OaidHelper] of the process. */
object OaidHolder {
    var oaid: String = ""

    @JvmField val instance = Singleton { OaidHelper(it[0] as Context) }

    /** Makes its value on the first [get], from that call's arguments, and returns it after. */
    class Singleton(private val create: (Array<Any?>) -> Any) {
        @Volatile private var value: Any? = null

        fun get(args: Array<Any?>): Any = value ?: synchronized(this) { value ?: create(args).also { value = it } }
    }
}
