/*
 * Mutable request fields, all null until the code building a report sets them.
 */
package model

class ReportRequest {
    var os: String? = null
    var rpcVersion: String? = null
    var apdid: String? = null
    var apdidToken: String? = null
    var umidToken: String? = null
    var dynamicKey: String? = null
    var deviceData: Map<String, String>? = null
}
