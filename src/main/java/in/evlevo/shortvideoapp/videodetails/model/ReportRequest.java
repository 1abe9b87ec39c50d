package in.evlevo.shortvideoapp.videodetails.model;

import unnamed.h11;
import unnamed.qv;

/**
 * Both strings stay null until their setters run. mReportVId starts at 0, so an unset id cannot be
 * told apart from an id of 0.
 */
public class ReportRequest {

    @h11("report_description")
    @qv
    private String mReportDescription;

    @h11("report_v_content")
    @qv
    private String mReportVContent;

    @h11("report_v_id")
    @qv
    private int mReportVId;

    public String getReportDescription() {
        return mReportDescription;
    }

    public String getReportVContent() {
        return mReportVContent;
    }

    public int getReportVId() {
        return mReportVId;
    }

    public void setReportDescription(String reportDescription) {
        this.mReportDescription = reportDescription;
    }

    public void setReportVContent(String reportVContent) {
        this.mReportVContent = reportVContent;
    }

    public void setReportVId(int reportVId) {
        this.mReportVId = reportVId;
    }
}
