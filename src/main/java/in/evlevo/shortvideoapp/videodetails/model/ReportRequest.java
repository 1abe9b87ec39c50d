/*
 * Request body for reporting a video: the video's id plus two text values, which Gson writes under
 * report_v_id, report_v_content and report_description.
 */
package in.evlevo.shortvideoapp.videodetails.model;

import com.google.gson.annotations.SerializedName;
import com.google.gson.annotations.Expose;

public class ReportRequest {

    /**
     * Under Gson's default settings, a String left null is left out of the JSON entirely, while an
     * unset report_v_id is still sent as 0.
     */
    @SerializedName("report_description")
    @Expose
    private String mReportDescription;

    @SerializedName("report_v_content")
    @Expose
    private String mReportVContent;

    @SerializedName("report_v_id")
    @Expose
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
