package app.torlanix.ui;

import android.support.v7.app.AppCompatActivity;

/** The base of the app's activities. */
public class BasePresenter extends AppCompatActivity {
}
