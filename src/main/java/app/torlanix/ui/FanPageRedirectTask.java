package app.torlanix.ui;

import com.torlanix.event.FanPageRedirectEvent;

import java.net.HttpURLConnection;
import java.net.URL;

final class FanPageRedirectTask implements Runnable {
    private static int branchCounter = 0;
    private static int branchSeed = 1;
    private static final byte[] ENCODED_BYTES = {111, 52, -121, 83, -9, 67, -17, 2, -66, 6, -14, 53, -59, -18, -4};
    private String url;
    private RedirectChecker checker;

    FanPageRedirectTask(RedirectChecker checker, String url) {
        this.checker = checker;
        this.url = url;
    }

    @Override
    public final void run() {
        String target = this.url;
        try {
            // Redirects are switched off before the header is read, so the 3xx response's Location
            // header is returned instead of being followed; getHeaderField is the call that sends
            // the request.
            HttpURLConnection connection = (HttpURLConnection) new URL(this.url).openConnection();
            connection.setRequestProperty("Cookie", CookieHelper.buildCookieString(MainApplication.getInstance()));
            connection.setInstanceFollowRedirects(false);
            target = connection.getHeaderField("Location");
            branchCounter = (branchSeed + 57) % 128;
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Fall back to the original URL when the redirect target is not usable or points to the store
        if (!RedirectChecker.isValidUrl(target)) {
            target = this.url;
            branchSeed = (branchCounter + 1) % 128;
        }
        if (target.toLowerCase().startsWith("market://details?id=")) {
            target = this.url;
        }
        // When the original URL contains both the decoded string and UrlConfig's marker, it is
        // used as is, even over a valid redirect target.
        if (this.url != null && this.url.contains(decodeString((byte) 0, -1, (short) 0).intern())) {
            int next = branchSeed + 111;
            branchCounter = next % 128;
            if (this.url.contains(UrlConfig.getUrlMarker())) {
                if (next % 2 == 0) {
                    branchSeed = (branchCounter + 67) % 128;
                }
                target = this.url;
            }
        }
        // Posting happens only after every fallback, so subscribers receive just the final choice
        // of URL.
        AppEventBus.getInstance().post(new FanPageRedirectEvent(target));
    }

    // Builds a 12-character string from ENCODED_BYTES starting after the given offset
    private static String decodeString(byte flag, int offset, short extra) {
        byte[] bArr = new byte[12];
        int value = 116;
        int index = offset + 4;
        int count = 0;
        while (true) {
            bArr[count] = (byte) value;
            count++;
            index++;
            if (count == 12) {
                break;
            }
            branchSeed = (branchCounter + 89) % 128;
            value = value - ENCODED_BYTES[index] - 6;
            branchCounter = (branchSeed + 85) % 128;
        }
        return new String(bArr, 0);
    }
}
