/*
 * Checks that choosing a colour swatch in the person tab's theme dialog restyles the main
 * activity, under Robolectric with native graphics on a fixed 360x640dp xhdpi screen. setUp clears
 * the database, starts the app through PersonTab and switches to the person tab. pickTheme opens
 * the dialog, taps one swatch and hands back whatever activity the controller holds afterwards.
 * The expected colour is always the colorPrimary attribute read straight from the chosen theme
 * style. It is compared either with the pixel drawn at the centre of the backUp button or with
 * that button's background tint for its current state.
 */
package com.meltalor.mysimplealarm.person;

import static org.junit.Assert.assertEquals;

import android.content.res.TypedArray;
import android.view.View;

import com.google.android.material.button.MaterialButton;
import com.meltalor.mysimplealarm.Activity.MainActivity;
import com.meltalor.mysimplealarm.Background;
import com.meltalor.mysimplealarm.R;
import com.meltalor.mysimplealarm.Screen;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.awt.image.BufferedImage;
import java.util.HashSet;
import java.util.Set;

import javax.imageio.ImageIO;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class ThemeTest {
    /**
     * Read again through get() after every pick, because pickTheme returns the controller's
     * current activity rather than the one from before the theme change.
     */
    private ActivityController<MainActivity> app;

    @Before
    public void setUp() throws Exception {
        // Each test starts from an empty database, so rows stored by another test can't decide
        // what this one sees.
        Background.resetDatabase();
        app = PersonTab.start();
        // Opens the person tab, where the theme row is; settle lets the tab's background work
        // finish before views are looked up.
        app.get().findViewById(R.id.navigation_person).performClick();
        Background.settle();
    }

    @After
    public void tearDown() throws Exception {
        Background.resetDatabase();
    }

    /** Taps the theme row and a swatch; the activity is made again in the new theme. */
    private MainActivity pickTheme(int swatch) {
        app.get().findViewById(R.id.themeLayout).performClick();
        // Idling the main looper lets the dialog show, so getLatestDialog returns the swatch
        // dialog and not null or an older one.
        ShadowLooper.idleMainLooper();
        ShadowDialog.getLatestDialog().findViewById(swatch).performClick();
        Background.settle();
        return app.get();
    }

    private static int colorPrimary(MainActivity activity, int style) {
        // The attribute is read from the given style, not from the activity's theme, so the
        // expected value doesn't depend on what the activity actually applied.
        TypedArray a = activity.obtainStyledAttributes(style, new int[]{com.google.android.material.R.attr.colorPrimary});
        // 0 is returned when the style doesn't set colorPrimary; recycle must come after this
        // read.
        int color = a.getColor(0, 0);
        a.recycle();
        return color;
    }

    private static int shownColorOf(View view) throws Exception {
        BufferedImage shot = ImageIO.read(Screen.screenshot("theme.png"));
        int[] at = new int[2];
        view.getLocationInWindow(at);
        // getRGB returns packed ARGB, the same layout as an Android colour int, so it compares
        // directly with colorPrimary. For example, a view at window position (100, 500) sized
        // 200x80 is sampled at pixel (200, 540).
        return shot.getRGB(at[0] + view.getWidth() / 2, at[1] + view.getHeight() / 2);
    }

    @Test
    public void twoPickedThemesChangeTheColoursShown() throws Exception {
        // Picking a second theme over an already changed one checks that a change is drawn more
        // than once.
        MainActivity red = pickTheme(R.id.redLayout);
        assertEquals(colorPrimary(red, R.style.Theme_MySimpleAlarm_Red), shownColorOf(red.findViewById(R.id.backUp)));
        MainActivity teal = pickTheme(R.id.tealLayout);
        assertEquals(colorPrimary(teal, R.style.Theme_MySimpleAlarm_Teal), shownColorOf(teal.findViewById(R.id.backUp)));
    }

    @Test
    public void eachOfTheFourteenSwatchesAppliesItsOwnTheme() {
        int[][] swatchToStyle = {
                {R.id.redLayout, R.style.Theme_MySimpleAlarm_Red},
                {R.id.pinkLayout, R.style.Theme_MySimpleAlarm_Pink},
                {R.id.purpleLayout, R.style.Theme_MySimpleAlarm_Purple},
                {R.id.deep_purpleLayout, R.style.Theme_MySimpleAlarm_DeepPurple},
                {R.id.indigoLayout, R.style.Theme_MySimpleAlarm_Indigo},
                {R.id.blueLayout, R.style.Theme_MySimpleAlarm_Blue},
                {R.id.cyanLayout, R.style.Theme_MySimpleAlarm_Cyan},
                {R.id.tealLayout, R.style.Theme_MySimpleAlarm_Teal},
                {R.id.greenLayout, R.style.Theme_MySimpleAlarm_Green},
                {R.id.limeLayout, R.style.Theme_MySimpleAlarm_Lime},
                {R.id.deep_orangeLayout, R.style.Theme_MySimpleAlarm_DeepOrange},
                {R.id.brownLayout, R.style.Theme_MySimpleAlarm_Brown},
                {R.id.greyLayout, R.style.Theme_MySimpleAlarm_Grey},
                {R.id.blue_greyLayout, R.style.Theme_MySimpleAlarm_BlueGrey}};
        // Fourteen distinct expected colours show no two styles share a colorPrimary, so a swatch
        // mapped to the wrong style can't pass by matching colours.
        Set<Integer> colours = new HashSet<>();
        for (int[] pair : swatchToStyle) {
            MainActivity themed = pickTheme(pair[0]);
            int expected = colorPrimary(themed, pair[1]);
            MaterialButton backUp = themed.findViewById(R.id.backUp);
            // The tint is resolved for the button's current drawable state, with 0 when no state
            // matches.
            assertEquals(expected, backUp.getBackgroundTintList().getColorForState(backUp.getDrawableState(), 0));
            colours.add(expected);
        }
        assertEquals(14, colours.size());
    }
}
