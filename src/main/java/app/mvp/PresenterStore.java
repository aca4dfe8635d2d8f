package app.mvp;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import java.util.HashMap;
import java.util.Map;

/**
 * Keeps presenters by tag in a retained, view-less fragment, so a recreated screen finds the
 * presenter it had before.
 */
public class PresenterStore {
    private final StoreFragment fragment;
    private final boolean newStore;

    public PresenterStore(FragmentManager fragmentManager, String fragmentTag) {
        Fragment found = fragmentManager.findFragmentByTag(fragmentTag);
        if (found instanceof StoreFragment) {
            this.fragment = (StoreFragment) found;
            this.newStore = false;
        } else {
            this.fragment = new StoreFragment();
            fragmentManager.beginTransaction().add(this.fragment, fragmentTag).commitNow();
            this.newStore = true;
        }
    }

    /**
     * True when no earlier store fragment was found under the tag.
     */
    public boolean isNewStore() {
        return this.newStore;
    }

    /**
     * True when an earlier store fragment, with its presenters, was found under the tag.
     */
    public boolean isPresenterStored() {
        return !this.newStore;
    }

    public void put(String tag, Object presenter) {
        this.fragment.presenters.put(tag, presenter);
    }

    public Object get(String tag) {
        return this.fragment.presenters.get(tag);
    }

    public void clear() {
        this.fragment.presenters.clear();
    }

    public static class StoreFragment extends Fragment {
        private final Map<String, Object> presenters = new HashMap<>();

        @Override
        public void onCreate(@Nullable Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            setRetainInstance(true);
        }
    }
}
