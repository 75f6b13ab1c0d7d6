/*
 * Holds a YouTube link parser: canParse tests a link, and getImageUrl builds its preview image url
 * from the 11-character video id.
 */
package app.torlanix.ui;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

final class LinkUtils {

    /** Reads video links (YouTube), whose preview image comes from the video's id. */
    static final class LinkParser {
        private static final Pattern VIDEO = Pattern.compile(
                "^https?://(?:www\\.|m\\.)?(?:youtube\\.com/watch\\?(?:.*&)?v=|youtu\\.be/)([\\w-]{11})");

        static boolean canParse(String link) {
            return VIDEO.matcher(link).find();
        }

        String getImageUrl(String link) {
            Matcher matcher = VIDEO.matcher(link);
            // Assumes canParse returned true, because without a match group(1) throws
            // IllegalStateException; for example, id abcdefghijk gives
            // .../vi/abcdefghijk/hqdefault.jpg.
            matcher.find();
            return "https://img.youtube.com/vi/" + matcher.group(1) + "/hqdefault.jpg";
        }
    }
}
