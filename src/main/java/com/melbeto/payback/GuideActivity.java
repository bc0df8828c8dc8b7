package com.melbeto.payback;

import app.ads.AdManager;
import app.ads.AppConfig;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import b.b.k.c_2;

import app.core.data.model.GuideItem;

public class GuideActivity extends c_2 {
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

        c.c.a.b_2.t(getApplicationContext())
                .p((guideItem.getImage()))
                .r0(pictureGuide);


        adHelper =new AdManager(this,this);
        adHelper.showBanner(bannerGuide);

        if (AppConfig.facebookEnabled) {adHelper.loadNativeBannerAd(adPlaceholder);}
        else {adHelper.loadAdIntoLayout(adPlaceholder);}

        adHelper.loadAdIntoLayout(nativeGuide);


    }


}
