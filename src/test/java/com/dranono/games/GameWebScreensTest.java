package com.dranono.games;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import app.callbacks.LandscapeJsBridge;
import app.callbacks.WebViewJsBridge;
import com.dranono.games.util.AIOApplication;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** Job 9: the game web screens load their game and the page reaches the app through the JS bridge. */
@RunWith(RobolectricTestRunner.class)
public class GameWebScreensTest {
    @Rule public final AppRun.StandIn standIn = new AppRun.StandIn();

    /**
     * Logs the seed account in before every test; it fails the test if the app does not start the
     * lobby.
     */
    @Before public void startServer() throws Exception {
        AppRun.logIn();
    }

    /**
     * The controller is returned undriven so each test chooses how far the lifecycle goes: setup()
     * for a resumed screen, or create() alone as for rummy.
     */
    private static <T extends Activity> ActivityController<T> build(Class<T> screen, Intent extras) {
        return Robolectric.buildActivity(screen, new Intent(RuntimeEnvironment.getApplication(), screen).putExtras(extras));
    }

    /** The page's "Android" bridge, as the page script calls it. */
    private static WebViewJsBridge bridge(WebView webView) {
        // Returns what the screen added under that name, or null if it added nothing there; the
        // cast fails if another type was registered.
        return (WebViewJsBridge) shadowOf(webView).getJavascriptInterface("Android");
    }

    @Test public void pokerLoadsTheLaunchUrlAndThePageReturnsToTheLobby() throws Exception {
        String url = standIn.api.getBaseUrl() + "play/poker";
        ActivityController<PokerEltaTixActivity> controller = build(PokerEltaTixActivity.class,
                new Intent().putExtra("aio_pokergameurl", url).putExtra("poker_game_name", "Poker")).setup();
        PokerEltaTixActivity poker = controller.get();
        assertEquals(url, shadowOf(poker.webView).getLastLoadedUrl());
        assertEquals(View.VISIBLE, poker.loaderLayout.getVisibility());
        // Robolectric's WebView fetches nothing and fires no callbacks, so the test calls the
        // client's onPageFinished itself to end the loading state.
        shadowOf(poker.webView).getWebViewClient().onPageFinished(poker.webView, url);
        assertEquals(View.INVISIBLE, poker.loaderLayout.getVisibility());
        bridge(poker.webView).receiveMessage("goToLobby");
        assertTrue(poker.isFinishing());
        // Drives the rest of the lifecycle so the screen's teardown runs after it has begun
        // finishing.
        controller.pause().stop().destroy();
    }

    @Test public void gamePagesReachTheAppThroughTheirBridges() throws Exception {
        String url = standIn.api.getBaseUrl() + "play/poker";
        GLPokerEltaTixActivity glPoker = build(GLPokerEltaTixActivity.class, new Intent().putExtra("aio_pokergameurl", url)).setup().get();
        assertEquals(url, shadowOf(glPoker.eltaTix).getLastLoadedUrl());
        bridge(glPoker.eltaTix).receiveMessage("goToAddCash");
        assertEquals(DepositActivityNew.class.getName(), AppRun.nextStarted(glPoker).getComponent().getClassName());
        // A different address is loaded first, so the last loaded URL no longer equals url and the
        // await below passes only once refreshGame loads the launch URL again.
        glPoker.eltaTix.loadUrl(url + "#table");
        bridge(glPoker.eltaTix).receiveMessage("refreshGame");
        // await idles the main looper each round, so a reload that is posted rather than run at
        // once is still seen.
        AppRun.await("the game reloaded", () -> url.equals(shadowOf(glPoker.eltaTix).getLastLoadedUrl()));

        // Only created, so the launch URL and title are checked as onCreate leaves them.
        EltaTixActivity rummy = build(EltaTixActivity.class, new Intent().putExtra("aio_launch_in_game_type", "rummy")).create().get();
        String launch = shadowOf(rummy.webView).getLastLoadedUrl();
        // The token must be followed by a further parameter, and the URL must end with the game
        // type and the lobby post-message flag; on failure, the message argument prints the whole
        // URL.
        assertTrue(launch, launch.contains("accessToken=" + AIOApplication.getAuthToken(rummy) + "&") && launch.endsWith("&gameType=rummy&goToLobbyPostMsg=1"));
        assertEquals("Rummy", rummy.gameNameText.getText().toString());
        bridge(rummy.webView).receiveMessage("goToWallet");
        // On this screen goToWallet leads to AddCashActivity2, while the poker screen's
        // goToAddCash leads to DepositActivityNew.
        assertEquals(AddCashActivity2.class.getName(), AppRun.nextStarted(rummy).getComponent().getClassName());

        PotraitEltaTixActivity portrait = build(PotraitEltaTixActivity.class, new Intent().putExtra("aio_launch_in_game_type", "callbreak")).setup().get();
        bridge(portrait.webView).receiveMessage("goToBalanceHistroy");
        assertEquals(WalletActivity.class.getName(), AppRun.nextStarted(portrait).getComponent().getClassName());

        LandscapeEltaTixActivity landscape = build(LandscapeEltaTixActivity.class,
                new Intent().putExtra("aio_gamelaunchurl", url).putExtra("aio_gamelaunchname", "Poker")).setup().get();
        assertEquals(url, shadowOf(landscape.webView).getLastLoadedUrl());
        ((LandscapeJsBridge) shadowOf(landscape.webView).getJavascriptInterface("GamezopBridge")).updateState("{\"state\":\"go_home\"}");
        assertTrue(landscape.isFinishing());
    }

    @Test public void bridgeMessagesTakeTheFirstMatchingActionOnly() throws Exception {
        String url = standIn.api.getBaseUrl() + "play/poker";
        PokerEltaTixActivity poker = build(PokerEltaTixActivity.class, new Intent().putExtra("aio_pokergameurl", url)).setup().get();
        WebViewJsBridge bridge = bridge(poker.webView);
        // Add-cash is checked before the lobby, so a message naming both opens the deposit and keeps the game.
        bridge.receiveMessage("goToAddCash then goToLobby");
        assertEquals(DepositActivityNew.class.getName(), AppRun.nextStarted(poker).getComponent().getClassName());
        assertFalse(poker.isFinishing());
        // Unknown text, other JSON and a disabled back button do nothing.
        bridge.receiveMessage("hello");
        bridge.receiveMessage("{\"funcName\":\"backButton\",\"isEnabled\":false}");
        // A null message must neither throw nor act.
        bridge.receiveMessage(null);
        assertFalse(poker.isFinishing());
        // nextStarted already took the deposit intent off the queue, so any start caused by the
        // three messages above would show here.
        assertEquals(null, shadowOf(poker).getNextStartedActivity());
    }
}
