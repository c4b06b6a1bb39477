/*
 * Checks the theme package's resources through the same Resources object that the package manager
 * hands out for that package. One test walks every field of the generated R class and loads each
 * one through the accessor for its type. The other two tests pin the frame counts of the freezing
 * and unfreezing animations, and check that the calendar offsets array matches its four named
 * dimensions in order.
 */
package com.elbelix.itel.theme;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;

import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.drawable.AnimationDrawable;
import java.lang.reflect.Field;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ThemeResourcesTest {
    private static final String PACKAGE = "com.elbelix.itel.theme";

    private Resources themeResources() throws Exception {
        return RuntimeEnvironment.getApplication().getPackageManager().getResourcesForApplication(PACKAGE);
    }

    @Test
    public void everyFieldOfRNamesAResourceThatLoadsAsItsType() throws Exception {
        Resources res = themeResources();
        // Each nested class of R holds one resource type, such as R.drawable, and its simple name
        // is the type string that getIdentifier expects.
        for (Class<?> type : R.class.getDeclaredClasses()) {
            for (Field field : type.getDeclaredFields()) {
                String name = type.getSimpleName() + "/" + field.getName();
                int id = res.getIdentifier(field.getName(), type.getSimpleName(), PACKAGE);
                assertNotEquals(name, 0, id);
                switch (type.getSimpleName()) {
                    case "array" -> assertNotEquals(name, 0, res.obtainTypedArray(id).length());
                    // Colour and dimension lookups only have to succeed without throwing, because
                    // a missing or mistyped value raises Resources.NotFoundException.
                    case "color" -> res.getColor(id, null);
                    case "dimen" -> res.getDimension(id);
                    // Any other type is expected to load as a Drawable.
                    default -> assertNotNull(name, res.getDrawable(id, null));
                }
            }
        }
    }

    @Test
    public void animationsHaveAllTheirFrames() throws Exception {
        Resources res = themeResources();
        assertEquals(28, ((AnimationDrawable) res.getDrawable(res.getIdentifier("x_freezing_anim", "drawable", PACKAGE), null)).getNumberOfFrames());
        assertEquals(24, ((AnimationDrawable) res.getDrawable(res.getIdentifier("x_unfreezing_anim", "drawable", PACKAGE), null)).getNumberOfFrames());
    }

    @Test
    public void calendarOffsetsGiveTheFourDimensionsInOrder() throws Exception {
        Resources res = themeResources();
        TypedArray offsets = res.obtainTypedArray(res.getIdentifier("online_theme_calendar_offsets", "array", PACKAGE));
        String[] dimens = {"first_x", "first_y", "second_x", "second_y"};
        assertEquals(dimens.length, offsets.length());
        for (int i = 0; i < dimens.length; i++) {
            // The zero delta requires each offset entry to equal exactly the pixel value of its
            // named dimension. The -1 default makes a missing entry fail the comparison.
            assertEquals(res.getDimension(res.getIdentifier("online_theme_calendar_" + dimens[i], "dimen", PACKAGE)), offsets.getDimension(i, -1), 0);
        }
    }
}
