/*
 * Finds the launcher through the package manager rather than naming a class, so it fails if the
 * manifest's launcher is not the screen that lists categories. It builds each row as its name text
 * and second text joined by ": ", prints the rows, and compares them with the three shipped
 * categories.
 */
package com.Dalraren.DinnerRecipes;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Starts the app as the manifest declares its launcher, and prints the rows it shows.
 */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void launcherShowsTheShippedCategories() throws Exception {
        // getLaunchIntentForPackage returns null when the package declares no launcher, and then
        // getComponent() below throws NullPointerException.
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("com.Dalraren.DinnerRecipes");
        Activity activity = Robolectric.buildActivity(
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch).setup().get();
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        StringBuilder rows = new StringBuilder();
        for (int i = 0; i < list.getChildCount(); i++) {
            rows.append(((TextView) list.getChildAt(i).findViewById(R.id.txt_categorylist_up)).getText()).append(": ")
                    .append(((TextView) list.getChildAt(i).findViewById(R.id.txt_categorylist_timer)).getText()).append('\n');
        }
        System.out.print(rows);
        // The second text of each row holds its recipe count, e.g. "10 Recipes" for Rice Dishes,
        // the count RecipeListTest pages through.
        assertEquals("Rice Dishes: 10 Recipes\nCurries: 2 Recipes\nBreads: 2 Recipes\n", rows.toString());
    }
}
