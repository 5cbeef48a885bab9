package response

import com.belbedor.cgx.net.BaseResp
import ext.parseData

/** Runs onSuccess with the data of a successful, non-empty response; anything else is ignored. */
fun <T : Any> BaseResp<T>.handleResult(onSuccess: (T) -> Unit) = parseData { this.onSuccess = onSuccess }
