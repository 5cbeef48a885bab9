/*
 * Mutable result fields: success starts false, and every other field is a nullable string left
 * null until set.
 */
package model

class ReportResult {
    var success = false
    var resultCode: String? = null
    var apdid: String? = null
    var apdidToken: String? = null
    var dynamicKey: String? = null
    var timeInterval: String? = null
    var webrtcUrl: String? = null
    var extraInfo: String? = null
    var drmSwitchFirst: String? = null
    var drmSwitchThird: String? = null
    var apseDegrade: String? = null
}
