package app.torlanix.ui;

import android.view.View;

/** A link in a post's message is resolved like the post's own link, then opened by the screen. */
final class FanPageLinkClickListener implements LinkifyTextView.OnTextLinkClickListener {
    private FanPageViewHolder viewHolder;

    FanPageLinkClickListener(FanPageViewHolder viewHolder) {
        this.viewHolder = viewHolder;
    }

    @Override
    public void onTextLinkClick(View view, String url) {
        new Thread(new FanPageRedirectTask(new RedirectChecker(), url)).start();
    }
}
