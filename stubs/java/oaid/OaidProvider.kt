// Stand-in for the device's MSA/vendor OAID service, an outside device service: it answers no OAID.
package oaid

import android.app.Application

object OaidProvider {
    class Info(val oaid: String?)

    val info get() = Info(null)

    fun init(application: Application, callback: OaidCallback) {
        callback.onOaid(null)
    }
}
