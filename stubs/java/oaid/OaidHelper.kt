// Stand-in for the vendor OAID reader (MSA/vendor service), an outside device service: not supported, no OAID map.
package oaid

import android.content.Context
import java.util.concurrent.locks.ReentrantLock

class OaidHelper(context: Context) {
    @JvmField val supported = false
    @JvmField var apiMap: HashMap<String, String>? = null
    @JvmField val lock = ReentrantLock()

    fun load() {}
}
