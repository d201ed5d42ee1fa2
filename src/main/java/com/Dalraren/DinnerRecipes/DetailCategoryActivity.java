/*
 * Shows one recipe at a time from the list that CategoryListAdapter keeps in a static field, in a
 * swipeable ViewPager whose pages hold ingredients, instructions, cooking time and an ad banner,
 * while the header image, titles and favourite button follow the selected page. mDeclaration reads
 * the intent extras, wires the buttons, builds the pager, fills the header and then registers the
 * listeners; after that, categoryPosition and mCategoryListItemDetail are the shared state that
 * every handler reads. Favourites are stored as CategoryListItem rows through save, find and
 * delete, with their images kept in internal storage by SaveFavoriteImage. Sharing needs a stored
 * login flag; without it, a dialog starts a phone login whose result sets that flag.
 */
package com.Dalraren.DinnerRecipes;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.FloatingActionButton;
import android.support.design.widget.Snackbar;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.CardView;
import android.support.v7.widget.Toolbar;
import android.text.Html;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.Dalraren.DinnerRecipes.Adapter.Adapter;
import com.Dalraren.DinnerRecipes.Adapter.CategoryListAdapter;
import com.Dalraren.DinnerRecipes.Model.Category;
import com.Dalraren.DinnerRecipes.Model.CategoryListItem;
import com.facebook.accountkit.Account;
import com.facebook.accountkit.AccountKit;
import com.facebook.accountkit.AccountKitCallback;
import com.facebook.accountkit.AccountKitError;
import com.facebook.accountkit.AccountKitLoginResult;
import com.facebook.accountkit.PhoneNumber;
import com.facebook.accountkit.ui.AccountKitActivity;
import com.facebook.accountkit.ui.AccountKitConfiguration;
import com.facebook.accountkit.ui.LoginType;
import com.facebook.appevents.AppEventsLogger;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

public class DetailCategoryActivity extends AppCompatActivity implements Constant {


    private Context context;
    private String CategoryName;
    private LinearLayout linear;
    private ImageView imageview;
    private CardView cardView;
    private Toolbar mtoolbar;
    private ViewPager mViewPager;
    private SaveFavoriteImage saveFavoriteImage;
    private CategoryDetailAdapter mCategoryDetailAdapter;
    /**
     * The recipe on the visible page; it is replaced on page change and after a deletion, and the
     * favourite, share and header code all act on it.
     */
    private CategoryListItem mCategoryListItemDetail;
    /**
     * Holds the same list object as CategoryListAdapter.mCategoryArrayListitem, so a removal here
     * also changes that adapter's list.
     */
    private ArrayList<CategoryListItem> categoryListItemArrayList;
    private ArrayList<Category> categoryArrayList;
    private CollapsingToolbarLayout collapsingToolbarLayout;
    /**
     * categoryPosition indexes categoryListItemArrayList and tracks the visible page;
     * checkActivity is the mode from the intent, 0 when the extra is absent.
     */
    private int categoryPosition, checkActivity;
    AppBarLayout appBarLayout;
    private FloatingActionButton fab_fav, fab_share;
    TextView title;
    ImageView img_detaillist;
    /**
     * Set to 1 after a fresh creation or 2 after recreation from saved state; onStart uses it to
     * decide whether to play the back transition.
     */
    int onStartCount = 0;
    private SharedPrefrencesRecipeApp pref;

