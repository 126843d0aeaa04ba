/*
 * Boots the app under Robolectric and checks the first screen: the application class, the toolbar
 * title, the drawer header's version text, both action cards visible, and the storage-permission
 * dialog raised at start. The activity is built through its whole lifecycle first, then its views
 * are found by id.
 */
package com.brinelor.luckybootanimator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;

import com.brinelor.bootanimator.R;
import com.brinelor.luckybootanimator.activities.MainActivity;
import com.brinelor.luckybootanimator.extras.MyApplication;
import com.google.android.material.navigation.NavigationView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** The application starts and the main screen shows its parts. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
    @Test
    public void mainScreenShowsToolbarDrawerCardsAndStorageDialog() {
        assertTrue(RuntimeEnvironment.getApplication() instanceof MyApplication);
        // setup() runs create, start, resume and visible, so the views exist and the start-up
        // dialog is shown before any lookup.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();

        Toolbar toolbar = activity.findViewById(R.id.toolbar_main);
        assertEquals("Lucky Boot Animator", toolbar.getTitle().toString());
        NavigationView drawer = activity.findViewById(R.id.navigation_drawer);
        TextView version = drawer.getHeaderView(0).findViewById(R.id.header_layout_version_tv);
        assertEquals("Version: 2.2", version.getText().toString());
        assertEquals(View.VISIBLE, activity.selectVideoCV.getVisibility());
        assertEquals(View.VISIBLE, activity.generateCV.getVisibility());

        // This is the last dialog shown during the test, so it must be the storage request and
        // still open.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof AlertDialog);
        assertTrue(dialog.isShowing());
        assertEquals(activity.getString(R.string.storage_permission_request_dialog_message),
                ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
    }
}
