/*
 * Drives DetailCategoryActivity with Robolectric, reaching it the way a user would: launcher,
 * first category, tapped recipe, then an activity built from the Intent that tap started. The
 * tests cover paging between the category's recipes, the ad flag set while shown and cleared on
 * pause, the heart button storing and removing a recipe and its picture, the ten-favourite limit,
 * and the login gate before sharing.
 */
package com.Dalraren.DinnerRecipes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.widget.ImageView;
import android.widget.TextView;

import com.Dalraren.DinnerRecipes.Model.CategoryListItem;
import com.facebook.accountkit.ui.AccountKitActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class DetailCategoryActivityTest {

    /** Opens the first category's recipe list and taps the recipe at the given position. */
    static ActivityController<DetailCategoryActivity> openRecipe(int position) {
        // Row 0 of the launcher is Rice Dishes, the category with ten recipes.
        CategoryListItemScreenActivity screen = RecipeListTest.openCategory(0);
        // getChildAt indexes laid-out rows, so position must be among the rows on screen, here
        // within the first page of 8.
        RecipeListTest.list(screen).getChildAt(position).findViewById(R.id.relative).performClick();
        Intent intent = shadowOf(screen).getNextStartedActivity();
        ActivityController<DetailCategoryActivity> detail = Robolectric.buildActivity(DetailCategoryActivity.class, intent).setup();
        // Runs the tasks posted during setup so the pager and its pages exist before the
        // assertions.
        shadowOf(Looper.getMainLooper()).idle();
        return detail;
    }

    private static String title(DetailCategoryActivity detail) {
        return ((TextView) detail.findViewById(R.id.title)).getText().toString();
    }

    @Test
    public void opensOnTheTappedRecipeAndPagesThroughTheList() {
        ActivityController<DetailCategoryActivity> controller = openRecipe(1);
        DetailCategoryActivity detail = controller.get();
        ViewPager pager = detail.findViewById(R.id.viewpager1);
        // The pager opens at the "Position" extra, 1, the second recipe of Rice Dishes.
        assertEquals(1, pager.getCurrentItem());
        assertEquals("Tomato Rice", title(detail));
        // CHECK_AD is stored as the string "1" while the detail screen is resumed.
        assertEquals("1", detail.getSharedPreferences("RecipeApp", 0).getString(SharedPrefrencesRecipeApp.CHECK_AD, null));

        // smoothScroll is false so the page changes at once; idling then runs the page-change work
        // that updates the title.
        pager.setCurrentItem(2, false);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Coconut Rice", title(detail));
        assertEquals("Coconut Rice", detail.getTitle());
        for (int i = 0; i < pager.getChildCount(); i++) {
            // The ViewPager keeps neighbouring pages as children too, so the page on screen is the
            // one whose left edge equals the pager's scroll offset.
            if (pager.getChildAt(i).getLeft() == pager.getScrollX()) {
                TextView ingredients = pager.getChildAt(i).findViewById(R.id.txt_category_listitem_desc);
                assertEquals("Rice 1 cup\nGrated coconut 1/2 cup", ingredients.getText().toString());
            }
        }

        controller.pause();
        assertEquals("0", detail.getSharedPreferences("RecipeApp", 0).getString(SharedPrefrencesRecipeApp.CHECK_AD, null));
    }

    private static int heartIcon(DetailCategoryActivity detail) {
        // The two heart states are told apart by the drawable resource the button was last given.
        return shadowOf(((FloatingActionButton) detail.findViewById(R.id.fab_favorite)).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void heartStoresTheRecipeAndItsPictureThenRemovesIt() {
        DetailCategoryActivity detail = openRecipe(0).get();
        assertEquals(R.drawable.heart_unfavorite, heartIcon(detail));
        // The picture that the media host would have shown in the header.
        ((ImageView) detail.findViewById(R.id.img_categorylist_imgdetail)).setImageBitmap(Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888));
        // First tap: the recipe is saved as a favourite.
        detail.findViewById(R.id.fab_favorite).performClick();
        // 101 is the dish id of Lemon Rice, the recipe at position 0.
        assertEquals(101, CategoryListItem.listAll(CategoryListItem.class).get(0).getDish_id());
        // The picture is stored under the recipe's image name in imageDir; it exists only because
        // the header held a BitmapDrawable, set two lines above.
        assertTrue(new File(detail.getDir("imageDir", 0), "lemon_rice.jpg").exists());
        assertEquals(R.drawable.heart_favorite, heartIcon(detail));

        // Second tap deletes the row; the unchanged title shows the screen stays on the same
        // recipe.
        detail.findViewById(R.id.fab_favorite).performClick();
        assertEquals(0, CategoryListItem.count(CategoryListItem.class));
        assertEquals(R.drawable.heart_unfavorite, heartIcon(detail));
        assertEquals("Lemon Rice", title(detail));

        // A third tap stores the favourite again so the reopened screen can be checked.
        detail.findViewById(R.id.fab_favorite).performClick();
        // The new screen takes the heart state from the database, since the list screen builds its
        // adapter in mode 1.
        DetailCategoryActivity reopened = openRecipe(0).get();
        assertEquals(R.drawable.heart_favorite, heartIcon(reopened));
        // This screen's header was never given a bitmap here, so the one it shows is expected to
        // come from the picture the earlier tap saved.
        assertNotNull(((BitmapDrawable) ((ImageView) reopened.findViewById(R.id.img_categorylist_imgdetail)).getDrawable()).getBitmap());
        // Removes the favourite again, leaving the table empty.
        reopened.findViewById(R.id.fab_favorite).performClick();
        assertEquals(0, CategoryListItem.count(CategoryListItem.class));
        assertEquals(R.drawable.heart_unfavorite, heartIcon(reopened));
    }

    @Test
    public void anEleventhFavouriteIsRefused() {
        // Ten blank rows reach the limit; only the row count matters, not their fields.
        for (int i = 0; i < 10; i++) {
            new CategoryListItem().save();
        }
        DetailCategoryActivity detail = openRecipe(0).get();
        detail.findViewById(R.id.fab_favorite).performClick();
        // Idles so the snackbar's posted display runs before its text is read.
        shadowOf(Looper.getMainLooper()).idle();
        // The count stays at 10 and the heart stays empty: the eleventh recipe is not stored.
        assertEquals(10, CategoryListItem.count(CategoryListItem.class));
        assertEquals(R.drawable.heart_unfavorite, heartIcon(detail));
        assertEquals("Oops! Only 10 recipes can added as favourite",
                ((TextView) detail.findViewById(android.support.design.R.id.snackbar_text)).getText().toString());
    }

    @Test
    public void shareAsksToLogInFirstAndNoClosesTheDialog() {
        DetailCategoryActivity detail = openRecipe(0).get();
        detail.findViewById(R.id.fab_share).performClick();
        // The share tap opens a dialog instead of sharing, since no account is logged in.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Please, Login to use this feature.",
                ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        // The positive button is the "No" of the test name: it only closes the dialog.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
        // No login screen was started.
        assertNull(shadowOf(detail).getNextStartedActivity());
    }

    @Test
    public void afterLoginShareSendsTheRecipeAsText() {
        DetailCategoryActivity detail = openRecipe(0).get();
        detail.findViewById(R.id.fab_share).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The negative button starts the login screen.
        Intent login = shadowOf(detail).getNextStartedActivity();
        assertEquals(AccountKitActivity.class.getName(), login.getComponent().getClassName());
        // create() runs the login screen's onCreate, which sets its result and finishes at once.
        AccountKitActivity loginScreen = Robolectric.buildActivity(AccountKitActivity.class, login).create().get();
        // Delivers that result to the detail screen as if the login screen had returned.
        shadowOf(detail).receiveResult(login, shadowOf(loginScreen).getResultCode(), shadowOf(loginScreen).getResultIntent());
        // The detail screen confirms the login with a toast.
        assertEquals("Successfully Login", ShadowToast.getTextOfLatestToast());

        // With the login done, the same tap now shares.
        detail.findViewById(R.id.fab_share).performClick();
        Intent chooser = shadowOf(detail).getNextStartedActivity();
        // The send Intent is wrapped in a chooser, which holds it under EXTRA_INTENT.
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("text/plain", send.getType());
        // The shared text keeps the raw <br> separators of the data file, and ends with the app's
        // share string and its store link.
        assertEquals("Category :- Lemon Rice\nDuration :- 25 mins\n"
                        + "Ingredient :- Rice 1 cup<br>Lemon 1<br>Peanuts 2 tbsp\n"
                        + "Instruction :- Cook the rice.<br>Fry the peanuts and stir in the rice and lemon juice.\n"
                        + detail.getString(R.string.AppShare)
                        + " https://play.google.com/store/apps/details?id=com.Dalraren.DinnerRecipes",
                send.getStringExtra(Intent.EXTRA_TEXT));
    }
}
