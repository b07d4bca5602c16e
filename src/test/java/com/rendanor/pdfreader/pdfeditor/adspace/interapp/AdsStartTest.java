/*
 * Robolectric tests check the StartApp ads that run at app start and through the AdsBase load and
 * show calls. A dynamic proxy implements both listener interfaces and writes every callback into
 * events, so each test compares one ordered list of callbacks. StartAppAd.calls lists the ad loads
 * and shows in the order they happened. Stores are reset before each test, and the main looper is
 * idled after each asynchronous load so queued callbacks run before the checks.
 */
package com.rendanor.pdfreader.pdfeditor.adspace.interapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.FrameLayout;

import com.rendanor.pdfreader.pdfeditor.R;
import com.rendanor.pdfreader.pdfeditor.TestSupport;
import com.rendanor.pdfreader.pdfeditor.database.ShareBase;
import com.rendanor.pdfreader.pdfeditor.ui.activity.MainActivity;
import com.startapp.android.publish.ads.banner.Banner;
import com.startapp.android.publish.adsCommon.StartAppAd;
import com.startapp.android.publish.adsCommon.StartAppSDK;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AdsStartTest {

    /**
     * A plain, fully set-up Activity serves as the context for ad calls that need none of the
     * app's own screens.
     */
    private final Activity act = Robolectric.buildActivity(Activity.class).setup().get();
    private final List<String> events = new ArrayList<>();
    /**
     * Each callback adds its method name, plus a space and its first argument when it has
     * arguments. For example, onReward(true) becomes "onReward true" and a no-argument onClose
     * becomes "onClose".
     */
    private final Object recorder = Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[]{AdsListennerLoad.class,
            AdsListennerShow.class}, (proxy, method, args) -> events.add(method.getName() + (args == null ? "" : " " + args[0])));

    @Before
    public void setUp() throws Exception {
        TestSupport.resetStores();
    }

    @Test
    public void theAppsStartShowsTheAppOpenAdAndTheAllListsBanner() {
        TestSupport.addStorage(true);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Idling the main looper runs the posted work, so the app-open load and show are done
        // before the checks.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(Arrays.asList("load AUTOMATIC", "show"), StartAppAd.calls);
        FrameLayout frame = TestSupport.view(main, "all", R.id.layout_native_ads);
        assertTrue(frame.getChildAt(0) instanceof Banner);
    }

    @Test
    public void failingFullLoadWithLoadTypeOneTriesEachModeOnceThenFailsOnce() {
        // With load type 1 stored, loadFull tries VIDEO, then OFFERWALL, then AUTOMATIC. Because
        // every load fails, the listener gets a single onLoadFail after the third attempt, not one
        // per mode.
        ShareBase.setInt(act, "we_type_load_start_so", 1);
        StartAppSDK.failLoads = true;
        AdsHelper.getInstance().getAds(act).loadFull(false, (AdsListennerLoad) recorder);
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(Arrays.asList("load VIDEO", "load OFFERWALL", "load AUTOMATIC"), StartAppAd.calls);
        assertEquals(Arrays.asList("onLoadFail"), events);
    }

    @Test
    public void aLoadedFullAdAnswersTheNextLoadAtOnceAndAShowThatFailsStillCloses() {
        AdsBase ads = AdsHelper.getInstance().getAds(act);
        ads.loadFull(false, (AdsListennerLoad) recorder);
        shadowOf(Looper.getMainLooper()).idle();
        // The first load has already finished, so this second loadFull answers onLoaded at once
        // with no new entry in StartAppAd.calls.
        ads.loadFull(false, (AdsListennerLoad) recorder);
        // Shows fail only from here on, after the ad is loaded. showFull still returns true and
        // reports onClose, so the caller is never left waiting.
        StartAppSDK.failShows = true;
        assertTrue(ads.showFull(act, (AdsListennerShow) recorder));

        assertEquals(Arrays.asList("onLoaded", "onLoaded", "onClose"), events);
    }

    @Test
    public void rewardedShowReportsTheRewardBeforeCloseAndNoRewardWhenItFails() {
        AdsBase ads = AdsHelper.getInstance().getAds(act);
        // The first round shows successfully and the second has failShows set. The expected list
        // shows that a good show gives onStart, "onReward true" and onClose, while a failed show
        // skips onStart and gives "onReward false" before onClose.
        for (int i = 0; i < 2; i++) {
            ads.loadGift((AdsListennerLoad) recorder);
            shadowOf(Looper.getMainLooper()).idle();
            ads.loadGift((AdsListennerLoad) recorder);
            StartAppSDK.failShows = i == 1;
            assertTrue(ads.showGift(act, (AdsListennerShow) recorder));
            shadowOf(Looper.getMainLooper()).idle();
        }

        assertEquals(Arrays.asList("onLoaded", "onLoaded", "onStart", "onReward true", "onClose",
                "onLoaded", "onLoaded", "onReward false", "onClose"), events);
    }
}
