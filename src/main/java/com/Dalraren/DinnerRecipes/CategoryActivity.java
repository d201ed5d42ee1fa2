/*
 * Shows every category parsed from the shipped data file in a vertical list. The adapter gets the
 * application context, this activity and a fresh list from Category.load on each creation.
 */
package com.Dalraren.DinnerRecipes;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.Dalraren.DinnerRecipes.Adapter.Adapter;
import com.Dalraren.DinnerRecipes.Model.Category;

/**
 * The launcher: lists the recipe categories of the data shipped with the app.
 */
public class CategoryActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.recycler_activity);
        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Category.load throws IllegalStateException when the data file can't be read or parsed,
        // so a bad asset stops this screen as it is created.
        recyclerView.setAdapter(new Adapter(getApplicationContext(), this, Category.load(this)));
    }
}
