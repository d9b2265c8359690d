package ai.fenvavex.pureplayer.base;

import static org.junit.Assert.assertTrue;

import ai.fenvavex.pureplayer.AppTestSupport;
import ai.fenvavex.pureplayer.TestAudio;
import ai.fenvavex.pureplayer.model.Song;
import ai.fenvavex.pureplayer.service.MusicPlayerRemote;

import android.app.Activity;
import android.view.View;

import java.io.File;

import org.junit.Rule;
import org.junit.rules.TemporaryFolder;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** Songs written as silent WAV files, played through MusicService, and views put on a screen. */
public abstract class PlayingTestSupport extends AppTestSupport {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /** A song of the given title in dir: a 10 s silent WAV. */
    protected static Song song(File dir, String title) throws Exception {
        File file = TestAudio.song(dir, title + ".wav", 10000);
        return new Song(1, title, 0, 0, 10000, file.getPath(), 0, 0, "", 0, "Lin");
    }

    /** Binds MusicService as the app does and plays a song of its own. */
    protected void startPlaying() throws Exception {
        provideMusicService();
        MusicPlayerRemote.bindToService(RuntimeEnvironment.getApplication());
        idle();
        MusicPlayerRemote.addPlay(song(folder.newFolder(), "Playing"));
        idle();
        assertTrue(MusicPlayerRemote.isPlaying());
    }

    /** Puts the view on a screen of its own, as the now-playing screen holds it. */
    protected static <V extends View> V onScreen(V view) {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        activity.setContentView(view);
        idle();
        return view;
    }
}
