package app.torlanix.ui;

import java.util.List;

public final class ContentData {
    public String title;
    public List<ContentItem> items;
    public List<TabData.TabItem> tabs;

    /** One list row: "tab" (the sticky tab row) or "web" (HTML content). */
    public static final class ContentItem {
        public String type;
        public String content;
        /** Whether the content opens in InAppWebActivity rather than WebViewerActivity. */
        public boolean inApp;
    }
}
