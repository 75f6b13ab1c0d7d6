package app;

/**
 * The AES settings handed to the API configuration: key, initialisation vector and mode.
 */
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
