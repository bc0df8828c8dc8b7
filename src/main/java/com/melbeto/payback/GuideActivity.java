/*
 * Shows one guide entry chosen on the list screen, plus its ads. The "idguide" extra is a position
 * in the static GuideListActivity.items list, so that list must already be filled and the position
 * must hold a GuideItem rather than an inserted ad. The text goes into the TextView, and the image
 * is loaded with Glide. The loading dialog from GuideListActivity covers the screen for three
 * seconds while the banner and native slots are filled.
 */
package com.melbeto.payback;

import app.ads.AdManager;
import app.ads.AppConfig;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;

import app.core.data.model.GuideItem;

public class GuideActivity extends AppCompatActivity {
    public ImageView pictureGuide;
    public TextView guideText;
    public AdManager adHelper;
    public LinearLayout bannerGuide;

    public RelativeLayout adPlaceholder, nativeGuide;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.payback_1);
        GuideListActivity.showLoadingDialog(GuideActivity.this);

        pictureGuide = findViewById(R.id.pictureGuide);
        nativeGuide = findViewById(R.id.nativeguide);


        guideText = findViewById(R.id.guide);

        bannerGuide = findViewById(R.id.bannerguide);
        adPlaceholder = findViewById(R.id.fl_adplaceholder);

        int id = getIntent().getIntExtra("idguide", 0);
        GuideItem guideItem = (GuideItem) GuideListActivity.items.get(id);

        guideText.setText(guideItem.getText());

        Glide.with(getApplicationContext())
                .load(guideItem.getImage())
                .into(pictureGuide);


        adHelper =new AdManager(this,this);
        adHelper.showBanner(bannerGuide);

        // The placeholder gets a native banner when Facebook ads are on and the generic layout ad
        // otherwise, while nativeGuide gets the generic one in both cases.
        if (AppConfig.facebookEnabled) {adHelper.loadNativeBannerAd(adPlaceholder);}
        else {adHelper.loadAdIntoLayout(adPlaceholder);}

        adHelper.loadAdIntoLayout(nativeGuide);


    }


}
