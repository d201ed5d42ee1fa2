/*
 * Shows recipe items in a RecyclerView with scroll-triggered paging. A null list entry stands for
 * a loading footer: getItemViewType maps it to the progress-bar layout and maps real items to the
 * recipe row. The constructor attaches a scroll listener that calls the OnLoadMoreListener when
 * the last visible row nears the end, then blocks further calls until setLoaded runs. Tapping a
 * recipe logs a Facebook event and opens DetailCategoryActivity with the item, its position, the
 * checkActivity value and the name given to setCategoryName.
 */
package com.Dalraren.DinnerRecipes.Adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.Dalraren.DinnerRecipes.Constant;
import com.Dalraren.DinnerRecipes.DetailCategoryActivity;
import com.Dalraren.DinnerRecipes.Model.CategoryListItem;
import com.Dalraren.DinnerRecipes.OnLoadMoreListener;
import com.Dalraren.DinnerRecipes.R;
import com.facebook.FacebookSdk;
import com.facebook.LoggingBehavior;
import com.facebook.appevents.AppEventsLogger;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.NativeExpressAdView;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class CategoryListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements Constant {
    /**
     * Static, so every instance shares the list most recently passed to a constructor.
     */
    public static ArrayList<CategoryListItem> mCategoryArrayListitem;
    private Context context;
    private Activity activity;
    /**
     * Not read here except to forward it unchanged to the detail screen.
     */
    private int checkActivity;
    /**
     * Stays null until setCategoryName is called; the click handler reads it at tap time, so
     * setting it after binding still takes effect.
     */
    private String CategoryName;

    private final int VIEW_TYPE_ITEM = 0;
    private final int VIEW_TYPE_LOADING = 1;
    private OnLoadMoreListener mOnLoadMoreListener;
    /**
     * True from the moment a load is triggered until setLoaded is called. If setLoaded is never
     * called, the scroll listener never fires again.
     */
    private boolean isLoading;
    /**
     * With 20 items, a last visible position of 18 gives 20 <= 18 + 2, so loading starts about two
     * rows before the end.
     */
    private int visibleThreshold = 2;
    private int lastVisibleItem, totalItemCount;
    private RecyclerView recyclerView;

    /**
     * The RecyclerView must already have a LinearLayoutManager, because setOnScrollListener casts
     * it here. The context must be an Activity, because the click handler casts it to start the
     * next screen.
     */
    public CategoryListAdapter(Context context, ArrayList<CategoryListItem> list, int checkActivity, RecyclerView recyclerView) {
        this.context = context;
        this.mCategoryArrayListitem = list;
        this.checkActivity = checkActivity;
        this.recyclerView = recyclerView;

        setOnScrollListener();

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Stays null only for an unknown view type; getItemViewType produces only the two handled
        // here.
        RecyclerView.ViewHolder holder = null;

        if (viewType == VIEW_TYPE_ITEM) {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.category_listitem_recycleview, parent, false);
            holder = new CategoryListViewHolder(view);
        } else if (viewType == VIEW_TYPE_LOADING) {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.loading_more_data_footer, parent, false);
            holder = new LoadingViewHolder(view);
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof CategoryListViewHolder) {
            final CategoryListViewHolder recipiHolder = (CategoryListViewHolder) holder;

            // A new ad request goes out on every bind, even for rows where the ad is hidden below.
            recipiHolder.nativeExpressAdView.loadAd(new AdRequest.Builder().build());
            recipiHolder.name.setText(mCategoryArrayListitem.get(position).getDish_name());
            recipiHolder.timer.setText(mCategoryArrayListitem.get(position).getTime_to_make());
            recipiHolder.img_recipe_timer.setImageResource(R.drawable.clock);
            Picasso.with(context)
                    .load("http://www.media-host.example/uploads/TamilDinnerRecipes/" + mCategoryArrayListitem.get(position).getImage())
                    .into(recipiHolder.mImg);
            recipiHolder.relativeLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Activity activity = (Activity) CategoryListAdapter.this.context;

                    AppEventsLogger logger = AppEventsLogger.newLogger(context);
                    Bundle params = new Bundle();
                    params.putString("Selected_Recipe_Name", "" + mCategoryArrayListitem.get(position).getDish_name());
                    logger.logEvent("Selected_Recipe "  ,params);



                    Intent intent = new Intent(CategoryListAdapter.this.context, DetailCategoryActivity.class);
                    intent.putExtra("Position", position);
                    intent.putExtra("CategoryListItem", mCategoryArrayListitem.get(position));
                    // The same item object is added again under a second key, next to the one
                    // above.
                    intent.putExtra("CategoryListItem_DishName", mCategoryArrayListitem.get(position));
                    intent.putExtra("CheckActivity", checkActivity);

                    intent.putExtra("CategoryName", CategoryName);

                    activity.startActivity(intent);

                }
            });
            // show the native ad on every fourth item
            if (position != 0 && (position + 1) % 4 == 0) {
                // Positions 3, 7 and 11 show the ad, since (position+1)%4 == 0 only there. Other
                // rows set GONE, so a recycled holder does not keep a visible ad.
                recipiHolder.nativeExpressAdView.setVisibility(View.VISIBLE);
            } else {
                recipiHolder.nativeExpressAdView.setVisibility(View.GONE);
            }


        } else if (holder instanceof LoadingViewHolder) {
            LoadingViewHolder loadingViewHolder = (LoadingViewHolder) holder;
            // The footer only shows an indeterminate spinner and holds no data.
            loadingViewHolder.progressBar.setIndeterminate(true);
        }
    }

    @Override
    public int getItemCount() {
        return mCategoryArrayListitem.size();
    }

    @Override
    public int getItemViewType(int position) {
        // For a list [a, b, null], position 2 returns VIEW_TYPE_LOADING and so gets the footer
        // layout.
        return mCategoryArrayListitem.get(position) == null ? VIEW_TYPE_LOADING : VIEW_TYPE_ITEM;
    }

    public void setOnLoadMoreListener(OnLoadMoreListener mOnLoadMoreListener) {
        this.mOnLoadMoreListener = mOnLoadMoreListener;
    }

    /**
     * Re-arms the scroll trigger after a page has been added.
     */
    public void setLoaded() {
        isLoading = false;
    }

    private void setOnScrollListener() {

        // The layout manager is read once, so the listener keeps using it even if the RecyclerView
        // later gets a different one.
        final LinearLayoutManager linearLayoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {

                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    super.onScrolled(recyclerView, dx, dy);


                    // These counts include any null footer entry, since they come from the
                    // adapter's item count.
                    totalItemCount = linearLayoutManager.getItemCount();
                    lastVisibleItem = linearLayoutManager.findLastVisibleItemPosition();
                    if (!isLoading && totalItemCount <= (lastVisibleItem + visibleThreshold)) {
                        if (mOnLoadMoreListener != null) {
                            mOnLoadMoreListener.onLoadMore();
                        }
                        // Set even when no listener is registered, so scrolling past the threshold
                        // without a listener still blocks later triggers until setLoaded.
                        isLoading = true;
                    }
                }
            }

        );

    }

    /**
     * Initializes the Facebook SDK and marks the app active before logging the recipe event, then
     * enables debug output for app events.
     */
    private void logEvent(String CategoryName) {
        FacebookSdk.sdkInitialize(context);
        AppEventsLogger.activateApp(context);
        AppEventsLogger logger = AppEventsLogger.newLogger(context);

        logger.logEvent("Selected_Recipe " );

        FacebookSdk.setIsDebugEnabled(true);

        FacebookSdk.addLoggingBehavior(LoggingBehavior.APP_EVENTS);
    }

    /**
     * Field lookups happen once per inflated row, so binding only fills in values.
     */
    public class CategoryListViewHolder extends RecyclerView.ViewHolder {

        TextView name, timer;
        ImageView img_recipe_timer, mImg;
        RelativeLayout relativeLayout;
        NativeExpressAdView nativeExpressAdView;

        public CategoryListViewHolder(final View itemView) {
            super(itemView);

            name = itemView.findViewById(R.id.txt_categorylist_up);
            relativeLayout = itemView.findViewById(R.id.relative);
            mImg = itemView.findViewById(R.id.img_categorylist_imgdetail);
            timer = itemView.findViewById(R.id.txt_categorylist_timer);
            img_recipe_timer = itemView.findViewById(R.id.img_recipe_count);
            nativeExpressAdView = itemView.findViewById(R.id.native_ad);
        }

    }

    public void setCategoryName(String CategoryName) {
        this.CategoryName = CategoryName;
    }


    /**
     * Static because it needs nothing from the adapter instance.
     */
    static class LoadingViewHolder extends RecyclerView.ViewHolder {
        public ProgressBar progressBar;

        public LoadingViewHolder(View itemView) {
            super(itemView);
            progressBar = itemView.findViewById(R.id.progressBar);
        }
    }

}
