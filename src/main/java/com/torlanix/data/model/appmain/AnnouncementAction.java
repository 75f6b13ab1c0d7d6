package com.torlanix.data.model.appmain;

/** One notice of an announcement, with its own ActionId; Frequency "once" shows it a single time. */
public class AnnouncementAction {
    private String AnnouncementId;
    private String ActionId;
    private String Frequency;
    public String Title;
    public String Message;

    public String getAnnouncementId() {
        return AnnouncementId;
    }

    public String getActionId() {
        return ActionId;
    }

    public String getFrequency() {
        return Frequency;
    }
}
