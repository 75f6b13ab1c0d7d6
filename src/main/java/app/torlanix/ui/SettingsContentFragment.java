/*
 * Sets both the activity's title and the text of a plain TextView to the string resource that
 * title() returns. A subclass changes both at once by overriding title().
 */
package app.torlanix.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

public class SettingsContentFragment extends BaseFragment {

    int title() {
        return R.string.notify_help;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        getActivity().setTitle(title());
        TextView view = new TextView(getActivity());
        view.setText(title());
        return view;
    }
}
