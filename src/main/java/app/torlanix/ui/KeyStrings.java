/*
 * Builds two strings from the ENCODED table on every call and returns them under host and domain
 * names. getKeyA and getKeyB each call decodeChars with arguments derived from ENCODED[22], so
 * that entry sets both the length and the read range of both strings.
 */
package app.torlanix.ui;

public final class KeyStrings {

    private static final byte[] ENCODED = {
            84,
            118,
            96,
            29,
            9,
            -67,
            17,
            -2,
            66,
            -6,
            14,
            -53,
            59,
            18,
            4,
            21,
            6,
            9,
            -8,
            19,
            10,
            -7,
            0,
            8,
            -49,
            17,
            -2,
            54,
            21,
            6,
            -60,
            59,
            18,
            4
    };

    private static int count = 1;

    public static final String getKeyA() {
        // With ENCODED[22] at 0, the call here is decodeChars(1, 1, 0). It yields 12 chars,
        // reading ENCODED[4] through ENCODED[14].
        byte b = (byte)(ENCODED[22] + 1);
        return decodeChars(b, b, (short)ENCODED[22]).intern();
    }

    public static final String getKeyB() {
        // With ENCODED[22] at 0, the call here is decodeChars(0, 0, 1). It yields 20 chars,
        // reading ENCODED[15] through ENCODED[33], the table's last entry, so a longer result
        // would run past the end.
        byte b = ENCODED[22];
        return decodeChars(b, ENCODED[22], (short)(b+1)).intern();
    }

    // The named hosts over the two encoded keys: the primary host, the default host and the app
    // domain use getKeyA; the secondary host and the website domain use getKeyB.
    public static String getPrimaryHost() {
        return getKeyA();
    }

    public static String getDefaultHost() {
        return getKeyA();
    }

    public static String getAppDomainServer() {
        return getKeyA();
    }

    public static String getSecondaryHost() {
        return getKeyB();
    }

    public static String getWebsiteDomain() {
        return getKeyB();
    }

    // Builds a string by running sums over the encoded table.
    private static String decodeChars(int len, byte address, short offset) {

        // offset sets the length (offset * 8 + 12), address sets the first char (address * 19 +
        // 97) and len sets the first read index (15 - 11 * len). Each later char adds ENCODED[l] -
        // 6 to the running sum.
        int hsize = offset * 8+ 12;
        int start = address * 19 + 97;
        int i = 0;
        int l = 15 - 11 * len;
        byte[] result = new byte[hsize];
        int lastIndex = result.length - 1;

        while (true) {
            // The cast keeps the low eight bits, so a running sum outside the byte range wraps.
            result[i] = (byte)start;
            if (i == lastIndex) {
                break;
            }
            byte[] encoded = ENCODED;
            i++;
            int step = count + 113;
            int parity = step % 2;

            int tmp = l;
            start += encoded[tmp] - 6;
            l++;
        }

        // Unlike getKeyA and getKeyB, this returns the string without interning it.
        return new String(result, 0);
    }

}
