package oaid

import android.util.Log

/** Receives the OAID that [OaidProvider.init] resolves and keeps it for the requests. */
class OaidCallback {
    fun onOaid(oaid: String?) {
        OaidHolder.oaid = oaid ?: ""
    }

    companion object {
        @JvmStatic fun log(message: String) {
            Log.d("Oaid", message)
        }
    }
}
