/*
 * Tests the category recipe list: the first page of recipes, the ad shown on every fourth row,
 * appending the next page on scroll, and the Intent a recipe tap sends. openCategory and list are
 * shared with DetailCategoryActivityTest so both start from the launcher as a user does.
 */
package com.Dalraren.DinnerRecipes;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class RecipeListTest {

    /** Taps the category in the given row of the launcher and opens the screen that the tap starts. */
    static CategoryListItemScreenActivity openCategory(int row) {
        CategoryActivity launcher = Robolectric.setupActivity(CategoryActivity.class);
        RecyclerView categories = launcher.findViewById(R.id.recyclerView);
        // The row must be laid out; getChildAt returns null for rows off screen.
        categories.getChildAt(row).findViewById(R.id.relative).performClick();
        Intent intent = shadowOf(launcher).getNextStartedActivity();
        // Checks that the tap targets the recipe list screen before building it from the Intent.
        assertEquals(CategoryListItemScreenActivity.class.getName(), intent.getComponent().getClassName());
        CategoryListItemScreenActivity screen = Robolectric.buildActivity(CategoryListItemScreenActivity.class, intent).setup().get();
        // Runs tasks posted while the screen was set up, so the list has its rows.
        shadowOf(Looper.getMainLooper()).idle();
        return screen;
    }

    static RecyclerView list(CategoryListItemScreenActivity screen) {
        return screen.findViewById(R.id.recyclerView);
    }

    /**
     * Reads only laid-out child views, so it returns the rows on screen, not every adapter item.
     */
    private static List<String> shownNames(RecyclerView list) {
        List<String> names = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            names.add(((TextView) list.getChildAt(i).findViewById(R.id.txt_categorylist_up)).getText().toString());
        }
        return names;
    }

    @Test
    public void categoryTapShowsTheFirstPageOfItsRecipesWithAnAdOnEveryFourthRow() {
        RecyclerView list = list(openCategory(1));
        // Row 1 is Curries, with 2 recipes, fewer than a page, so the first page holds them all.
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals(Arrays.asList("Sambar", "Chettinad Chicken"), shownNames(list));
        assertEquals("45 mins", ((TextView) list.getChildAt(0).findViewById(R.id.txt_categorylist_timer)).getText());

        list = list(openCategory(0));
        // Rice Dishes has 10 recipes, so the first page holds PAGE_SIZE = 8.
        assertEquals(Constant.PAGE_SIZE, list.getAdapter().getItemCount());
        for (int position = 0; position < 5; position++) {
            list.scrollToPosition(position);
            // Forces a layout pass after scrolling so the holder for position exists; without it
            // findViewHolderForAdapterPosition could return null.
            list.layout(0, 0, list.getWidth(), list.getHeight());
            View row = list.findViewHolderForAdapterPosition(position).itemView;
            // Of positions 0 to 4, only 3, the fourth row, shows its ad view.
            assertEquals("row " + position, position == 3 ? View.VISIBLE : View.GONE,
                    row.findViewById(R.id.native_ad).getVisibility());
        }
    }

    @Test
    public void scrollingToTheEndAppendsTheNextPageOnce() {
        RecyclerView list = list(openCategory(0));
        // Scrolling to the last row fires load-more; idling runs both posts, taking the count from
        // 8 (plus a null footer) to 10.
        list.scrollToPosition(Constant.PAGE_SIZE - 1);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(10, list.getAdapter().getItemCount());
        // At 10 of 10 the guard in onLoadMore stops further loading, so the count stays at 10 with
        // no footer left behind.
        list.scrollToPosition(9);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(10, list.getAdapter().getItemCount());
        // The last row on screen is the tenth recipe, so the appended page holds the last two.
        assertEquals("Egg Fried Rice", shownNames(list).get(list.getChildCount() - 1));
    }

    @Test
    public void recipeTapOpensTheDetailScreenOnThatRecipe() {
        CategoryListItemScreenActivity screen = openCategory(0);
        list(screen).getChildAt(2).findViewById(R.id.relative).performClick();
        Intent intent = shadowOf(screen).getNextStartedActivity();
        assertEquals(DetailCategoryActivity.class.getName(), intent.getComponent().getClassName());
        // "Position" is the tapped adapter position, "CheckActivity" is the mode 1 given to the
        // adapter, and "CategoryName" is the one set on it.
        assertEquals(2, intent.getIntExtra("Position", -1));
        assertEquals(1, intent.getIntExtra("CheckActivity", -1));
        assertEquals("Rice Dishes", intent.getStringExtra("CategoryName"));
    }
}
