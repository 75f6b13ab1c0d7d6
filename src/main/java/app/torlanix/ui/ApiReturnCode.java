package app.torlanix.ui;

/** The API's return codes: API0001 is success. */
public enum ApiReturnCode {
    API0001, API0002, API0003
}
