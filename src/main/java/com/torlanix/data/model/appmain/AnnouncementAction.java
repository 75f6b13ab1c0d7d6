package com.torlanix.data.model.appmain;

/** One notice of an announcement; Frequency "once" shows it a single time. */
public class AnnouncementAction {
    private String AnnouncementId;
    private String Frequency;
    public String Title;
    public String Message;

    public String getAnnouncementId() {
        return AnnouncementId;
    }

    public String getFrequency() {
        return Frequency;
    }
}
