package ai.fenvavex.pureplayer.ui.maintab;

import ai.fenvavex.pureplayer.ui.widget.fragmentnavigationcontroller.NavigationFragment;

/**
 * A main tab that works with the music service through MusicPlayerRemote.
 */
public abstract class MusicServiceNavigationFragment extends NavigationFragment {
}
