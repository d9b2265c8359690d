/*
 * Base for fragments that AppActivity shows: the framework's onCreateView is forwarded to a
 * two-argument abstract one, so subclasses build their view without the saved state.
 */
package ai.fenvavex.pureplayer.ui.widget.fragmentnavigationcontroller;

import ai.fenvavex.pureplayer.ui.AppActivity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

/**
 * A screen of AppActivity. Subclasses build their view in onCreateView(inflater, container).
 */
public abstract class NavigationFragment extends Fragment {

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return onCreateView(inflater, container);
    }

    protected abstract View onCreateView(LayoutInflater inflater, ViewGroup container);

    public AppActivity getMainActivity() {
        // Returns null while the fragment is not attached; a host other than AppActivity throws
        // ClassCastException.
        return (AppActivity) getActivity();
    }
}
