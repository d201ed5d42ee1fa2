/*
 * Takes the category id from the starting Intent, copies that category's recipes into
 * categoryRecipes, and shows them through shownRecipes, which is always a prefix of
 * categoryRecipes. The adapter renders shownRecipes directly, so every change to that list is
 * followed by a notify call. When the list nears its end, the adapter's load-more callback runs
 * two posted steps: a null footer row, then its swap for the next page.
 */
package com.Dalraren.DinnerRecipes;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.Dalraren.DinnerRecipes.Adapter.CategoryListAdapter;
import com.Dalraren.DinnerRecipes.Model.Category;
import com.Dalraren.DinnerRecipes.Model.CategoryListItem;

import java.util.ArrayList;

/**
 * Lists the recipes of the tapped category a page at a time; scrolling near the end adds the next.
 */
public class CategoryListItemScreenActivity extends AppCompatActivity implements Constant {

    private final ArrayList<CategoryListItem> shownRecipes = new ArrayList<>();
    private ArrayList<CategoryListItem> categoryRecipes = new ArrayList<>();
    private CategoryListAdapter mCategoryListAdapter;
    private RecyclerView recyclerView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.recycler_activity);
        // With no "CategoryId" extra the id is 0; if no category has the id, categoryRecipes stays
        // empty and the list shows nothing.
        int categoryId = getIntent().getIntExtra("CategoryId", 0);
        String categoryName = getIntent().getStringExtra("Categoryname");
        setTitle(categoryName);
        // The loop doesn't break, so if several categories share the id the last one wins.
        for (Category category : Category.load(this)) {
            if (category.getId() == categoryId) {
                categoryRecipes = category.getRecipes();
            }
        }
        // Filled before the adapter is built, so the first page is there on the first bind.
        addNextPage();

        recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Mode 1: the detail screen takes each recipe's favourite state from the database.
        mCategoryListAdapter = new CategoryListAdapter(this, shownRecipes, 1, recyclerView);
        mCategoryListAdapter.setCategoryName(categoryName);
        mCategoryListAdapter.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Stops loading once every recipe is shown: with 10 recipes, pages of 8 and then 2
                // make the sizes equal and further calls do nothing.
                if (shownRecipes.size() < categoryRecipes.size()) {
                    showLoadingThenNextPage();
                }
            }
        });
        recyclerView.setAdapter(mCategoryListAdapter);
    }

    private void addNextPage() {
        int from = shownRecipes.size();
        // With 10 recipes and PAGE_SIZE 8: first call subList(0, 8); second subList(8, min(16,
        // 10)) = subList(8, 10) adds 2; a third would be subList(10, 10) and add nothing.
        shownRecipes.addAll(categoryRecipes.subList(from, Math.min(from + PAGE_SIZE, categoryRecipes.size())));
    }

    // The list is not changed inside the scroll callback itself: the loading footer (a null item)
    // and the next page each follow on the main thread.
    private void showLoadingThenNextPage() {
        recyclerView.post(new Runnable() {
            @Override
            public void run() {
                shownRecipes.add(null);
                mCategoryListAdapter.notifyItemInserted(shownRecipes.size() - 1);
                recyclerView.post(new Runnable() {
                    @Override
                    public void run() {
                        // Removes the null footer from the first post; it is the last item only
                        // because nothing else appends between the two posts.
                        shownRecipes.remove(shownRecipes.size() - 1);
                        addNextPage();
                        mCategoryListAdapter.notifyDataSetChanged();
                        mCategoryListAdapter.setLoaded();
                    }
                });
            }
        });
    }
}
