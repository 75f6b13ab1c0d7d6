/*
 * Answers whether ConfigStore.entries holds each of a set of settings, and with what value. The
 * keys are not stored as text: decodeKey rebuilds them on every call from the shared _byte table.
 * Each hasEntry method tests its key with containsKey. Each getEntry method looks up the same key,
 * casts the value to String and returns an empty string when the lookup yields null.
 * isEntryMXEnabled always returns false without reading the store.
 */
package app.torlanix.ui;

public final class ConfigValues {

    private static int count = 0;
    private static int limit = 1;
    /**
     * Every key's characters come from this table, and so do most of the len, base and offset
     * arguments. Changing one entry can therefore alter several keys at once, along with their
     * lengths and read ranges.
     */
    private static final byte[] _byte = {
            26, -73, 39, 36, 33, -14, -4, 17, -13, 4, -3,
            -25, 16, 15, -27, 15, -16, 17, -1, -3, 11, -15,
            -2, 45, -2, 1, -47, 36, 11, -22, 11, 47, 0,
            -13, -8, 7, -9, 22, 6, -13, 1, 11, -39, 32,
            -13, 15, -11, -9, 41, -12, 17, -10, 25, 0, 0,
            -5, 11, -2, -6, -29, 15, 4, -4, 17, -7, -1,
            8, -12, 15, 33, -14, -4, 17, -13, 4, -3, -35,
            22, 6, -13, 1, 11, 24, -14, 15, 0, -31, 16,
            -5, 1, -4, 42, 4, -7, -3, -3, 21, -2, 1,
            -8, 4, -10, 9, -27, 19, 5, -1, -29, 27, -8
    };

    public static final boolean hasEntryA() {
        return ConfigStore.entries.containsKey(decodeKey(-_byte[22], _byte[96], _byte[23] - 1));
    }

    public static final String getEntryA() {
        Object tmp = ConfigStore.entries.get(decodeKey(-_byte[22], _byte[96], _byte[23] - 1));
        // A stored value that is not a String throws ClassCastException here, and the same cast
        // applies in every getEntry method.
        return tmp == null ? "" : (String) tmp;
    }

    public static final boolean hasEntryB() {
        return ConfigStore.entries.containsKey(decodeKey(_byte[9], _byte[96], _byte[108]));
    }

    public static final String getEntryB() {
        Object tmp = ConfigStore.entries.get(decodeKey(_byte[9], _byte[96], _byte[108]));
        return tmp == null ? "" : (String) tmp;
    }

    public static final boolean hasEntryC() {
        return ConfigStore.entries.containsKey(decodeKey(-_byte[22], _byte[32], _byte[32] | 59));
    }

    public static final String getEntryC() {
        Object tmp = ConfigStore.entries.get(decodeKey(-_byte[22], _byte[32], _byte[32] | 59));
        if (tmp != null) {
            return (String) tmp;
        }
        limit = (count + 67) % 128;
        return "";
    }

    public static final boolean hasEntryD() {
        return ConfigStore.entries.containsKey(decodeKey(_byte[9], _byte[9], -_byte[8]));
    }

    public static final boolean hasEntryE() {
        return ConfigStore.entries.containsKey(decodeKey(_byte[38], (byte) -_byte[10], 78));
    }

    public static final boolean hasEntryF() {
        return ConfigStore.entries.containsKey(decodeKey(_byte[102], _byte[12], _byte[12] | 32));
    }

    public static final String getEntryF() {
        Object tmp = ConfigStore.entries.get(decodeKey(_byte[102], _byte[12], _byte[12] | 32));
        return tmp == null ? "" : (String) tmp;
    }

    public static final boolean hasEntryG() {
        return ConfigStore.entries.containsKey(decodeKey(_byte[9], _byte[7], 86));
    }

    public static final boolean hasEntryH() {
        return ConfigStore.entries.containsKey(decodeKey(_byte[32], (byte) -_byte[51], -_byte[51] | 53));
    }

    public static final boolean hasEntryI() {
        return ConfigStore.entries.containsKey(decodeKey(_byte[20], (byte) -_byte[51], 65));
    }

    public static final boolean hasEntryJ() {
        return ConfigStore.entries.containsKey(decodeKey(_byte[20], (byte) -_byte[51], _byte[32]));
    }

    public static final boolean hasEntryK() {
        return ConfigStore.entries.containsKey(decodeKey(_byte[102], _byte[102], _byte[4]));
    }

    public static final boolean hasEntryL() {
        return ConfigStore.entries.containsKey(decodeKey(-_byte[49], _byte[35], 92));
    }

    public static final boolean isEntryMXEnabled() {
        return false;
    }

    public static final String getEntryM() {
        // getEntryM looks up exactly the key that hasEntryL tests, so the two methods always agree
        // on presence.
        Object tmp = ConfigStore.entries.get(decodeKey(-_byte[49], _byte[35], 92));
        if (tmp != null) {
            return (String) tmp;
        }
        limit = (count + 31) % 128;
        return "";
    }

    public static final boolean hasEntryN() {
        return ConfigStore.entries.containsKey(decodeKey(_byte[38], _byte[96], _byte[104]));
    }

    public static final String getEntryN() {
        Object tmp = ConfigStore.entries.get(decodeKey(_byte[38], _byte[96], _byte[104]));
        return tmp == null ? "" : (String) tmp;
    }

    // The shop's custom host is the entry of the pair hasEntryA/getEntryA.
    public static boolean hasCustomHost() {
        // hasCustomHost and getCustomHost only delegate, so they follow any change to the A key's
        // arguments.
        return hasEntryA();
    }

    public static String getCustomHost() {
        return getEntryA();
    }

    // Builds a key string by running sums over the encoded table.
    private static String decodeKey(int len, byte base, int offset) {
        // The first char is 86 - base. Byte arithmetic means it wraps modulo 256.
        byte a = (byte) (86 - base);
        byte[] _byteN = _byte;
        // Table reads start at index offset + 4 and take len + 2 entries. offset + len + 5 must stay
        // below the table length of 110, or the loop throws ArrayIndexOutOfBoundsException.
        int l = offset + 4;
        // A key has len + 3 chars: the first comes from base, and each later one adds one table
        // read. For example, with len 3 and offset 10 the key has 6 chars and reads _byte[14]
        // through _byte[18]. A len below -2 makes this allocation throw
        // NegativeArraySizeException.
        byte[] result = new byte[len + 3];
        int i = 0;
        final int resultlen = result.length-1;

        while (true) {
            result[i] = a;
            // The exit test sits between the write and the table read, so the last char is stored
            // without reading a further table entry.
            if (i == resultlen)
                break;
            i++;
            a += _byteN[l] + 2;
            l++;
            int next = limit + 91;
            count = next % 128;
        }

        // The high byte 0 turns each byte into the char of its unsigned value. intern lets
        // repeated calls return the same pooled key instance.
        return new String(result, 0).intern();
    }
}
