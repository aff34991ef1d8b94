package serialization;

import android.support.v4.media.session.j_2;

/**
 * The encoder of push delivery reports (reports.ReportModel): a protobuf encoder, j_2.X.
 */
public final class ReportEncoders {
    public static final j_2 encoder = j_2.reportEncoder();

    private ReportEncoders() {
    }
}
