/*
 * One recipe, built by Category from a data-file JSON object, or by Sugar through the empty
 * constructor when it reads rows back. As a SugarRecord it is stored with save and removed with
 * delete, and Serializable lets an Intent carry it. favorite is never read from JSON and starts
 * false until a caller sets it.
 */
package com.Dalraren.DinnerRecipes.Model;

import com.orm.SugarRecord;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.Serializable;

/**
 * A recipe. Stored with Sugar while it is a favourite; an Intent carries it to the detail screen.
 */
public class CategoryListItem extends SugarRecord implements Serializable {

    /** The recipe's id in the data file; the favourites queries name its column "dishid". */
    private int dishid;
    private String dish_name;
    private String time_to_make;
    private String image;
    private String ingredients;
    private String instructions;
    private String categoryName;
    private boolean favorite;

    /**
     * Sugar needs a no-argument constructor to make instances from rows; objects made this way
     * keep default field values until filled.
     */
    public CategoryListItem() {
    }

    /**
     * Package-private, so only model code such as Category builds items from JSON; the "dish_id"
     * key goes into the dishid field.
     */
    CategoryListItem(JSONObject recipe, String categoryName) throws JSONException {
        dishid = recipe.getInt("dish_id");
        dish_name = recipe.getString("dish_name");
        time_to_make = recipe.getString("time_to_make");
        image = recipe.getString("image");
        ingredients = recipe.getString("ingredients");
        instructions = recipe.getString("instructions");
        this.categoryName = categoryName;
    }

    /**
     * Named after the JSON key but returns the dishid field.
     */
    public int getDish_id() {
        return dishid;
    }

    public String getDish_name() {
        return dish_name;
    }

    public String getTime_to_make() {
        return time_to_make;
    }

    public String getImage() {
        return image;
    }

    public String getIngredients() {
        return ingredients;
    }

    public String getInstructions() {
        return instructions;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public boolean isFavorite() {
        return favorite;
    }

    public void setFavorite(boolean favorite) {
        this.favorite = favorite;
    }
}
