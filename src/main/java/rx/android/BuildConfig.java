package rx.android;

public final class BuildConfig {
  public static final String APPLICATION_ID = "rx.android";
  public static final String BUILD_TYPE = null;
  public static final boolean DEBUG = false;
  public static final String FLAVOR = "";
  public static final int VERSION_CODE = -1;
  public static final String VERSION_NAME = "";


  private static int decodeStep = 0;

  private static int decodeIndex = 1;

  private static final byte[] encodedBytes = {90, -31, -36, 62, -15, 5, -9, -6, 16, -16};

  private static int decodeSeed = 76;

  // Builds a string by summing successive bytes of encodedBytes, starting from the given offsets.
  private static String decodeString(short offsetArg, short indexArg, short lengthArg) {
    int index = 4 - indexArg * 3;
    int length = lengthArg * 3 + 7;
    int pos = 0;
    int value = offsetArg * 3 + 114;
    byte[] source = encodedBytes;
    byte[] result = new byte[length];
    int previous = 0;
    int delta = 0;
    int advance;
    if (source == null) {
      previous = value;
      delta = length;
      advance = 1;
    } else {
      advance = 0;
    }
    outer: while (true) {
      step: {
        if (advance != 0) {
          index++;
          value = previous + delta + 2;
          int counter;
          try {
            counter = decodeStep;
          } catch (Exception e) {
            throw e;
          }
          int next = counter + 105;
          int wrapped = next % 128;
          try {
            decodeIndex = wrapped;
          } catch (Exception e) {
            throw e;
          }
          int state = 0;
          int dispatch;
          if (next % 2 == 0) {
            state = 4;
            dispatch = 1;
          } else {
            dispatch = 0;
          }
          while (true) {
            if (dispatch != 0) {
              switch (state) {
                case 4:
                  result[pos++] = (byte) value;
                  if (pos == length) {
                    break;
                  }
                  break step;
                case 99:
                  advance = 0;
                  continue outer;
                default:
                  dispatch = 0;
                  continue;
              }
              break;
            }
            state = 99;
            dispatch = 1;
          }
        } else {
          result[pos++] = (byte) value;
          if (pos != length) {
            break step;
          }
        }
        return new String(result, 0);
      }
      previous = value;
      delta = source[index];
      advance = 1;
    }
  }
}
