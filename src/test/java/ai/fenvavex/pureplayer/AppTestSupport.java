package ai.fenvavex.pureplayer;

import static org.robolectric.Shadows.shadowOf;

import ai.fenvavex.pureplayer.provider.SongStore;
import ai.fenvavex.pureplayer.service.MusicPlayerRemote;
import ai.fenvavex.pureplayer.service.MusicService;
import ai.fenvavex.pureplayer.stubs.StandInServer;
import ai.fenvavex.pureplayer.ui.AppActivity;
import ai.fenvavex.pureplayer.util.PreferenceUtil;

import android.content.ComponentName;
import android.content.SharedPreferences;
import android.os.Looper;

import androidx.work.impl.WorkManagerImpl;

import java.io.File;
import java.lang.reflect.Field;
import java.util.function.BooleanSupplier;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowLooper;

/**
 * Base of the app's tests. Robolectric keeps the app's static fields from one test to the next:
 * they are put back to a fresh state here (the settings of the one PreferenceUtil are cleared,
 * since SessionManager holds that instance for good).
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public abstract class AppTestSupport {
    protected StandInServer server;
    protected MusicService musicService;

    @Before
    public void resetAppState() throws Exception {
        SharedPreferences preferences = (SharedPreferences) field(PreferenceUtil.class, "mPreferences").get(PreferenceUtil.getInstance());
        preferences.edit().clear().commit();
        setStatic(SongStore.class, "sInstance", null);
        setStatic(EventBus.class, "defaultInstance", null);
        if (MusicPlayerRemote.getTimer() != null) MusicPlayerRemote.getTimer().cancel();
        MusicPlayerRemote.setTimer(null);
        MusicPlayerRemote.musicService = null;
    }

    @After
    public void stopServerAndWork() throws Exception {
        if (server != null) server.stop();
        setStatic(WorkManagerImpl.class, "sDefaultInstance", null);
        setStatic(WorkManagerImpl.class, "sDelegatedInstance", null);
    }

    /** Starts the stand-in server on the folder and points the app's server address at it. */
    protected StandInServer startServer(File netdiskRoot) throws Exception {
        server = new StandInServer(netdiskRoot).start();
        PreferenceUtil.getInstance().setServerAddress(server.getBaseUrl());
        return server;
    }

    /** Does the host's part of binding MusicService, as Android would. */
    protected void provideMusicService() {
        musicService = Robolectric.setupService(MusicService.class);
        shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindService(
                new ComponentName(RuntimeEnvironment.getApplication(), MusicService.class), musicService.onBind(null));
    }

    /** Launches AppActivity as the launcher would, with MusicService ready to bind. */
    protected ActivityController<AppActivity> launch() {
        provideMusicService();
        ActivityController<AppActivity> controller = Robolectric.buildActivity(AppActivity.class).setup();
        idle();
        return controller;
    }

    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper until the condition holds (work on other threads posts back to it). */
    protected static void waitFor(String what, BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 15000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out waiting for " + what);
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }
        idle();
    }

    private static Field field(Class<?> type, String name) throws NoSuchFieldException {
        Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        return field;
    }

    protected static void setStatic(Class<?> type, String name, Object value) throws Exception {
        field(type, name).set(null, value);
    }
}
