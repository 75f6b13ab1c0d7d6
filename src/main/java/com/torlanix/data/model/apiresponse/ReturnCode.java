/*
 * A server answer's code string and its message text.
 */
package com.torlanix.data.model.apiresponse;

public class ReturnCode {
    public String ReturnCode;
    public String Message;
}
