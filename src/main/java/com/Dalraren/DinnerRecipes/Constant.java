package com.Dalraren.DinnerRecipes;

/**
 * Values shared by the app's screens.
 */
public interface Constant {

    /** The data shipped with the app in assets: the categories, each with its recipes. */
    String DATA_FILE = "recipes.json";

    /** How many recipes a page of a category's list adds. */
    int PAGE_SIZE = 8;
}
