/*
 * Read-only view of an activity outcome: result code, returned Intent and success flag.
 */
package app.result;

import android.content.Intent;

public interface ActivityResult extends ResultBase {

    /** 获取结果码 */
    int getResultCode();

    /** 获取回传的数据 */
    Intent getData();

    /** 是否是成功 */
    boolean isSuccess();
}
