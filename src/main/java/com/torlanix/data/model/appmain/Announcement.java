/*
 * Holds an announcement's actions in a list that starts empty; the getter returns that same list.
 */
package com.torlanix.data.model.appmain;

import java.util.ArrayList;

public class Announcement {
    private ArrayList<AnnouncementAction> Actions = new ArrayList<AnnouncementAction>();

    public ArrayList<AnnouncementAction> getActions() {
        return Actions;
    }
}
