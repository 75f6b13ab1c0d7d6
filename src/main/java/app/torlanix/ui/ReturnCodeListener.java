package app.torlanix.ui;

import com.torlanix.data.model.apiresponse.ReturnCode;

/**
 * Receives a ReturnCode from an API call.
 */
public interface ReturnCodeListener {
    void onResult(ReturnCode code);
}
