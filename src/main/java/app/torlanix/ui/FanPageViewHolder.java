/*
 * Holds the views of one fan page list row and fills them from an FBData post. The constructor
 * looks up every child view once. The bind methods each show their view when the matching field is
 * present and set it to GONE when it is null, so a reused row never keeps stale content. Message
 * links are detected with a URL regex and routed to a FanPageLinkClickListener bound to this
 * holder. formatCreatedTime is static and turns the post's creation time into a short
 * slash-separated date string.
 */
package app.torlanix.ui;

import android.graphics.Color;
import android.net.Uri;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.text.method.LinkMovementMethod;
import android.text.method.MovementMethod;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.torlanix.data.model.fanpage.FBData;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;

final class FanPageViewHolder extends RecyclerView.ViewHolder {
    TextView timeText;
    RelativeLayout footerLayout;
    ImageView pictureImage;
    RelativeLayout headerLayout;
    ViewPager imagePager;
    TextView titleText;
    View divider;
    ImageButton moreButton;
    ImageView avatarImage;
    private TextView linkNameText;
    private LinkifyTextView messageText;
    private LinkUtils.LinkParser linkParser = new LinkUtils.LinkParser();

    public FanPageViewHolder(View view) {
        super(view);
        this.headerLayout = (RelativeLayout) view.findViewById(R.id.fanpage_item_header_layout);
        this.titleText = (TextView) view.findViewById(R.id.fanpage_item_title_text);
        this.timeText = (TextView) view.findViewById(R.id.fanpage_item_time_text);
        this.divider = view.findViewById(R.id.fanpage_item_divider);
        this.messageText = (LinkifyTextView) view.findViewById(R.id.fanpage_item_message_text);
        this.pictureImage = (ImageView) view.findViewById(R.id.fanpage_item_picture_image);
        this.linkNameText = (TextView) view.findViewById(R.id.fanpage_item_link_name_text);
        this.footerLayout = (RelativeLayout) view.findViewById(R.id.fanpage_item_footer_layout);
        this.avatarImage = (ImageView) view.findViewById(R.id.fanpage_item_avatar_image);
        this.moreButton = (ImageButton) view.findViewById(R.id.fanpage_item_more_button);
        this.imagePager = (ViewPager) view.findViewById(R.id.fanpage_item_image_pager);
    }

    /**
     * The same pattern parses the raw value and formats the result, so only the year, month and
     * day survive. Locale.TAIWAN is fixed, so the output does not depend on the device locale.
     */
    static String formatCreatedTime(FBData fBData) {
        MainApplication.getAppResources();
        Locale locale = Locale.TAIWAN;
        String str = "yyyy/MM/dd";
        DateFormat simpleDateFormat = new SimpleDateFormat(str, locale);
        str = "";
        try {
            // Dashes are turned into slashes so a dash-separated value matches the slash pattern.
            // parse reads only from the start of the string, so text after the day is ignored. On
            // a ParseException the method returns the empty string.
            str = simpleDateFormat.format(simpleDateFormat.parse(fBData.getCreatedTime().replace("-", "/")).getTime());
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return str;
    }

    void bindName(FBData fBData) {
        if (fBData.getName() != null) {
            this.linkNameText.setText(fBData.getName());
            this.linkNameText.setVisibility(View.VISIBLE);
            return;
        }
        this.linkNameText.setVisibility(View.GONE);
    }

    /**
     * The picture field decides visibility, but when the post's link can be parsed by LinkParser,
     * the image comes from the URL the parser derives from that link instead of from the picture
     * field.
     */
    void bindPicture(FBData fBData) {
        if (fBData.getPicture() != null) {
            if (fBData.getLink() == null || !LinkUtils.LinkParser.canParse(fBData.getLink())) {
                ImageLoader.with(this.itemView.getContext()).load(fBData.getPicture(), this.pictureImage);
            } else {
                ImageLoader.with(this.itemView.getContext()).load(this.linkParser.getImageUrl(fBData.getLink()), this.pictureImage);
            }
            this.pictureImage.setVisibility(View.VISIBLE);
            return;
        }
        this.pictureImage.setVisibility(View.GONE);
    }

    void bindMessage(FBData fBData) {
        if (fBData.getMessage() != null) {
            // The stored message is percent-decoded first, so escaped characters and URLs show as
            // readable text before links are detected.
            String message = Uri.decode(fBData.getMessage());
            LinkifyTextView linkifyTextView = this.messageText;
            linkifyTextView.setOnTextLinkClickListener(new FanPageLinkClickListener(this));
            // The regex matches http and https URLs, letting the path contain CJK ideographs in
            // the range 一 to 龥 and stopping before trailing punctuation such as a period or comma.
            linkifyTextView.setLinkText(message, new RegexPattern("\\b(https?|http)://[-a-zA-Z0-9一-龥+&@#/%?=~_|!:,.;]*[-a-zA-Z0-9一-龥+&@#/%=~_|]"), false);
            linkifyTextView.setTextColor(Color.BLACK);
            linkifyTextView.setLinkTextColor(Color.BLUE);
            MovementMethod movementMethod = linkifyTextView.getMovementMethod();
            // The link-touch movement is installed only when no LinkMovementMethod is already set
            // and links are clickable; without a movement method, taps on the link spans would not
            // be delivered.
            if ((movementMethod == null || !(movementMethod instanceof LinkMovementMethod)) && linkifyTextView.getLinksClickable()) {
                linkifyTextView.setMovementMethod(LinkifyTextView.LinkTouchMovement.getInstance());
            }
            this.messageText.setVisibility(View.VISIBLE);
            return;
        }
        this.messageText.setVisibility(View.GONE);
    }
}
