package com.Dalraren.DinnerRecipes;

/**
 * Called by CategoryListAdapter when the list is scrolled near its end.
 */
public interface OnLoadMoreListener {
    void onLoadMore();
}
