// Stand-in for another maker's photo-effect screen (no registry serves it; its filters are not rebuilt):
// it lets the user pick a picture from the gallery or take one with the camera, and shows it.
package com.ajscape.pixatoon.ui;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.provider.MediaStore;
import android.widget.ImageView;

import java.io.FileNotFoundException;

import fenlenia.prisma.prismaeffects.AdUtil;

public class MainActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (AdUtil.galleryCon) {
            startActivityForResult(new Intent(Intent.ACTION_PICK).setType("image/*"), 1);
        } else {
            startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), 2);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode != RESULT_OK) return;
        ImageView picture = new ImageView(this);
        try {
            picture.setImageBitmap(requestCode == 1
                    ? BitmapFactory.decodeStream(getContentResolver().openInputStream(data.getData()))
                    : (Bitmap) data.getExtras().get("data"));
        } catch (FileNotFoundException e) {
            return;
        }
        setContentView(picture);
    }
}
