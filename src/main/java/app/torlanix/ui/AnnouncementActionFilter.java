package app.torlanix.ui;

import com.torlanix.data.model.appmain.Announcement;
import com.torlanix.data.model.appmain.AnnouncementAction;

/**
 * a Helper class to handle filtering logic for AnnouncementActions.
 */
public class AnnouncementActionFilter {
    private AnnouncementActionStore actionStore;
    private ActionCallback callback;

    public AnnouncementActionFilter(HomeActivity context, HomeActivity callback) {
        this.actionStore = new AnnouncementActionStore(context);
        this.callback = callback;
    }

    /**
     * Leaves actionStore and callback null; only the two-argument constructor supplies a store.
     */
    public AnnouncementActionFilter() {}

    public final void handleAnnouncementAction(Announcement announcement, int index) {

        // Actions not marked "once", including a null frequency, reach the callback every time and
        // never touch storage. index must be a valid position in the action list.
        if (!"once".equals(announcement.getActions().get(index).getFrequency())) {
            if (this.callback != null)
                this.callback.onActionHandled(announcement, index);
            return;
        }

        // An unseen "once" action is saved before the callback runs, so later calls treat it as
        // shown.
        if (!isActionShown(announcement.getActions().get(index))) {
            Announcement saved = this.actionStore.getSavedAnnouncement();
            saved.getActions().add(announcement.getActions().get(index));
            this.actionStore.saveAnnouncement(saved);

            if (this.callback != null) this.callback.onActionHandled(announcement, index);
            return;
        }

        // Shown actions move on to the next index. When none remain, nothing is reported.
        if (announcement.getActions().size() > index + 1) {
            handleAnnouncementAction(announcement, index+1);
        } else {
            return;
        }
    }

    /**
     * Check if the action has been shown. This is done by checking the storage
     * to see if the record exists. Each announcement action has its unique id, if it
     * does exists in the storage, it would mean this action has been shown before.
     */
    private boolean isActionShown(AnnouncementAction action) {
        if (this.actionStore.getSavedAnnouncement() != null &&
                this.actionStore.getSavedAnnouncement().getActions().size() > 0) {

            for (AnnouncementAction a : this.actionStore.getSavedAnnouncement().getActions()) {
                if (action.getActionId().equals(a.getActionId())) {
                    return true;
                }
            }
        }

        return false;
    }

    /**
     * Callback interface to define when an Announcement Action has been handled
     */
    public interface ActionCallback {
        void onActionHandled(Announcement announcement, int actionIndex);
    }
}
