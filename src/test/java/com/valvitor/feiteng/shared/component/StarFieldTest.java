/*
 * Places two shared views in a window and taps them. Tapping StarField's third star sets its value
 * to 3 and selects only stars 0 to 2. Tapping StoreInfoView's close icon hides the card.
 */
package com.valvitor.feiteng.shared.component;

import android.app.Activity;
import android.os.Looper;
import android.view.View;

import com.valvitor.feiteng.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class StarFieldTest {

    /** Shows the view in a window, so that ButterKnife's click debounce is lifted after each click. */
    private static <V extends View> V shown(V view) {
        Robolectric.setupActivity(Activity.class).setContentView(view);
        return view;
    }

    @Test
    public void aTappedStarSetsTheValueAndLightsTheStarsUpToIt() {
        StarField field = shown(new StarField(RuntimeEnvironment.getApplication(), null));
        field.findViewById(R.id.star2Iv).performClick();
        // Runs anything the click posted to the main looper before the value and the stars are
        // read.
        shadowOf(Looper.getMainLooper()).idle();
        // star2Iv is index 2 of the five stars, so the value is the index plus one.
        assertEquals(3, field.mValue);
        for (int i = 0; i < 5; i++) {
            // Stars 0, 1 and 2 are selected; stars 3 and 4 are not.
            assertEquals(i <= 2, field.mStars.get(i).isSelected());
        }
    }

    @Test
    public void theStoreCardHidesOnClose() {
        StoreInfoView view = shown(new StoreInfoView(RuntimeEnvironment.getApplication()));
        view.findViewById(R.id.ivClose).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.GONE, view.getVisibility());
    }
}
