package com.Dalraren.DinnerRecipes;

import com.facebook.FacebookSdk;
import com.orm.SugarApp;

/**
 * The application: opens Sugar's database and starts the Facebook SDK before any screen runs.
 */
public class DinnerRecipesApp extends SugarApp {

    @Override
    public void onCreate() {
        super.onCreate();
        FacebookSdk.sdkInitialize(getApplicationContext());
    }
}
