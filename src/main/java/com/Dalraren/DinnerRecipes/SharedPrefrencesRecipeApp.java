/*
 * Wraps the private "RecipeApp" preferences file behind string and boolean setters and a boolean
 * getter. The tests read CHECK_AD from the same file as a string.
 */
package com.Dalraren.DinnerRecipes;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's own preferences: the ad flag and the login flag.
 */
public class SharedPrefrencesRecipeApp {

    public static final String CHECK_AD = "CheckAd";
    public static final String LoginKey = "Login";

    private final SharedPreferences preferences;

    public SharedPrefrencesRecipeApp(Context context) {
        preferences = context.getSharedPreferences("RecipeApp", Context.MODE_PRIVATE);
    }

    public void setPreferences(String key, String value) {
        // apply() writes to disk asynchronously, but the new value is visible to reads from this
        // preferences object at once.
        preferences.edit().putString(key, value).apply();
    }

    public void setBooleanPreferences(String key, boolean value) {
        preferences.edit().putBoolean(key, value).apply();
    }

    /**
     * Returns defaultValue when the key is absent; getBoolean throws ClassCastException if the key
     * holds a string.
     */
    public boolean getBooleanPreferences(String key, boolean defaultValue) {
        return preferences.getBoolean(key, defaultValue);
    }
}
