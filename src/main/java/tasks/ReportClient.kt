package tasks

import com.alipay.tscenter.biz.rpc.deviceFp.BugTrackMessageService
import com.alipay.tscenter.biz.rpc.report.general.DataReportService
import com.alipay.tscenter.biz.rpc.report.general.model.DataReportResult

/**
 * The device-risk RPC services and the last report result. The Alipay device-risk service is an
 * outside service: nothing here sets the services, so nothing is sent.
 */
class ReportClient(
    @JvmField val dataReportService: DataReportService? = null,
    @JvmField val bugTrackService: BugTrackMessageService? = null,
) {
    companion object {
        @Volatile @JvmField var latestDataReportResult: DataReportResult? = null
    }
}
