package com.Dalraren.DinnerRecipes;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Keeps a favourite recipe's picture in the app's private storage, under the recipe's image name.
 */
public class SaveFavoriteImage {

    private final Activity activity;

    public SaveFavoriteImage(Activity activity) {
        this.activity = activity;
    }

    /** Saves the picture that the screen's header shows; nothing while none has been loaded. */
    public void saveToInternalStorage(String imageName) {
        Drawable picture = ((ImageView) activity.findViewById(R.id.img_categorylist_imgdetail)).getDrawable();
        if (!(picture instanceof BitmapDrawable)) {
            return;
        }
        try (FileOutputStream out = new FileOutputStream(file(imageName))) {
            ((BitmapDrawable) picture).getBitmap().compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /** The saved picture, or null when none was saved under that name. */
    public Bitmap loadImageFromStorage(String imageName) {
        return BitmapFactory.decodeFile(file(imageName).getPath());
    }

    private File file(String imageName) {
        return new File(activity.getDir("imageDir", Context.MODE_PRIVATE), imageName);
    }
}
