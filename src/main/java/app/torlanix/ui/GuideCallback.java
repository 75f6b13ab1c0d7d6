/*
 * Refreshes the notify rows first on any answer, then, when the JSON's Data object has
 * RefereeStore, commits store and name to preferences, marks a new referee login, sets the
 * referrer subtitle and redraws the list.
 */
package app.torlanix.ui;

import com.google.gson.JsonObject;

/** The device's guid info: shows the rows and learns the referee the shop knows for the device. */
public class GuideCallback extends BaseSubscriber {
    final NotifyFragment fragment;

    GuideCallback(NotifyFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onNext(Object json) {
        fragment.refreshItems();
        JsonObject data = JsonUtils.gson.fromJson((String) json, JsonObject.class).getAsJsonObject("Data");
        if (data == null || !data.has("RefereeStore")) {
            return;
        }
        String store = data.get("RefereeStore").getAsString();
        // RefereeName is read without a check, so it must arrive together with RefereeStore.
        String name = data.get("RefereeName").getAsString();
        NotifyFragment.getPrefsEditor(fragment).prefs.edit().putString("newrefereeStore", store)
                .putString("newrefereeName", name).commit();
        NotifyFragment.setNewRefereeLogin(fragment, true);
        NotifyFragment.updateReferrerSubtitle(fragment, String.format(fragment.getString(R.string.notify_item_subtitle_formatterreply), store, name));
        fragment.adapter.notifyDataSetChanged();
    }
}
