package com.evtario.sportpesa.fundsmodule.data.models.cash_in;

import funds.registry.StringIds;

/**
 * Error body of the cash-in and cash-out requests. Codes the app has its own text for map to a
 * string resource through getErrDescription; the others carry the server's detail text.
 */
public class CashInOutError {
    private String code;
    private String detail;
    private String details;

    public String getCode() {
        return code;
    }

    public String getDetail() {
        return detail;
    }

    public String getDetails() {
        return details;
    }

    /** The string resource for the code, or 0 when the server's text is to be shown. */
    public int getErrDescription() {
        if (code == null) {
            return 0;
        }
        switch (code) {
            case "easyvoucher_only":
                return StringIds.easyvoucher_only;
            case "flash_1voucher_only":
                return StringIds.flash_1voucher_only;
            case "easyload_min_digits":
                return StringIds.easyload_min_digits;
            case "voucher1_min_digits":
                return StringIds.voucher1_min_digits;
            case "deposit_error":
                return StringIds.deposit_error_description;
            default:
                return 0;
        }
    }
}
