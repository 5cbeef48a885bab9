package tasks

import com.alipay.tscenter.biz.rpc.report.general.model.DataReportRequest

/** Sends one report and publishes its result in [ReportClient.latestDataReportResult]. */
class ReportTask(private val client: ReportClient, private val request: DataReportRequest) : Runnable {
    override fun run() {
        ReportClient.latestDataReportResult = client.dataReportService?.reportData(request)
    }
}
