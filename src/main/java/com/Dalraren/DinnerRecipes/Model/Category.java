/*
 * Parses the JSON array in the asset DATA_FILE into categories, each building its recipe items
 * from its "recipes" array and handing down its own name, so every recipe carries its category.
 * load reopens and reparses the asset on every call, with nothing cached.
 */
package com.Dalraren.DinnerRecipes.Model;

import android.content.Context;

import com.Dalraren.DinnerRecipes.Constant;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Scanner;

/**
 * A recipe category of the data file shipped with the app, with its recipes.
 */
public class Category {

    private int id;
    private String cat_name;
    private String image;
    private ArrayList<CategoryListItem> recipes = new ArrayList<>();

    /**
     * Every key is required: a missing one makes getInt, getString or getJSONArray throw
     * JSONException, which load turns into IllegalStateException.
     */
    private Category(JSONObject category) throws JSONException {
        id = category.getInt("id");
        cat_name = category.getString("cat_name");
        image = category.getString("image");
        JSONArray recipeArray = category.getJSONArray("recipes");
        for (int i = 0; i < recipeArray.length(); i++) {
            recipes.add(new CategoryListItem(recipeArray.getJSONObject(i), cat_name));
        }
    }

    /** Reads every category of the data file. */
    public static ArrayList<Category> load(Context context) {
        try (InputStream in = context.getAssets().open(Constant.DATA_FILE)) {
            // The "\\A" delimiter (start of input) makes the Scanner return the whole stream as
            // one token; on an empty file next() throws NoSuchElementException, which is not among
            // the caught types.
            JSONArray categoryArray = new JSONArray(new Scanner(in, "UTF-8").useDelimiter("\\A").next());
            ArrayList<Category> categories = new ArrayList<>();
            for (int i = 0; i < categoryArray.length(); i++) {
                categories.add(new Category(categoryArray.getJSONObject(i)));
            }
            return categories;
        } catch (IOException | JSONException e) {
            // Both failures become unchecked, so callers such as onCreate don't declare them and
            // the app stops rather than show an empty list.
            throw new IllegalStateException("The shipped data file can't be read", e);
        }
    }

    public int getId() {
        return id;
    }

    public String getCat_name() {
        return cat_name;
    }

    public String getImage() {
        return image;
    }

    /**
     * Counts this category's recipes, not categories.
     */
    public int getCategoryCount() {
        return recipes.size();
    }

    /**
     * Hands out the live list, not a copy; the recipe screen takes subLists of it.
     */
    public ArrayList<CategoryListItem> getRecipes() {
        return recipes;
    }
}
