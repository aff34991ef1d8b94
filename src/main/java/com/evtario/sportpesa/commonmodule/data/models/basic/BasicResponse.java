package com.evtario.sportpesa.commonmodule.data.models.basic;

/** The plain answer of many requests: res 0 for success, the return code and description, and the names the id check offers. */
public class BasicResponse {

    public int res;
    public int returnCode;
    public String description;
    public java.util.List<String> names;

    public int getRes() {
        return res;
    }

    public int getReturnCode() {
        return returnCode;
    }

    public String getDescription() {
        return description;
    }

    public java.util.List<String> getNames() {
        return names;
    }
}
