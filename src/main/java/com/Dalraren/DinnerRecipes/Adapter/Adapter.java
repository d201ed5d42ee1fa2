/*
 * Binds a list of Category objects into RecyclerView rows. Each row shows the category name, an
 * image that Picasso loads from a remote folder plus the item's image field, and a recipe count.
 * Binding logs the category name to Facebook app events and Firebase Analytics. Tapping a row logs
 * a selection event and opens CategoryListItemScreenActivity with the category id and name. Each
 * holder requests its native ad once when it is created; binding only switches the ad's
 * visibility.
 */
package com.Dalraren.DinnerRecipes.Adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.Dalraren.DinnerRecipes.CategoryListItemScreenActivity;
import com.Dalraren.DinnerRecipes.Constant;
import com.Dalraren.DinnerRecipes.Model.Category;
import com.Dalraren.DinnerRecipes.R;
import com.facebook.FacebookSdk;
import com.facebook.LoggingBehavior;
import com.facebook.appevents.AppEventsLogger;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.NativeExpressAdView;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class Adapter extends RecyclerView.Adapter<Adapter.Holder> implements Constant{

    /**
     * Public and static, so every Adapter instance and any other class share one list, and each
     * constructor call replaces it for all of them.
     */
    public static ArrayList<Category> mCategoryArrayList;
    private Activity activity;
    private Context context;

    /**
     * The context feeds Picasso, the loggers and the Intent, while the activity is only used to
     * start the next screen.
     */
    public Adapter(Context applicationContext, Activity category, ArrayList<Category> mCategoryArrayList) {
        this.context = applicationContext;
        this.activity = category;
        this.mCategoryArrayList = mCategoryArrayList;
    }


    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater mInflater = LayoutInflater.from(parent.getContext());
        View view = mInflater.inflate(R.layout.category_listitem_recycleview,
                parent, false);
        Holder holder = new Holder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(final Holder holder, final int position) {

        holder.name.setText(mCategoryArrayList.get(position).getCat_name());

        // These events fire on every bind, so a row scrolled out and back into view logs its name
        // again.
        holder.appEventsFacebook.logEvent(mCategoryArrayList.get(position).getCat_name(), null);
        holder.mFirebaseAnalytics.logEvent(mCategoryArrayList.get(position).getCat_name(), null);






        Picasso.with(context)
                .load("http://www.media-host.example/uploads/TamilDinnerCategory/" + mCategoryArrayList.get(position).getImage())
                .into(holder.imgView);

        holder.category_count.setText(mCategoryArrayList.get(position).getCategoryCount() + " Recipes");
        // The listener captures the position from this bind; when the holder is recycled, the next
        // bind installs a new listener with the new position.
        holder.relativeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppEventsLogger logger = AppEventsLogger.newLogger(context);
                Bundle params = new Bundle();
                params.putString("Selected_Category_Name", "" + mCategoryArrayList.get(position).getCat_name());
                logger.logEvent("Selected_Category"  ,params);


                Intent intent = new Intent(context, CategoryListItemScreenActivity.class);
                intent.putExtra("CategoryId", mCategoryArrayList.get(position).getId());
                intent.putExtra("Categoryname", mCategoryArrayList.get(position).getCat_name());
                activity.startActivity(intent);

            }
        });

        // show the native ad on every fourth item
        if (position != 0 && (position + 1) % 4 == 0) {
            // Position 3 gives (3+1)%4 == 0 and shows the ad, while position 4 gives 1 and hides
            // it. GONE rather than INVISIBLE frees the space, and the else branch matters because
            // a recycled holder may still have a visible ad.
            holder.nativeExpressAdView.setVisibility(View.VISIBLE);
        } else {
            holder.nativeExpressAdView.setVisibility(View.GONE);
        }

    }

    @Override
    public int getItemCount() {

        return mCategoryArrayList.size();
    }

    /**
     * Initializes the Facebook SDK and marks the app active before creating a logger and sending
     * the event, then turns on debug output for app events.
     */
    private void logEvent(String CategoryName) {
        FacebookSdk.sdkInitialize(context);
        AppEventsLogger.activateApp(context);
        AppEventsLogger logger = AppEventsLogger.newLogger(context);

        logger.logEvent("Selected_Categories");

        FacebookSdk.setIsDebugEnabled(true);

        FacebookSdk.addLoggingBehavior(LoggingBehavior.APP_EVENTS);
    }

    /**
     * An inner rather than static class, so the field initializers below can use the adapter's
     * context; each holder gets its own logger and analytics handle.
     */
    public class Holder extends RecyclerView.ViewHolder {
        TextView category_count, name;
        ImageView imgView;
        RelativeLayout relativeLayout;
        NativeExpressAdView nativeExpressAdView;
        public AdView mAdView;

        AppEventsLogger appEventsFacebook = AppEventsLogger.newLogger(context);
        FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(context);

        public Holder(final View itemView) {
            super(itemView);
            category_count = itemView.findViewById(R.id.txt_categorylist_timer);
            name = itemView.findViewById(R.id.txt_categorylist_up);
            imgView = itemView.findViewById(R.id.img_categorylist_imgdetail);
            relativeLayout = itemView.findViewById(R.id.relative);
            nativeExpressAdView = itemView.findViewById(R.id.native_ad);

            // Loaded once per holder, so a recycled holder keeps the ad it already loaded.
            AdRequest request = new AdRequest.Builder().build();
            nativeExpressAdView.loadAd(request);



        }

    }

}
