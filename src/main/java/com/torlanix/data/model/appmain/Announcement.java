package com.torlanix.data.model.appmain;

import java.util.ArrayList;

/** The shop's current announcement: its actions, shown in order. */
public class Announcement {
    private ArrayList<AnnouncementAction> Actions = new ArrayList<AnnouncementAction>();

    public ArrayList<AnnouncementAction> getActions() {
        return Actions;
    }
}
