/*
 * Opens the guide list against the server's config and checks its grid, tap handling and how
 * native ads are mixed into the static items list. The config gives four guide rows shown in two
 * columns; with AdMob or Facebook on, two ads go in at indexes 1 and 4, making six entries.
 * Because items is static, a later load changes the same list the adapter reads.
 */
package com.melbeto.payback;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.ImageView;

import app.core.data.model.GuideItem;

import com.facebook.ads.NativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAd;

import java.util.List;

import org.junit.Test;

public class GuideListTest extends AppTestBase {

    @Test
    public void itShowsTheGuideRowsInTheConfigsColumnsAndOpensTheTappedOne() throws Exception {
        config(false, false, false);
        GuideListActivity list = open(GuideListActivity.class, null);
        // Four guide rows and no ads, laid out in two columns.
        assertEquals(4, list.recyclerView.getChildCount());
        assertEquals(2, list.recyclerView.getColumnCount());
        assertTrue(texts(list.recyclerView).containsAll(List.of("Getting started", "Advanced")));
        waitFor(() -> ((ImageView) list.recyclerView.getChildAt(3).findViewById(R.id.image)).getDrawable() != null);
        list.recyclerView.getChildAt(2).performClick();
        Intent guide = started();
        assertEquals(GuideActivity.class.getName(), guide.getComponent().getClassName());
        // The tapped child's index is sent as the "idguide" extra.
        assertEquals(2, guide.getIntExtra("idguide", -1));
    }

    @Test
    public void admobNativesAreSpreadBetweenTheRows() throws Exception {
        config(true, false, false);
        GuideListActivity list = open(GuideListActivity.class, null);
        waitFor(() -> GuideListActivity.items.size() == 6);
        // Ads at 1 and 4 turn four rows into six.
        assertTrue(GuideListActivity.items.get(1) instanceof UnifiedNativeAd && GuideListActivity.items.get(4) instanceof UnifiedNativeAd);
        assertEquals(6, list.recyclerView.getChildCount());
        assertEquals("Ad", texts(list.recyclerView.getChildAt(1)).get(0));
        list.recyclerView.getChildAt(5).performClick();
        // The extra is the list index counting ad slots, so child 5 gives 5.
        assertEquals(5, started().getIntExtra("idguide", -1));
    }

    @Test
    public void facebookNativesTakeEveryThirdSlot() throws Exception {
        config(false, true, false);
        GuideListActivity list = open(GuideListActivity.class, null);
        waitFor(() -> GuideListActivity.items.size() == 6);
        assertTrue(GuideListActivity.items.get(1) instanceof NativeAd && GuideListActivity.items.get(4) instanceof NativeAd);
        assertTrue(GuideListActivity.items.get(2) instanceof GuideItem);
        assertEquals(List.of("Ad"), texts(list.recyclerView.getChildAt(4)));
        // A second load puts its ads in the same slots.
        Object first = GuideListActivity.items.get(1);
        list.adsManager.loadAds();
        // A new object at index 1 shows the reload replaced the old ads in place, as the size
        // stays 6.
        waitFor(() -> GuideListActivity.items.get(1) != first);
        assertEquals(6, GuideListActivity.items.size());
        assertTrue(GuideListActivity.items.get(1) instanceof NativeAd && GuideListActivity.items.get(4) instanceof NativeAd);
        // The activity's facebookAds holds exactly the two ads now in the list, in slot order.
        assertEquals(List.of(GuideListActivity.items.get(1), GuideListActivity.items.get(4)), list.facebookAds);
    }
}
