/*
 * Implements DeviceReporter by sending requests through the ReportClient kept in the companion's
 * client field, which must be set before either method runs or the !! throws. reportDeviceData
 * starts a ReportTask thread and polls the static ReportClient.latestDataReportResult until a
 * result appears or the wait runs out. It then copies fields from the result map into a
 * ReportResult. submitBugTrack encodes a log message, sends it through the bug-track service and
 * reads the success flag from the JSON reply. Because the result slot is static, overlapping
 * reportDeviceData calls share it.
 */
package app.risk

import com.alipay.tscenter.biz.rpc.deviceFp.BugTrackMessageService
import com.alipay.tscenter.biz.rpc.report.general.DataReportService
import com.alipay.tscenter.biz.rpc.report.general.model.DataReportRequest
import com.alipay.tscenter.biz.rpc.report.general.model.DataReportResult
import model.ReportRequest
import model.ReportResult
import org.json.JSONException
import org.json.JSONObject
import tasks.ReportClient
import tasks.ReportTask
import utils.ArrayUtils

class ApdidReporter : DeviceReporter {
    /**
     * 上传设备数据
     *
     * @param reportRequest request
     * @return [ReportResult]
     * @throws InterruptedException interruptedException
     */
    @Throws(InterruptedException::class)
    override fun reportDeviceData(reportRequest: ReportRequest?): ReportResult? {
        val request: DataReportRequest = DataReportRequest()
        request.os = reportRequest!!.os
        request.rpcVersion = reportRequest.rpcVersion
        // bizType is fixed at "1", and the four identifiers travel in the bizData map.
        request.bizType = "1"
        request.bizData = HashMap()
        request.bizData.put("apdid", reportRequest.apdid)
        request.bizData.put("apdidToken", reportRequest.apdidToken)
        request.bizData.put("umidToken", reportRequest.umidToken)
        request.bizData.put("dynamicKey", reportRequest.dynamicKey)
        request.deviceData = reportRequest.deviceData
        val reportClient: ReportClient = client!!
        val service: DataReportService? = reportClient.dataReportService
        if (service != null) {
            // The slot is cleared first so that the loop waits for this task's result and does not
            // return one left by an earlier call.
            ReportClient.latestDataReportResult = null
            Thread(ReportTask(reportClient, request)).start()
            // Wait up to 300 seconds for the report thread to publish its result
            var remaining = 300000
            // Each pass sleeps 50 ms. remaining runs from 300000 down to 0 inclusive, which gives
            // 6001 passes and about 300050 ms at most. An interrupt during the sleep is thrown to
            // the caller.
            while (ReportClient.latestDataReportResult == null && remaining >= 0) {
                Thread.sleep(50L)
                remaining -= 50
            }
        }
        // When the service is null the slot was never cleared, so whatever an earlier call left
        // there is read here.
        val result: DataReportResult? = ReportClient.latestDataReportResult
        val out: ReportResult = ReportResult()
        if (null != result) {
            out.success = result.success
            out.resultCode = result.resultCode
            val resultData: MutableMap<String, String>? = result.resultData
            if (null != resultData) {
                out.apdid = resultData["apdid"]
                out.apdidToken = resultData["apdidToken"]
                out.dynamicKey = resultData["dynamicKey"]
                out.timeInterval = resultData["timeInterval"]
                out.webrtcUrl = resultData["webrtcUrl"]
                out.extraInfo = ""
                val drmSwitches: String? = resultData["drmSwitch"]
                // Single characters of drmSwitch become separate fields. "101" sets first to "1"
                // and third to "1", while "10" sets only first.
                if (ArrayUtils.isNotEmpty(drmSwitches)) {
                    if (drmSwitches!!.length > 0) {
                        out.drmSwitchFirst = "" + drmSwitches[0]
                    }
                    if (drmSwitches.length >= 3) {
                        out.drmSwitchThird = "" + drmSwitches[2]
                    }
                }
                // apseDegrade is set only when the key exists, so otherwise it keeps its default.
                if (resultData.containsKey("apse_degrade")) {
                    out.apseDegrade = resultData["apse_degrade"]
                }
            }
            return out
        }
        // A missing result returns null, not an empty ReportResult.
        return null
    }

    /**
     * 上传log到apdid
     *
     * @param msg log
     * @return result
     */
    @Throws(JSONException::class)
    override fun submitBugTrack(msg: String?): Boolean {
        val reportClient: ReportClient = client!!
        // A null or empty message returns false without any call.
        if (!ArrayUtils.isEmpty(msg)) {
            val bugTrackService: BugTrackMessageService? = reportClient.bugTrackService
            if (bugTrackService != null) {
                var resp: String? = null
                try {
                    // Any throwable from logCollect is swallowed and resp stays null, so the
                    // method returns false.
                    resp = bugTrackService.logCollect(ArrayUtils.encodeLog(msg))
                } catch (t: Throwable) {
                    //ignore
                }
                if (!ArrayUtils.isEmpty(resp)) {
                    // A reply that is not valid JSON throws JSONException, and a "success" value
                    // that is not a boolean fails the cast.
                    return JSONObject(resp)["success"] as Boolean
                }
            }
        }
        return false
    }

    fun lock() {}

    fun unlock() {}

    /**
     * shared and client are mutable and start as null. instance and defaultInstance are two
     * separate objects.
     */
    companion object {
        @JvmField
        var shared: ApdidReporter? = null

        @JvmField
        var client: ReportClient? = null

        @JvmField
        val instance: ApdidReporter = ApdidReporter()

        @JvmField
        val defaultInstance: ApdidReporter = ApdidReporter()
    }
}
