/*
 * Resolves type/name pairs against the installed theme package's resources and prints one line for
 * each pair. lookUp splits the comma-separated lookup property, turns each pair into a resource
 * id, and passes each found id to describe, which formats the value according to its type.
 */
package com.elbelix.itel.theme;

import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Plays the launcher's part: looks each type/name in -Dlookup up in the theme and prints what it gets. */
@RunWith(RobolectricTestRunner.class)
public class LauncherExample {
    private static final String PACKAGE = "com.elbelix.itel.theme";

    @Test
    public void lookUp() throws Exception {
        Resources res = RuntimeEnvironment.getApplication().getPackageManager().getResourcesForApplication(PACKAGE);
        // With no property set, the split yields one empty entry, so a single ": not in the theme"
        // line is printed.
        for (String lookup : System.getProperty("lookup", "").split(",")) {
            // The limit of 2 keeps any later slash inside the name, so "drawable/a/b" gives type
            // drawable and name a/b.
            String[] typeAndName = lookup.split("/", 2);
            int id = typeAndName.length < 2 ? 0 : res.getIdentifier(typeAndName[1], typeAndName[0], PACKAGE);
            System.out.println(lookup + ": " + (id == 0 ? "not in the theme" : describe(res, typeAndName[0], id)));
        }
    }

    private static String describe(Resources res, String type, int id) {
        switch (type) {
            case "color":
                // Prints ARGB as eight hex digits, so opaque red shows as #FFFF0000.
                return String.format("#%08X", res.getColor(id, null));
            case "dimen":
                return res.getDimension(id) + "px";
            case "array":
                TypedArray array = res.obtainTypedArray(id);
                List<String> items = new ArrayList<>();
                for (int i = 0; i < array.length(); i++) {
                    items.add(String.valueOf(array.peekValue(i).coerceToString()));
                }
                // Recycle only after every item has been read, since the array's values are no
                // longer usable afterwards.
                array.recycle();
                return items.toString();
            default:
                Drawable drawable = res.getDrawable(id, null);
                if (drawable instanceof AnimationDrawable) {
                    return "animation of " + ((AnimationDrawable) drawable).getNumberOfFrames() + " frames";
                }
                return drawable.getClass().getSimpleName() + " " + drawable.getIntrinsicWidth() + "x" + drawable.getIntrinsicHeight();
        }
    }
}