    private AppEventsLogger appEventsFacebook;
    private FirebaseAnalytics mFirebaseAnalytics;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.detail_category_activity);
        context = this;
        pref = new SharedPrefrencesRecipeApp(getBaseContext());
        // Marks this screen as in the foreground for the CHECK_AD preference; onPause and onResume
        // keep it in step.
        pref.setPreferences(pref.CHECK_AD, "1");
        onStartCount = 1;
        // The slide-in animation plays only on a fresh start; a recreated activity gets count 2,
        // so its first onStart already plays the back transition.
        if (savedInstanceState == null) {
            overridePendingTransition(R.anim.slide_left, R.anim.slide_out_left);
        } else {
            onStartCount = 2;
        }
        appEventsFacebook = AppEventsLogger.newLogger(this);
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);

        mDeclaration();
    }

    private void mDeclaration() {
        AccountKit.initialize(getApplicationContext());
        title = findViewById(R.id.title);
        // Position defaults to 0; get(categoryPosition) throws if the shared list is empty or
        // shorter than that index.
        checkActivity = getIntent().getIntExtra("CheckActivity", 0);
        categoryPosition = getIntent().getIntExtra("Position", 0);
        CategoryName = getIntent().getStringExtra("CategoryName");
        categoryListItemArrayList = CategoryListAdapter.mCategoryArrayListitem;
        categoryArrayList = Adapter.mCategoryArrayList;
        appBarLayout = findViewById(R.id.app_bar_layout);
        // Must be set before the click handlers and displayCategoryItemDetail run, since all of
        // them read it.
        mCategoryListItemDetail = categoryListItemArrayList.get(categoryPosition);

        fab_fav = findViewById(R.id.fab_favorite);
        fab_fav.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!mCategoryListItemDetail.isFavorite()) {
                    // Counts every stored row, so the cap covers all favourites together: with 9
                    // stored the tenth is accepted, with 10 stored the tap is refused.
                    ArrayList<CategoryListItem> mCategoryArrayListitem = (ArrayList<CategoryListItem>) CategoryListItem.listAll(CategoryListItem.class);
                    if (mCategoryArrayListitem.size() < 10) {
                        mCategoryListItemDetail.setFavorite(true);
                        // Saving inserts the item as a stored row so later lookups by dish id find
                        // it.
                        mCategoryListItemDetail.save();
                        saveFavoriteImage = new SaveFavoriteImage(DetailCategoryActivity.this);
                        // The image is written under the item's image name so
                        // displayCategoryItemDetail can reload it from storage instead of the
                        // network.
                        saveFavoriteImage.saveToInternalStorage(mCategoryListItemDetail.getImage());
                        Snackbar.make(view, mCategoryListItemDetail.getDish_name() + " added to favourite", Snackbar.LENGTH_LONG)
                                .setAction("Action", null).show();
                        fab_fav.setImageResource(R.drawable.heart_favorite);
                        appEventsFacebook.logEvent("Added_As_Fav",null);
                        mFirebaseAnalytics.logEvent("Added_As_Fav",null);
                    } else {
                        Snackbar.make(view, "Oops! Only 10 recipes can added as favourite", Snackbar.LENGTH_LONG).setAction("Action", null).show();
                    }
                } else {
                    // In mode 1 (a category's recipes), or when the id is null, this item is not
                    // itself a stored row (saving it above gave it an id), so the saved copy is
                    // found by dish id and only the first match is deleted. Otherwise the item is
                    // the stored row, and its page is also dropped from the shared list.
                    if (checkActivity == 1 || mCategoryListItemDetail.getId() == null) {
                        try {
                            // The count check skips the query when no favourites are stored.
                            if (CategoryListItem.count(CategoryListItem.class) > 0) {
                                List<CategoryListItem> savedCopies = CategoryListItem.find(
                                        CategoryListItem.class, "dishid = ?", String.valueOf(mCategoryListItemDetail.getDish_id())
                                );
                                if (savedCopies != null && savedCopies.size() > 0) {
                                    savedCopies.get(0).delete();
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        Snackbar.make(view, mCategoryListItemDetail.getDish_name() + " removed from favourite", Snackbar.LENGTH_LONG).setAction("Action", null).show();
                        fab_fav.setImageResource(R.drawable.heart_unfavorite);
                        mCategoryListItemDetail.setFavorite(false);
                        appEventsFacebook.logEvent("Removed_As_Fav",null);
                        mFirebaseAnalytics.logEvent("Removed_As_Fav",null);
                    } else {
                        try {
                            // Here the item is itself the stored row, so deleting it removes the
                            // favourite directly.
                            mCategoryListItemDetail.delete();
                            Snackbar.make(view, mCategoryListItemDetail.getDish_name() + " removed from favourite", Snackbar.LENGTH_LONG).setAction("Action", null).show();
                            // Drops the page and steps back one place. Example: at position 2 of
                            // 3, the list shrinks to 2 and the position becomes 1; at position 0
                            // it stays 0 and the next recipe moves into view.
                            if (categoryListItemArrayList.size() > 1) {
                                categoryListItemArrayList.remove(categoryPosition);
                                if (categoryPosition != 0) {
                                    categoryPosition = categoryPosition - 1;
                                }
                                // The header is refreshed here only when the new position is 0 or
                                // 1; from position 3 of 5 the position becomes 2 and this block is
                                // skipped.
                                if (categoryPosition < 2) {
                                    title.setText(categoryListItemArrayList.get(categoryPosition).getDish_name().toString());
                                    setTitle(categoryListItemArrayList.get(categoryPosition).getDish_name().toString());
                                    collapsingToolbarLayout.setTitle(categoryListItemArrayList.get(categoryPosition).getDish_name().toString());
                                    mCategoryListItemDetail = categoryListItemArrayList.get(categoryPosition);
                                    displayCategoryItemDetail();
                                }
                                mCategoryDetailAdapter.notifyDataSetChanged();
                                // Setting the adapter again makes the pager rebuild its pages from
                                // the shortened list; notifying alone keeps the pages it already
                                // built.
                                mViewPager.setAdapter(mCategoryDetailAdapter);
                                mViewPager.setCurrentItem(categoryPosition);
                            } else {
                                // Removing the last remaining favourite empties the list, so the
                                // screen is closed.
                                categoryListItemArrayList.remove(categoryPosition);
                                mCategoryDetailAdapter.notifyDataSetChanged();
                                finish();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
        });
        fab_share = findViewById(R.id.fab_share);
        fab_share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // LoginKey defaults to false, so sharing stays blocked until onActivityResult
                // records a successful login.
                if (pref.getBooleanPreferences(pref.LoginKey,false)) {
                    appEventsFacebook.logEvent("Share_Recipe",null);
                    mFirebaseAnalytics.logEvent("Share_Recipe",null);
                    Intent sharingIntent = new Intent(Intent.ACTION_SEND);
                    sharingIntent.setType("text/plain");
                    // The shared text is built from the current recipe's fields plus a store link
                    // built from this app's package name.
                    String shareBody = "Category :- " + mCategoryListItemDetail.getDish_name() + "\n" +
                            "Duration :- " + mCategoryListItemDetail.getTime_to_make() + "\n" +
                            "Ingredient :- " + mCategoryListItemDetail.getIngredients() + "\n" +
                            "Instruction :- " + mCategoryListItemDetail.getInstructions() + "\n" +
                            getString(R.string.AppShare) +
                            " https://play.google.com/store/apps/details?id=" + getApplicationContext().getPackageName();
                    sharingIntent.putExtra(Intent.EXTRA_SUBJECT, "Rasoi Queen");
                    sharingIntent.putExtra(Intent.EXTRA_TEXT, shareBody);
                    startActivity(Intent.createChooser(sharingIntent, "Share via"));
                } else {
                    alertDialog();
                }
            }
        });

        linear = findViewById(R.id.linear_method);
        mtoolbar = findViewById(R.id.toolbarDetailCategory);
        setSupportActionBar(mtoolbar);
        title.setText(categoryListItemArrayList.get(categoryPosition).getDish_name().toString());
        setTitle(categoryListItemArrayList.get(categoryPosition).getDish_name().toString());
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        collapsingToolbarLayout = findViewById(R.id.collapsing_toolbar);
        collapsingToolbarLayout.setTitle(mCategoryListItemDetail.getDish_name());
        collapsingToolbarLayout.setCollapsedTitleTextColor(Color.WHITE);
        collapsingToolbarLayout.setExpandedTitleColor(Color.WHITE);

        mViewPager = findViewById(R.id.viewpager1);
        mCategoryDetailAdapter = new CategoryDetailAdapter(this);
        mViewPager.setAdapter(mCategoryDetailAdapter);
        mViewPager.setCurrentItem(categoryPosition);
        // imageview in case of non favourite item..
        img_detaillist = findViewById(R.id.img_categorylist_imgdetail);
        Picasso.with(getBaseContext()).load("http://www.images.example/uploads/TamilDinnerRecipes/" + categoryListItemArrayList.get(categoryPosition).getImage().toString()).into(img_detaillist);
        if (mCategoryListItemDetail != null) {
            displayCategoryItemDetail();
        }
        setListner();
    }

    // Login alert dialog
    private void alertDialog() {
        // The "Yes" choice sits on the negative button and starts the phone login, while "No" only
        // cancels the dialog.
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);
        // Setting Dialog Title
        alertDialog.setTitle("Login");
        // Setting Dialog Message
        alertDialog.setMessage("Please, Login to use this feature.");
        // Setting Positive "No" Button
        alertDialog.setPositiveButton("No", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();
            }
        });
        // Setting Negative "Yes" Button
        alertDialog.setNegativeButton("Yes", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                loginwithkit();
            }
        });
        // Showing Alert Message
        AlertDialog alert = alertDialog.create();
        alert.show();
        // Buttons are looked up after show(), because AlertDialog creates them only when it is
        // shown.
        Button nbutton = alert.getButton(DialogInterface.BUTTON_NEGATIVE);
        nbutton.setTextColor(getResources().getColor(R.color.colorPrimary));
        Button pbutton = alert.getButton(DialogInterface.BUTTON_POSITIVE);
        pbutton.setTextColor(getResources().getColor(R.color.colorPrimary));
    }


    /**
     * Request code that onActivityResult matches to recognise the login result.
     */
    public static int APP_REQUEST_CODE = 99;

    /**
     * Starts the phone-number login screen with the code response type; its outcome arrives later
     * in onActivityResult.
     */
    private void loginwithkit() {
        final Intent intent = new Intent(this, AccountKitActivity.class);
        AccountKitConfiguration.AccountKitConfigurationBuilder configurationBuilder =
                new AccountKitConfiguration.AccountKitConfigurationBuilder(
                        LoginType.PHONE,
                        AccountKitActivity.ResponseType.CODE);
        intent.putExtra(
                AccountKitActivity.ACCOUNT_KIT_ACTIVITY_CONFIGURATION,
                configurationBuilder.build());
        startActivityForResult(intent, APP_REQUEST_CODE);

        // Asks for the current account; the success callback only logs its phone number.
        AccountKit.getCurrentAccount(new AccountKitCallback<Account>() {
            @Override
            public void onSuccess(Account account) {
                String user_id = account.getId();
                final PhoneNumber phoneNumber = account.getPhoneNumber();
                String phoneNumberString = phoneNumber.toString();
                Log.v(" Number .." , phoneNumberString);
                String email = account.getEmail();
            }

            @Override
            public void onError(AccountKitError accountKitError) {

            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // An error shows that error's message and a cancel shows a notice; any other outcome
        // counts as a login and stores LoginKey as true, so the next share tap shares directly.
        if (requestCode == APP_REQUEST_CODE) { // confirm that this response matches your request
            AccountKitLoginResult loginResult = data.getParcelableExtra("account_kit_log_in_result");
            String toastMessage;
            if (loginResult.getError() != null) {
                toastMessage = loginResult.getError().getErrorType().getMessage();

            } else if (loginResult.wasCancelled()) {
                toastMessage = "Login Cancelled";
            } else {
                if (loginResult.getAccessToken() != null) {
                    toastMessage = "Successfully Login";
                } else {
                    toastMessage = "Successfully Login";
                }
                pref.setBooleanPreferences(pref.LoginKey, true);
            }
            Toast.makeText(this, toastMessage, Toast.LENGTH_LONG).show();
        }
    }

    private void setListner() {
        // Keeps the header and shared state in step with the visible page.
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Updating categoryPosition and the detail item makes the favourite and share
                // buttons act on the recipe now shown.
                categoryPosition = position;
                collapsingToolbarLayout.setTitle(categoryListItemArrayList.get(position).getDish_name().toString());
                collapsingToolbarLayout.setVisibility(View.VISIBLE);
                collapsingToolbarLayout.setTitleEnabled(false);
                setTitle(categoryListItemArrayList.get(position).getDish_name().toString());
                title.setText(categoryListItemArrayList.get(categoryPosition).getDish_name().toString());
                mCategoryListItemDetail = categoryListItemArrayList.get(categoryPosition);
                displayCategoryItemDetail();

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // Shows the collapsing toolbar's title only while the bar is not fully collapsed.
        appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            boolean isShow = false;
            int scrollRange = -1;

            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // The scroll range is read once, on the first callback, and kept for later
                // offsets.
                if (scrollRange == -1) {
                    scrollRange = appBarLayout.getTotalScrollRange();
                }
                // Fully collapsed when the offset equals minus the range: with a range of 400, an
                // offset of -400 sums to 0, the title is disabled and isShow is set; the next
                // offset, such as -350, re-enables it once.
                if (scrollRange + verticalOffset == 0) {
                    collapsingToolbarLayout.setTitle(categoryListItemArrayList.get(categoryPosition).getDish_name());
                    collapsingToolbarLayout.setTitleEnabled(false);
                    isShow = true;
                } else if (isShow) {
                    collapsingToolbarLayout.setTitleEnabled(true);
                    collapsingToolbarLayout.setTitle(categoryListItemArrayList.get(categoryPosition).getDish_name());
                    isShow = false;
                }
            }
        });
    }

    /**
     * Sets the favourite state and the header image for mCategoryListItemDetail.
     */
    private void displayCategoryItemDetail() {
        // In mode 1 the favourite state comes from a lookup of a stored row with the same dish id;
        // when no rows are stored at all, the item keeps whatever flag it already had.
        if (checkActivity == 1) {
            try {
                if (CategoryListItem.count(CategoryListItem.class) > 0) {
                    List<CategoryListItem> savedCopies = CategoryListItem.find(
                            CategoryListItem.class, "dishid = ?", String.valueOf(mCategoryListItemDetail.getDish_id())
                    );
                    if (savedCopies != null && savedCopies.size() > 0) {
                        fab_fav.setImageResource(R.drawable.heart_favorite);
                        mCategoryListItemDetail.setFavorite(true);
                    } else {
                        fab_fav.setImageResource(R.drawable.heart_unfavorite);
                        mCategoryListItemDetail.setFavorite(false);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        } else {
            Log.d("TAG", mCategoryListItemDetail.getCategoryName().toString());
            // In other modes the items come from stored rows, so the category name is taken from
            // the item itself.
            CategoryName = mCategoryListItemDetail.getCategoryName();
        }
        // Non-favourites load their image from the network by image name, while favourites use the
        // copy saved to internal storage when they were added.
        if (!mCategoryListItemDetail.isFavorite()) {
            Picasso.with(context).load("http://www.images.example/uploads/TamilDinnerRecipes/" + mCategoryListItemDetail.getImage()).into(img_detaillist);
        } else {
            saveFavoriteImage = new SaveFavoriteImage(this);
            Bitmap b = saveFavoriteImage.loadImageFromStorage(mCategoryListItemDetail.getImage());
            img_detaillist.setImageBitmap(b);
            fab_fav.setImageResource(R.drawable.heart_favorite);
        }
    }

    // pager Adapter..........
    public class CategoryDetailAdapter extends PagerAdapter {
        Context mContext;
        LayoutInflater mLayoutInflater;
        TextView txtingre, txtinstru;
        ImageView img_dname, img_timer;
        LinearLayout linear;
        CardView cardView;
        TextView txt_dishname, txt_timer;
        private AdView mAdView;

        public CategoryDetailAdapter(Context context) {
            this.mContext = context;
            mLayoutInflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        }

        @Override
        public int getCount() {
            return categoryListItemArrayList.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // Casting to NestedScrollView requires the page layout's root to be a
            // NestedScrollView, since instantiateItem returns that root; destroyItem casts the
            // same way.
            return view == ((NestedScrollView) object);
        }

        @Override
        public Object instantiateItem(ViewGroup container, final int position) {
            View itemView = mLayoutInflater.inflate(R.layout.detail_category_slide_activity, container, false);
            // These fields are overwritten for each page built, so after a swipe they refer to the
            // most recently created page, not the visible one.
            txtingre = itemView.findViewById(R.id.txt_category_listitem_desc);
            txtinstru = itemView.findViewById(R.id.txt_category_listitem_method);
            img_dname = itemView.findViewById(R.id.img_dishname);
            img_timer = itemView.findViewById(R.id.img_timer);
            txt_dishname = itemView.findViewById(R.id.txt_dishname);
            txt_timer = itemView.findViewById(R.id.txt_timer);
            cardView = itemView.findViewById(R.id.cardview_method);
            linear = itemView.findViewById(R.id.linear_method);

            // The ads SDK is initialised and a banner request is made each time a page is created.
            MobileAds.initialize(getApplicationContext(), getString(R.string.App_Id));

            mAdView = itemView.findViewById(R.id.native_ad);

            AdRequest adRequest = new AdRequest.Builder().build();
            mAdView.loadAd(adRequest);

            // Ingredients and instructions are rendered through Html.fromHtml, so markup in the
            // stored text is shown as formatting.
            txtingre.setText(Html.fromHtml(categoryListItemArrayList.get(position).getIngredients().toString()));
            txtinstru.setText(Html.fromHtml(categoryListItemArrayList.get(position).getInstructions().toString()));
            // The heading on each page shows the item's category name.
            txt_dishname.setText(categoryListItemArrayList.get(position).getCategoryName().toString());
            txt_timer.setText(categoryListItemArrayList.get(position).getTime_to_make().toString());
            container.addView(itemView);
            return itemView;

        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((NestedScrollView) object);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean handled = false;
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                handled = true;
                break;
            default:
                handled = super.onOptionsItemSelected(item);
                break;
        }
        return handled;
    }


    @Override
    protected void onPause() {
        super.onPause();
        // Marks this screen as no longer in the foreground for the CHECK_AD preference.
        pref.setPreferences(pref.CHECK_AD, "0");
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Restores the foreground mark when the screen returns.
        pref.setPreferences(pref.CHECK_AD, "1");
    }

    // Plays the back transition when the activity is started again after the first time
    @Override
    protected void onStart() {
        super.onStart();
        // Fresh start: onCreate sets 1, the first onStart raises it to 2 with no animation, and
        // every later onStart, such as returning from another screen, plays the slide-right
        // transition.
        if (onStartCount > 1) {
            overridePendingTransition(R.anim.slide_right, R.anim.slide_out_right);
        } else if (onStartCount == 1) {
            onStartCount++;
        }
    }
}
