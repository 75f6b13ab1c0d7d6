/*
 * Holds an AES key, IV and cipher mode string as three read-only values.
 */
package app;

public class AesCipher {
    public final String key;
    public final String iv;
    public final String mode;

    public AesCipher(String key, String iv, String mode) {
        this.key = key;
        this.iv = iv;
        this.mode = mode;
    }
}
