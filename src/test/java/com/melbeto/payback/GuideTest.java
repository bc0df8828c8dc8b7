/*
 * Opens the guide list so its items load, then a guide screen for idguide 2, and checks its text,
 * its picture and that AdMob fills the banner, the native place and the placeholder.
 */
package com.melbeto.payback;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import java.util.List;

import org.junit.Test;

public class GuideTest extends AppTestBase {

    @Test
    public void itShowsTheChosenRowsTextAndImageWithItsAds() throws Exception {
        config(true, false, false);
        open(GuideListActivity.class, null);
        waitFor(() -> GuideListActivity.items.size() == 6);
        // Index 2 is a guide row, since the ads sit at 1 and 4.
        GuideActivity guide = open(GuideActivity.class, new Intent().putExtra("idguide", 2));
        assertEquals("Useful tips to progress faster.", guide.guideText.getText().toString());
        waitFor(() -> guide.pictureGuide.getDrawable() != null);
        waitFor(() -> texts(guide.bannerGuide).equals(List.of("Ad")) && texts(guide.nativeGuide).contains("Ad"));
        assertTrue(texts(guide.adPlaceholder).contains("Ad"));
    }
}
