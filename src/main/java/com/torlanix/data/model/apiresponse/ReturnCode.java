package com.torlanix.data.model.apiresponse;

/** The answer of an API call that returns no data: its code and message. */
public class ReturnCode {
    public String ReturnCode;
    public String Message;
}
