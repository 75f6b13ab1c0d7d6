/*
 * An AppCompatActivity base with no added behaviour.
 */
package app.torlanix.ui;

import android.support.v7.app.AppCompatActivity;

public class BasePresenter extends AppCompatActivity {
}
