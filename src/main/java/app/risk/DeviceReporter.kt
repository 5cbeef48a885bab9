package app.risk

import model.ReportRequest
import model.ReportResult

/** Reports device data and bug-track logs to the device-risk service. */
interface DeviceReporter {
    @Throws(InterruptedException::class)
    fun reportDeviceData(reportRequest: ReportRequest?): ReportResult?

    fun submitBugTrack(msg: String?): Boolean
}
