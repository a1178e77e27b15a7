/*
 * Checks that FragmentController puts the given fragments in one container and shows one at a
 * time: the first after construction, then the one at the index passed to showFragment.
 */
package com.ellanix.happypay.base;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class FragmentControllerTest {

    @Test
    public void showFragmentLeavesOnlyThatTabVisible() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        FrameLayout container = new FrameLayout(activity);
        // The container needs an id because the controller receives the id, not the view.
        container.setId(0x7f0a7777);
        activity.setContentView(container);
        Fragment home = new Fragment();
        Fragment mine = new Fragment();

        FragmentController controller = new FragmentController(activity, container.getId(), Arrays.asList(home, mine));
        // Fragment transactions commit asynchronously on the main looper, so it is run before
        // isHidden is read.
        ShadowLooper.idleMainLooper();
        assertFalse(home.isHidden());
        assertTrue(mine.isHidden());

        controller.showFragment(1);
        ShadowLooper.idleMainLooper();
        assertTrue(home.isHidden());
        assertFalse(mine.isHidden());
    }
}
