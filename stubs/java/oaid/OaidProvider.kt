// Stand-in for the device's MSA/vendor OAID service, an outside device service: it answers no OAID unless a test sets one.
package oaid

import android.app.Application

object OaidProvider {
    class Info(val oaid: String?)

    /** What the device's service answers once started; only a test's own call sets it. */
    @JvmField var deviceOaid: String? = null

    val info get() = Info(null)

    fun init(application: Application, callback: OaidCallback) {
        callback.onOaid(deviceOaid)
    }
}
