/*
 * Sends an app login through TorlaNixApiClient.postAppLogin with the caller's Facebook and Google
 * Plus tokens, the auth token given at construction, the fixed value 1457 and two fixed labels.
 * The last argument is rebuilt on every call from the ENCODED table.
 */
package app.torlanix.ui;

import com.torlanix.data.model.login.LoginReturnCode;
import com.torlanix.retrofit.TorlaNixApiClient;

import rx.Observable;

public final class AppLoginRequest implements LoginRequest {

    private static int count = 0;
    private static int limit = 1;

    private static final byte[] ENCODED = {
            37,
            -96,
            -73,
            -53,
            -3,
            4,
            9,
            -10,
            9
    };
    private String authToken;

    public AppLoginRequest(String authToken) {
        this.authToken = authToken;
    }

    @Override
    public final Observable<LoginReturnCode> requestLogin(String facebookToken, String googlePlusToken, String testMode) {
        String token = this.authToken;

        // Decodes the last request argument from the encoded table.
        int i = 0;
        // The running sum starts at 50, and each of the five passes adds encoded[index] - 1 for
        // index 4 through 8. decoded gets six bytes, and the table's last entry is the last one
        // read.
        int result = 50;
        int index = 3;
        int lastIndex = 5;
        byte[] encoded = ENCODED;
        byte[] decoded = new byte[6];
        do {

            decoded[i] = (byte)result;

            i++;
            index++;
            limit = (count + 15) % 128;
            result += encoded[index] - 1;
            decoded[i] = (byte)result;

        } while (i != lastIndex);

        // String(byte[], 0) maps each byte to the char of its unsigned value, 0 to 255, and intern
        // returns the pooled instance.
        return TorlaNixApiClient.postAppLogin(facebookToken, 1457, token, "AndroidApp", "Mobile", new String(decoded, 0).intern());
    }
}
